/*
 * Lets callers that use the compiled form reach Material 3 composables. Each object takes
 * arguments in the library's parameter order, plus the composer, changed flags and a defaults
 * mask. It calls the real composable with either the given argument or the library default for
 * every position. Colours, text units and caps arrive packed as Long or Int and are rebuilt before
 * the call. The file-wide suppression gives access to members the libraries keep internal, such as
 * LocalTypography and the constructors that rebuild TextUnit, TextOverflow and StrokeCap from
 * packed values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose

// Minified and invented names of Material 3 (androidx.compose.material3 1.3.1), called in compiled
// form (composer, changed flags, defaults mask last); each renders the real composable.

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import n0.color
import n0.given
import r0.compiled

/**
 * Makes n0.v0_2 usable by that name inside app.ui.compose.
 */
typealias v0_2 = n0.v0_2

/**
 * `Text(String, …)`. The 13 arguments are text, modifier, color, fontSize, fontFamily,
 * letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines and style; [mask]
 * numbers them as Text's 17 parameters.
 */
object l4_2 {
    /**
     * Mask positions follow Text's full parameter list, so fontStyle (4), fontWeight (5),
     * textDecoration (8) and onTextLayout (15) have no argument here and always keep their
     * defaults.
     */
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontFamily: FontFamily?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = compiled(composer) {
        // A null modifier or style falls back to its default even when its position is given. For
        // example, if only position 2 is given, just color applies and the text keeps
        // LocalTextStyle.current.
        Text(
            text,
            modifier = if (given(mask, 1) && modifier != null) modifier else Modifier,
            color = if (given(mask, 2)) color(color) else Color.Unspecified,
            fontSize = if (given(mask, 3)) TextUnit(fontSize) else TextUnit.Unspecified,
            fontFamily = if (given(mask, 6)) fontFamily else null,
            letterSpacing = if (given(mask, 7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
            textAlign = if (given(mask, 9)) textAlign as TextAlign? else null,
            lineHeight = if (given(mask, 10)) TextUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(mask, 11)) TextOverflow(overflow) else TextOverflow.Clip,
            softWrap = if (given(mask, 12)) softWrap else true,
            maxLines = if (given(mask, 13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(mask, 14)) minLines else 1,
            style = if (given(mask, 16) && style != null) style else LocalTextStyle.current
        )
    }
}

/** `LocalTypography`, which `MaterialTheme.typography` reads. */
object p4_2 {
    @JvmField val a = LocalTypography
}

/** `CircularProgressIndicator(Modifier, Color, Dp, Color, StrokeCap)`. */
object e3_2 {
    /**
     * strokeWidth arrives as a plain Float of dp and is wrapped in Dp; mask positions 0 to 4
     * follow the five parameters in order.
     */
    @JvmStatic fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, mask: Int) =
        compiled(composer) {
            // The defaults come from ProgressIndicatorDefaults, whose colours are read from the
            // current theme during this composition.
            CircularProgressIndicator(
                modifier = if (given(mask, 0) && modifier != null) modifier else Modifier,
                color = if (given(mask, 1)) color(color) else ProgressIndicatorDefaults.circularColor,
                strokeWidth = if (given(mask, 2)) Dp(strokeWidth) else ProgressIndicatorDefaults.CircularStrokeWidth,
                trackColor = if (given(mask, 3)) color(trackColor) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
                strokeCap = if (given(mask, 4)) StrokeCap(strokeCap) else ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
            )
        }
}

/**
 * `RowScope.NavigationBarItem`. The call sites pass no mask: modifier, enabled and alwaysShowLabel
 * are placeholders for their defaults.
 */
object l2_2 {
    @JvmStatic fun b(
        scope: RowScope, selected: Boolean, onClick: () -> Any?, icon: Any, modifier: Modifier?, enabled: Boolean,
        label: Any?, alwaysShowLabel: Boolean, colors: NavigationBarItemColors, composer: Composer, changed: Int
    ) = compiled(composer) {
        // onClick is wrapped so its Any? result is dropped; icon and label go through r0.fn before
        // filling the item's composable slots.
        scope.NavigationBarItem(
            selected = selected,
            onClick = { onClick() },
            icon = r0.fn(icon),
            label = r0.fn(label),
            colors = colors
        )
    }
}

/** `NavigationBarItemDefaults.colors(selectedIcon, selectedText, indicator, unselectedIcon, unselectedText)`. */
object a1_2 {
    /**
     * Mask positions 0 to 4 follow the five colour parameters; the disabled colours have no
     * argument and keep their defaults.
     */
    @JvmStatic fun g(
        selectedIconColor: Long, selectedTextColor: Long, indicatorColor: Long, unselectedIconColor: Long,
        unselectedTextColor: Long, composer: Composer, mask: Int
    ): NavigationBarItemColors = compiled(composer) {
        // The default set is read first, so every colour not given keeps the theme's value;
        // colors() is composable and must run inside the composition.
        val defaults = NavigationBarItemDefaults.colors()
        // For example, a mask that gives only position 2 changes just the indicator, and the other
        // four colours come from defaults.
        NavigationBarItemDefaults.colors(
            selectedIconColor = if (given(mask, 0)) color(selectedIconColor) else defaults.selectedIconColor,
            selectedTextColor = if (given(mask, 1)) color(selectedTextColor) else defaults.selectedTextColor,
            indicatorColor = if (given(mask, 2)) color(indicatorColor) else defaults.selectedIndicatorColor,
            unselectedIconColor = if (given(mask, 3)) color(unselectedIconColor) else defaults.unselectedIconColor,
            unselectedTextColor = if (given(mask, 4)) color(unselectedTextColor) else defaults.unselectedTextColor
        )
    }
}

/** The 13 packed colours of `SelectableChipColors`, in its constructor's order. */
class r3_2(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Long,
    @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long, @JvmField val i: Long, @JvmField val j: Long,
    @JvmField val k: Long, @JvmField val l: Long, @JvmField val m: Long
)

/** `TextButton`, called in compiled form like [n0.a1_2.f]. */
object SheetHost {
    /**
     * Arguments reach n0.a1_2.f unchanged and in the same order, so its mask numbering applies.
     */
    @JvmStatic fun show(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?,
        content: Any, composer: Composer, changed: Int, mask: Int
    ) = n0.a1_2.f(onClick, modifier, enabled, shape, colors, border, content, composer, changed, mask)
}

/** `Text(String, …)`, called in compiled form like [l4_2.b]. */
object TextComponents {
    /**
     * Forwards all arguments to l4_2.b, so the same mask positions and fallbacks apply.
     */
    @JvmStatic fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontFamily: FontFamily?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = l4_2.b(text, modifier, color, fontSize, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, mask)
}
