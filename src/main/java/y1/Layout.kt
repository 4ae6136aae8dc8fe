/*
 * Holds ContentScale.Crop, which scales content to fill its bounds at its own aspect ratio and
 * cuts off the overflow.
 */
package y1

// Minified name of Compose UI's ContentScale (androidx.compose.ui.layout 1.7.6).

import androidx.compose.ui.layout.ContentScale

object i {
    @JvmField val a: ContentScale = ContentScale.Crop
}
