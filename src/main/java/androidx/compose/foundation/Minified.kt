/*
 * Forwards the background and clickable modifiers under short names, turning a packed Long into a
 * Color and a bit mask into default arguments.
 */
@file:JvmName("MinifiedFoundation")

package androidx.compose.foundation

// Minified names inside Compose foundation (androidx.compose.foundation 1.7.6): background and
// clickable.

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

/**
 * In e, mask bit 1 resets enabled to true and bit 2 resets onClickLabel to null, so mask 3 ignores
 * both given values; role is always null and the result of onClick is dropped.
 */
object a_2 {
    /** `Modifier.background(color, shape)`. */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** `clickable$default(enabled, onClickLabel, role, onClick)`: the set bits of [mask] leave those at their defaults. */
    @JvmStatic fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 == 0) enabled else true,
            onClickLabel = if (mask and 2 == 0) onClickLabel else null,
            role = null as Role?,
            onClick = { onClick() }
        )
}
