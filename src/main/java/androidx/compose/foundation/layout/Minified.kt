/*
 * Forwards size and padding modifiers under short names, converting raw floats or ints into Dp and
 * turning mask bits into default arguments. c_2 covers sizing and a_2 covers padding.
 */
@file:JvmName("MinifiedLayout")

package androidx.compose.foundation.layout

// Minified names inside Compose foundation layout (androidx.compose.foundation.layout 1.7.6):
// the size and padding modifiers.

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Field a is created once when the object loads, so every caller shares one fillMaxWidth modifier;
 * k starts from an empty Modifier instead of extending one.
 */
object c_2 {
    /** `Modifier.fillMaxWidth()`. */
    @JvmField val a: Modifier = Modifier.fillMaxWidth()

    /** `Modifier.size(dp)`. */
    @JvmStatic fun h(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /**
     * Same as the Float overload: 24 becomes Dp(24f).
     */
    @JvmStatic fun h(modifier: Modifier, size: Int): Modifier = modifier.size(Dp(size.toFloat()))

    /** `Modifier.height(dp)`. */
    @JvmStatic fun c(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** `Modifier.width(dp)`. */
    @JvmStatic fun k(width: Float): Modifier = Modifier.width(Dp(width))
}

/**
 * In j and k each set mask bit replaces its argument with 0.dp: j uses bits 1 and 2 for horizontal
 * and vertical, k uses bits 1, 2, 4 and 8 for start, top, end and bottom, so k with mask 10 keeps
 * start and end and zeroes top and bottom.
 */
object a_2 {
    /** `Modifier.padding(all)`. */
    @JvmStatic fun h(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /**
     * Int form of h, converted through Float.
     */
    @JvmStatic fun h(modifier: Modifier, all: Int): Modifier = modifier.padding(Dp(all.toFloat()))

    /** `Modifier.padding(horizontal, vertical)`. */
    @JvmStatic fun i(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

    /** `padding$default(horizontal, vertical)`: bit 1 of [mask] leaves vertical at 0. */
    @JvmStatic fun j(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(
        horizontal = if (mask and 1 == 0) Dp(horizontal) else Dp(0f),
        vertical = if (mask and 2 == 0) Dp(vertical) else Dp(0f)
    )

    /** `padding$default(start, top, end, bottom)`: the set bits of [mask] leave those at 0. */
    @JvmStatic fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        start = if (mask and 1 == 0) Dp(start) else Dp(0f),
        top = if (mask and 2 == 0) Dp(top) else Dp(0f),
        end = if (mask and 4 == 0) Dp(end) else Dp(0f),
        bottom = if (mask and 8 == 0) Dp(bottom) else Dp(0f)
    )
}
