/*
 * Renders text as a QR bitmap and stores a bitmap through MediaStore; saveQr takes what qrBitmap
 * returns and does its insert and write on Dispatchers.IO.
 */
package app.gallery.ui

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The invite QR code of the event detail screen: drawn with ZXing, saved among the phone's pictures.

/** The QR code of [text] as a 512 px bitmap; null when it cannot be encoded. */
fun PathSanitizer.qrBitmap(text: String): Bitmap? = runCatching {
    // A margin hint of 1 keeps the quiet zone to one module; any encoder failure, such as text too
    // long for a QR code, is caught by runCatching and gives null.
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512, mapOf(EncodeHintType.MARGIN to 1))
    // Pixels are row-major: index i reads column i % width and row i / width, so with a 512 width,
    // index 513 is column 1 of row 1.
    val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE }
    Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}.getOrNull()

/** Saves [bitmap] as a PNG in Pictures/Moments, named after [name]; the new image's uri, or null. */
suspend fun PathSanitizer.saveQr(context: Context, bitmap: Bitmap, name: String?): Uri? = withContext(Dispatchers.IO) {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, "${name ?: "Moments"} QR.png")
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Moments")
    }
    val resolver = context.contentResolver
    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.also { uri ->
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
