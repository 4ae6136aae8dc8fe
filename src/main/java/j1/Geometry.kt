/*
 * Lets Java read the width of a Size it holds as a packed Long, and names Compose's Rect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j1

// Minified names of Compose UI geometry (androidx.compose.ui.geometry 1.7.6).

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

object f_2 {
    /** The width of a packed [Size]. */
    @JvmStatic fun d(size: Long): Float = Size(size).width
}

typealias d_2 = Rect
