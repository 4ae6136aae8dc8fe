package app.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.gallery.ui.downloadMedia
import com.quareno.android.data.MediaItem

/** The gallery selection bar's download: the selected items into the event's folder, then the selection ends. */
@Suppress("UNUSED_PARAMETER")
fun BackNavigationAction(
    context: Context,
    items: List<MediaItem>,
    selection: MutableState<Set<String>>,
    eventTitle: MutableState<String>,
    kind: Int,
): () -> Unit = {
    downloadMedia(context, items.filter { it.id in selection.value }, eventTitle.value)
    selection.value = emptySet()
}
