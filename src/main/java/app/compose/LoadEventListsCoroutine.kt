/*
 * Fetches the event lists once through MomentsApi and puts the outcome into Compose states.
 * loadEventLists stores the whole EventLists value, while loadSplitEventLists puts its owned and
 * joined parts into separate states, and LoadEventListsCoroutine wraps the split form as a
 * launchable block. Both set the loading flag first and clear it in finally, so it drops on
 * success, error and cancellation alike.
 */
package app.compose

import androidx.compose.runtime.MutableState
import app.api.MomentsApi
import app.gallery.ui.ResultUtils
import com.quareno.android.data.EventLists
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun loadEventLists(
    api: MomentsApi,
    loadingState: MutableState<Boolean>,
    resultState: MutableState<EventLists?>,
    errorState: MutableState<Throwable?>
) {
    loadingState.value = true
    try {
        val lists: EventLists = api.getEventLists()
        resultState.value = lists
        // The error is cleared only after a successful fetch. On failure the previous result stays
        // in resultState.
        errorState.value = null
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the general catch, so the coroutine ends as cancelled
        // rather than being recorded as an error.
        throw e
    } catch (e: Exception) {
        errorState.value = ResultUtils.errorOf(e)
    } finally {
        loadingState.value = false
    }
}

// Same request as loadEventLists, but both lists go to their own states.
suspend fun loadSplitEventLists(
    api: MomentsApi,
    loadingState: MutableState<Boolean>,
    primaryState: MutableState<Any?>,
    secondaryState: MutableState<Any?>,
    errorState: MutableState<Throwable?>
) {
    loadingState.value = true
    try {
        val lists: EventLists = api.getEventLists()
        // owned goes to primaryState and joined to secondaryState.
        primaryState.value = lists.owned
        secondaryState.value = lists.joined
        errorState.value = null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorState.value = ResultUtils.errorOf(e)
    } finally {
        loadingState.value = false
    }
}

/** [loadSplitEventLists] as the coroutine body that LoadSuspend and PermissionLauncher launch. */
class LoadEventListsCoroutine(
    private val api: MomentsApi,
    private val loadingState: MutableState<Boolean>,
    private val primaryState: MutableState<Any?>,
    private val secondaryState: MutableState<Any?>,
    private val errorState: MutableState<Throwable?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        loadSplitEventLists(api, loadingState, primaryState, secondaryState, errorState)
}
