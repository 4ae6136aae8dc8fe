/*
 * Fills a lazy grid with square, clickable cells, one per queue item. Each cell shows the item's
 * thumbnail and whether its id is in the selection set. A click hands the toggled state, the item,
 * the shared selection and kind to MediaSelectAction, which makes the change to the set. The grid
 * reads the set again on recomposition to draw the check boxes.
 */
package app.gallery.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.compose.MediaSelectAction
import app.gallery.ui.MediaShareComponents
import app.sync.QueueItem

/**
 * Select-and-send grid: one cell per candidate (a QueueItem) with its thumbnail and a check box; a
 * tap toggles it in [selection] (MediaSelectAction of [kind]).
 */
class MediaGridItems(val kind: Int, val items: List<*>, val selection: MutableState<Set<Any?>>) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Cells are keyed by item id, so they keep their identity when the list changes. Every
        // element must be a QueueItem with a unique id, otherwise the cast fails or the lazy grid
        // rejects the duplicate key.
        scope.items(items.size, key = { (items[it] as QueueItem).id }) { index ->
            val item = items[index] as QueueItem
            // Membership is tested by id, so the selection set holds ids, not items.
            val checked = item.id in selection.value
            Box(
                Modifier.aspectRatio(1f)
                    .clickable { MediaSelectAction(!checked, item, selection, kind).invoke() }
                    .semantics { contentDescription = item.name; selected = checked },
            ) {
                MediaShareComponents.showImageThumbnail(item.uri, Modifier.fillMaxSize())
                // A null onCheckedChange makes the box display-only; the cell's click does the
                // toggling. The semantics above report the same selected state to accessibility
                // services.
                Checkbox(checked, onCheckedChange = null, modifier = Modifier.align(Alignment.TopEnd))
            }
        }
    }
}
