/*
 * Builds a produceState producer that loads a 320 by 320 thumbnail of a content address on the IO
 * dispatcher.
 */
package app.gallery.media

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The producer of a local picture's thumbnail (a content address, photo or video) for
 * produceState; the value stays null when it cannot be read. The last two arguments are unused.
 */
@Suppress("UNUSED_PARAMETER")
fun ImageLoader(context: Context, path: String, completion: Any?, kind: Int): suspend ProduceStateScope<Bitmap?>.() -> Unit = {
    value = withContext(Dispatchers.IO) {
        // Any exception, for a bad address or an unreadable file, is caught by runCatching and
        // becomes null, so the state simply stays empty.
        runCatching { context.contentResolver.loadThumbnail(Uri.parse(path), Size(320, 320), null) }.getOrNull()
    }
}
