package app.sync

import android.content.Context
import com.quareno.android.data.MediaItem

/** The viewer's share button: shares the item with the message (DispatchTask case 7). */
fun MediaItemAction(context: Context, item: MediaItem, message: String, kind: Int): () -> Unit =
    { DispatchTask(context, item, message, kind).invoke() }
