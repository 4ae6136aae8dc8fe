/*
 * Gives Java a TextRange's larger end, whether that is start or end.
 */
package j2

// Minified names of Compose UI text (androidx.compose.ui.text 1.7.6).

typealias i0_2 = androidx.compose.ui.text.TextStyle

object h0_2 {
    /** `TextRange.max`. */
    @JvmStatic fun d(range: androidx.compose.ui.text.TextRange): Int = range.max
}
