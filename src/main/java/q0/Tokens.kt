/*
 * Exposes the input chip's colour tokens as static fields outside the library. Each is a
 * ColorSchemeKeyTokens value, which n0.h0_2.c resolves to a packed colour against a given
 * ColorScheme. The field letters follow no token order, so match tokens by assignment, not by
 * name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q0

// Minified name of Material 3's InputChipTokens (androidx.compose.material3.tokens, 1.3.1).

import androidx.compose.material3.tokens.InputChipTokens

/** The colour tokens of the input chip's default colours. */
internal object f_2 {
    @JvmField val l = InputChipTokens.UnselectedLabelTextColor
    @JvmField val p = InputChipTokens.UnselectedLeadingIconColor
    @JvmField val s = InputChipTokens.UnselectedTrailingIconColor
    @JvmField val f = InputChipTokens.DisabledLabelTextColor
    @JvmField val n = InputChipTokens.DisabledLeadingIconColor
    @JvmField val q = InputChipTokens.DisabledTrailingIconColor
    @JvmField val j = InputChipTokens.SelectedContainerColor
    @JvmField val g = InputChipTokens.DisabledSelectedContainerColor
    @JvmField val k = InputChipTokens.SelectedLabelTextColor
    @JvmField val o = InputChipTokens.SelectedLeadingIconColor
    @JvmField val r = InputChipTokens.SelectedTrailingIconColor
}
