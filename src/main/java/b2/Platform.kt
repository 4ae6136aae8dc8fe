/*
 * Gives short names to PlatformTextInputSession and to LocalLayoutDirection, held in q1_2.
 */
package b2

// Minified names of Compose UI's platform API (androidx.compose.ui.platform 1.7.6).

typealias y0_2 = androidx.compose.ui.platform.PlatformTextInputSession

object q1_2 {
    @JvmField val l = androidx.compose.ui.platform.LocalLayoutDirection
}
