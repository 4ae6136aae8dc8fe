/*
 * Turns a picture's content URI into JPEG bytes at quality 85. It decodes with ImageDecoder and
 * the ImageDownscaler listener on API 28 and later, and with BitmapFactory on older versions.
 */
package app.textinput

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import app.navigation.ImageDownscaler
import java.io.ByteArrayOutputStream

/** Reads a picked picture and encodes it as JPEG, its longer side at most 1600 px (ImageDownscaler). */
class ImageLoader(private val context: Context, private val uri: Uri) {
    fun load(): ByteArray {
        val bitmap = if (Build.VERSION.SDK_INT >= 28) {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri), ImageDownscaler())
        } else {
            // A null stream from openInputStream makes the !! throw, and use closes the stream
            // once decoding returns.
            context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        }
        // compress writes the JPEG into the buffer, and toByteArray then copies out exactly the
        // bytes written.
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }.toByteArray()
    }
}
