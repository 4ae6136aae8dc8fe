/*
 * Bridges Compose graphics to Java, which holds colours as Long. The conversions reinterpret the
 * bits of Color's unsigned value rather than doing arithmetic, so a round trip through Long keeps
 * every colour and its colour space.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k1

// Minified names of Compose UI graphics (androidx.compose.ui.graphics 1.7.6). Colours are packed
// into Longs, as the compiled form passes them.

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap

object i0_2 {
    /**
     * A shape without rounding; clipping to it cuts along the layout bounds.
     */
    @JvmField val a: Shape = RectangleShape

    /** `Path()`. */
    @JvmStatic fun h(): Path = Path()
}

/** Colour constants and `Color.copy(alpha)`, packed. */
object s_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()
    @JvmField val f: Long = Color.Transparent.value.toLong()
    @JvmField val g: Long = Color.Unspecified.value.toLong()

    /**
     * Alpha comes first: b(0.5f, c) gives half-transparent white, with red, green, blue and colour
     * space unchanged.
     */
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** `SolidColor` of a packed colour. */
class p0_2(color: Long) {
    @JvmField val brush = SolidColor(Color(color.toULong()))
}

/** `Bitmap.asImageBitmap()`. */
fun f_2(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
