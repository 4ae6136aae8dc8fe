/*
 * EventLoadTask loads an event's media and, at most once, its title, keeping loadingState raised
 * meanwhile and reporting failure through doneState. ScrollLoadTask passes its inputs to a call on
 * io. On cancellation it calls ctx.x and rethrows only when the surrounding scope has stopped.
 */
package app.compose

import androidx.compose.runtime.MutableState
import app.api.MomentsApi
import app.gallery.ui.errorMessage
import com.quareno.android.data.MediaList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class EventLoadTask(
    private val repository: MomentsApi,
    private val eventId: String,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<MediaList?>,
    private val successState: MutableState<String>,
    private val doneState: MutableState<String?>,
) {

    suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        try {
            try {
                val media = repository.getEventMedia(eventId)
                errorState.value = media
                // The title is fetched only while successState is empty, so later reloads skip
                // that second request.
                if (successState.value.isEmpty()) {
                    // a failed title lookup leaves an empty title instead of failing the whole load
                    successState.value = runCatching { repository.getEvent(eventId).name }.getOrDefault("")
                }
                // A null doneState marks success; a failure stores the message instead and leaves
                // the earlier media and title untouched.
                doneState.value = null
            } catch (err: Exception) {
                doneState.value = errorMessage(err)
            }
        } finally {
            // This runs on success, failure and cancellation, so the loading flag is not left
            // raised.
            loadingState.value = false
        }
    }
}

class ScrollLoadTask(
    private val ctx: u.f0_2,
    private val io: u1.z_2,
    private val db: e0.o1_2,
    private val mainEvent: n4.s_2,
    private val pickedId: u.z_2,
    private val toReplace: u.z_2,
    private val toAdd: a0.v,
) {

    suspend fun invoke(scope: CoroutineScope) {
        val segment = ctx.t
        try {
            a8.k9_2.e(
                io,
                u.w_2(
                    toReplace,
                    kotlin.jvm.internal.v(),
                    segment,
                    db,
                    toAdd,
                    pickedId,
                    mainEvent,
                    null,
                ),
            )
        } catch (e: CancellationException) {
            // This call runs on every cancellation, whether or not it is rethrown below.
            ctx.x?.s(u.n_2.a)
            // cancellation only propagates once the scope itself is no longer active
            if (!scope.isActive) {
                throw e
            }
        }
    }
}
