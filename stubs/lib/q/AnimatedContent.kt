package q

// Stands in for Compose animation's AnimatedContent internals (androidx.compose.animation 1.7.6):
// AnimatedContentTransitionScopeImpl (k_2: the transition a and content alignment b), the size
// modifier element (j_2), and AnimatedContentMeasurePolicy (f_2), which lays all contents out at the
// alignment in the largest size.

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

class k_2(@JvmField val a: Transition<*>, @JvmField var b: Alignment)

/**
 * As a plain element it changes no layout here, unlike the library's, which animates the content's
 * size through sizeAnimation.
 */
class j_2(val scope: k_2, val sizeAnimation: Any, val sizeTransform: State<Any?>) : Modifier.Element

class f_2(private val scope: k_2) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        return layout(width, height) {
            placeables.forEach {
                it.place(scope.b.align(IntSize(it.width, it.height), IntSize(width, height), layoutDirection))
            }
        }
    }
}
