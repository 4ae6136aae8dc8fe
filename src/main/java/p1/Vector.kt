/*
 * Assembles icons for Java: create d_2, add each filled path through d_2.a, then call b once,
 * because the builder rejects reuse after building.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p1

// Minified names of Compose UI vector graphics (androidx.compose.ui.graphics.vector 1.7.6), as the
// material icons build them (`materialIcon`, `materialPath`).

import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

typealias e_2 = ImageVector

/** `materialIcon(name, autoMirror)`: a 24 by 24 `ImageVector.Builder`. */
class d_2(name: String, autoMirror: Boolean) {
    /**
     * Size and viewport are both 24, so path coordinates equal dp at default size: (12, 12) is the
     * icon's centre.
     */
    @JvmField val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        /** `materialPath`: adds [nodes] filled with [fill]. */
        @JvmStatic fun a(builder: d_2, nodes: List<PathNode>, fill: k1.p0_2) {
            // Only the fill is set; other attributes keep addPath's defaults, including the
            // nonzero fill type.
            builder.builder.addPath(nodes, fill = fill.brush)
        }
    }
}

object a0_2 {
    @JvmField val a: Int = DefaultFillType.value
}
