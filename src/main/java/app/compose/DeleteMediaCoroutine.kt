/*
 * Deletes chosen media items of one event through MomentsApi and then reloads the shown list.
 * deleteMediaCoroutine does the work, and DeleteMediaCoroutine stores the same arguments so it can
 * be launched as a suspend (CoroutineScope) -> Unit block. On success it shows a toast with the
 * deleted count, clears the set state and starts launchMediaLoad with the shared progress, list,
 * title and error states. On failure only the error state and a toast change.
 */
package app.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.MomentsApi
import app.gallery.ui.launchMediaLoad
import app.gallery.ui.errorMessage
import app.gallery.ui.StringResources
import com.quareno.android.data.DeletedResponse
import com.quareno.android.data.MediaList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ua.c_2

suspend fun deleteMediaCoroutine(
    api: MomentsApi,
    mediaId: String,
    items: List<String>,
    context: Context,
    successState: MutableState<Set<String>>,
    scope: c_2,
    progressState: MutableState<Boolean>,
    selectionState: MutableState<MediaList?>,
    dialogState: MutableState<String>,
    errorState: MutableState<String?>
) {
    try {
        // resp.deleted is the count the server reports, not items.size, so the toast shows what
        // was actually removed.
        val resp: DeletedResponse = api.deleteMedia(mediaId, items)
        val deletedCount: Int = resp.deleted
        Toast.makeText(context, StringResources.format("{0} medya silindi", arrayOf<Any?>(deletedCount)), Toast.LENGTH_SHORT).show()
        // The set is cleared only after the delete succeeds, so a failed delete leaves it as it
        // was.
        successState.value = emptySet()
        launchMediaLoad(scope, api, mediaId, progressState, selectionState, dialogState, errorState)
    } catch (e: Exception) {
        errorState.value = errorMessage(e)
        // If the exception has no message, the formatted fallback text is shown instead.
        Toast.makeText(context, e.message ?: StringResources.format("Silme hatası"), Toast.LENGTH_SHORT).show()
    }
}

/** The delete as the coroutine block LaunchLoader launches; the completion argument is unused. */
class DeleteMediaCoroutine(
    private val api: MomentsApi,
    private val eventId: String,
    private val items: List<String>,
    private val context: Context,
    private val selection: MutableState<Set<String>>,
    private val scope: c_2,
    private val loading: MutableState<Boolean>,
    private val mediaList: MutableState<MediaList?>,
    private val title: MutableState<String>,
    private val error: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. Each field is passed in the order that
     * deleteMediaCoroutine's parameters expect.
     */
    override suspend fun invoke(p1: CoroutineScope) =
        deleteMediaCoroutine(api, eventId, items, context, selection, scope, loading, mediaList, title, error)
}
