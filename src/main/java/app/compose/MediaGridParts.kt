/*
 * Builds the gallery grid's header and cells as function objects that the lazy grid invokes with
 * its scope, index and composer. Each one casts its arguments and then enters composition through
 * render. Cells read the current selection when composed and hand the tap and long-press decisions
 * to the selection actions.
 */
package app.compose

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.gallery.ui.MediaGridCell
import com.quareno.android.data.MediaItem
import com.quareno.android.data.MediaList

/** The gallery grid's empty state; its text depends on whether the viewer hosts the event. */
typealias MediaItemEmpty = EmptyMediaLambda

/** The gallery grid's header: the expiry and size card (MediaInfoCard) once the list has loaded. */
class MediaListHeaderItem(val media: MediaList?, val items: List<*>, val errorState: MutableState<*>, val showReminder: Boolean) :
    (Any?, Any?, Any?) -> Any {
    /**
     * p1 is the item scope passed on to MediaInfoCard and p2 the composer; while media is still
     * null the header draws nothing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        render(p2 as Composer) {
            if (media != null) {
                Box(Modifier.padding(12.dp)) { MediaInfoCard(media, items, showReminder).invoke(p1, currentComposer, 0) }
            }
        }
        return Unit
    }
}

/**
 * One gallery grid cell (grid index, composer, flags): a tap opens the item or, while selecting,
 * toggles it (MediaClickAction); a long press selects it (MediaSelectAction 0).
 */
class MediaItemContent(
    val items: List<*>,
    val selecting: Boolean,
    val selection: MutableState<*>,
    val preview: MutableState<*>,
    val context: Context,
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // p2 is the grid index into items. selected is worked out at composition, so a tap uses
        // the value from the last recomposition and passes its inverse; a selection value that is
        // not a Set throws.
        val item = items[(p2 as Number).toInt()] as MediaItem
        val selected = item.id in (selection.value as Set<*>)
        render(p3 as Composer) {
            MediaGridCell(
                item,
                selected,
                onClick = { MediaClickAction(selecting, !selected, item, selection, preview).invoke() },
                onLongClick = { MediaSelectAction(true, item, selection, 0).invoke() },
            )
        }
        return Unit
    }
}

/**
 * Calls the composable lambda directly with the given composer and the value 1 in its
 * changed-flags slot, and the cast depends on that call shape.
 */
@Suppress("UNCHECKED_CAST")
private fun render(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
