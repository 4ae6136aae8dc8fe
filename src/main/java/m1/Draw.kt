/*
 * Builds stroke styles for Java callers that pass every argument together with a defaults mask.
 * Cap and join come as raw ints and are wrapped back into StrokeCap and StrokeJoin. Mask 5, for
 * example, keeps miter and join but resets width to hairline and cap to Stroke.DefaultCap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m1

// Minified names of Compose UI drawing (androidx.compose.ui.graphics.drawscope 1.7.6).

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

typealias d_2 = DrawScope

/** `Stroke(width, miter, cap, join)`: the set bits of [mask] leave those at their defaults. */
fun h_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int) = Stroke(
    width = if (mask and 1 == 0) width else Stroke.HairlineWidth,
    miter = if (mask and 2 == 0) miter else Stroke.DefaultMiter,
    cap = if (mask and 4 == 0) StrokeCap(cap) else Stroke.DefaultCap,
    join = if (mask and 8 == 0) StrokeJoin(join) else Stroke.DefaultJoin
)
