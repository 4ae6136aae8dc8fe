/*
 * Supplies Compose shapes to Java: the circle as a field or a getter, and rounded corners from a
 * plain dp number, so b(8f) rounds each corner by 8 dp.
 */
package d0

// Minified name of Compose foundation's shapes (androidx.compose.foundation.shape 1.7.6).

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object e_2 {
    val a: Shape = CircleShape

    /** [CircleShape], as Java reads it. */
    @JvmStatic fun a(): Shape = CircleShape

    /** `RoundedCornerShape(dp)`. */
    @JvmStatic fun b(size: Float): Shape = RoundedCornerShape(Dp(size))
}
