package app.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.MomentsApi
import app.gallery.ui.MediaScreens
import app.gallery.ui.ResultUtils
import app.gallery.ui.StringResources
import com.quareno.android.data.DeletedResponse
import ua.c_2

suspend fun deleteMediaCoroutine(
    api: MomentsApi,
    mediaId: String,
    items: List<String>,
    context: Context,
    successState: MutableState<Any?>,
    scope: c_2,
    progressState: MutableState<Any?>,
    selectionState: MutableState<Any?>,
    dialogState: MutableState<Any?>,
    errorState: MutableState<Throwable?>
) {
    try {
        val resp: DeletedResponse = api.deleteMedia(mediaId, items)
        // The toast reports the count the server returns, which may differ from items.size.
        val deletedCount: Int = resp.deleted
        Toast.makeText(context, StringResources.format("{0} medya silindi", arrayOf<Any?>(deletedCount)), Toast.LENGTH_SHORT).show()
        // Cleared before the reload. On failure neither this nor the reload happens, so the
        // selection is kept.
        successState.value = emptySet<Any>()
        MediaScreens.reload(scope, api, mediaId, progressState, selectionState, dialogState, errorState)
    } catch (e: Exception) {
        errorState.value = ResultUtils.errorOf(e)
    }
}
