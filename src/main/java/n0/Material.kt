/*
 * Lets Java render Material 3 components. Each entry takes the component's arguments plus a
 * composer, changed flags and often a defaults mask, and runs the real composable through
 * r0.compiled in that composer. A set mask bit means the caller left that parameter out, so the
 * entry substitutes the component's default. Colours travel as Long bit patterns, and color
 * rebuilds them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package n0

// Minified names of Material 3 (androidx.compose.material3 1.3.1). The composables are called in
// compiled form (composer, changed flags, defaults mask last); each renders the real one.

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.TextButton
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import r0.compiled

typealias l4_2 = app.ui.compose.l4_2
typealias p4_2 = app.ui.compose.p4_2
typealias f0_2 = ColorScheme

/** A packed colour as the compiled form passes it. */
fun color(packed: Long) = Color(packed.toULong())

/** Whether the defaults [mask] leaves parameter [index] to its caller. */
fun given(mask: Int, index: Int) = mask and (1 shl index) == 0

/** `Icon(ImageVector, String?, Modifier, Color)`. */
object v0_2 {
    /**
     * Bits 0 and 1 are never read, so icon and description always pass through. Mask 8 keeps the
     * modifier but tints with LocalContentColor.current; a null modifier becomes Modifier even
     * when its bit is clear.
     */
    @JvmStatic fun b(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        compiled(composer) {
            Icon(
                icon, description,
                modifier = if (given(mask, 2) && modifier != null) modifier else Modifier,
                tint = if (given(mask, 3)) color(tint) else LocalContentColor.current
            )
        }
}

/**
 * f and c share one mask layout: bit 1 for modifier and bit 2 for enabled, with enabled defaulting
 * to true.
 */
object a1_2 {
    /**
     * `TextButton`: 10 parameters with the RowScope content last; the three nulls stand for
     * parameters the mask leaves to their defaults.
     */
    @JvmStatic fun f(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?,
        content: Any, composer: Composer, changed: Int, mask: Int
    ) = compiled(composer) {
        // onClick is wrapped so that a function returning any value fits the button's Unit
        // callback. Mask 6 gives an enabled button with the empty Modifier, whatever was passed;
        // content must be a RowScope composable.
        TextButton(
            onClick = { onClick() },
            modifier = if (given(mask, 1) && modifier != null) modifier else Modifier,
            enabled = if (given(mask, 2)) enabled else true,
            content = r0.fn(content)
        )
    }

    /** `IconButton`: 6 parameters, the content last. */
    @JvmStatic fun c(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any,
        composer: Composer, changed: Int, mask: Int
    ) = compiled(composer) {
        // Here content is a composable without a receiver, unlike TextButton's RowScope content.
        IconButton(
            onClick = { onClick() },
            modifier = if (given(mask, 1) && modifier != null) modifier else Modifier,
            enabled = if (given(mask, 2)) enabled else true,
            content = r0.fn(content)
        )
    }
}

/** `InputChip`, unselected, with a label, a trailing icon and its colours. */
object e0_2 {
    /**
     * Takes no mask: a null modifier becomes the empty Modifier, and selected is forwarded as
     * passed. chipColors maps properties a to m positionally onto SelectableChipColors' thirteen
     * parameters, so their order must match.
     */
    @JvmStatic fun a(
        onClick: () -> Any?, label: Any, modifier: Modifier?, selected: Boolean, trailingIcon: Any?, shape: Any?,
        colors: app.ui.compose.r3_2, elevation: Any?, border: Any?, composer: Composer, changed: Int
    ) = compiled(composer) {
        InputChip(
            selected = selected,
            onClick = { onClick() },
            label = r0.fn(label),
            modifier = modifier ?: Modifier,
            trailingIcon = r0.fn(trailingIcon),
            colors = colors.chipColors()
        )
    }
}

object h0_2 {
    @JvmField val a = LocalColorScheme

    /** `ColorScheme.fromToken`, packed. */
    internal fun c(scheme: ColorScheme, token: ColorSchemeKeyTokens): Long = scheme.fromToken(token).value.toLong()
}

/** `InputChipDefaults`. */
object w0_2 {
    /**
     * Height is a Dp; value strips the unit, leaving the plain number of dp, not pixels.
     */
    @JvmField val a: Float = InputChipDefaults.Height.value
}

/** The 13 packed colours as [SelectableChipColors]. */
fun app.ui.compose.r3_2.chipColors() = SelectableChipColors(
    color(a), color(b), color(c), color(d), color(e), color(f), color(g), color(h), color(i), color(j), color(k), color(l), color(m)
)
