/*
 * EventJoinTask fetches an event, publishes it to existingOrNull and, when no local row exists and
 * the event has participation settings, inserts it and refreshes the counts; any exception becomes
 * a message in errorState. MutationTask claims a shared slot for the calling job, cancelling the
 * mutation it displaces unless that one ranks higher. It then runs the block under a mutex and
 * frees the slot.
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.MomentsApi
import app.gallery.ui.errorMessage
import app.gallery.ui.refreshCounts
import app.sync.EventSync
import app.sync.LocalEvent
import app.sync.SyncDatabase
import com.quareno.android.data.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class EventJoinTask(
    private val client: MomentsApi,
    private val eventId: String,
    private val dbProvider: SyncDatabase,
    private val context: Context,
    private val existingOrNull: MutableState<Event?>,
    private val loadingState: MutableState<LocalEvent?>,
    private val countsState: MutableState<Map<String, Int>>,
    private val doneState: r0.w0_2,
    private val errorState: MutableState<String?>,
) {

    suspend fun invoke(scope: CoroutineScope) {
        try {
            val ev = client.getEvent(eventId)
            // The fetched event is published before the local check, so the UI sees it even when
            // nothing is inserted.
            existingOrNull.value = ev
            val dbReference = dbProvider.getEventById(eventId)
            // only events not stored locally yet are inserted
            if (dbReference == null) {
                val participation = ev.participation
                // An event without participation is shown but is not written to the local database
                // or counted.
                if (participation != null) {
                    EventSync.insertEvent(
                        context,
                        ev,
                        participation.mode,
                        participation.wifiOnly,
                    )
                    refreshCounts(dbProvider, eventId, loadingState, countsState, doneState)
                }
            }
        } catch (err: Exception) {
            errorState.value = errorMessage(err)
        }
    }
}

class MutationTask(
    private val state: s.o0_2,
    private val instance: s.q0_2,
    private val contract: suspend (u.l_2) -> Any?,
    private val receiver: u.l_2,
) {

    suspend fun invoke(scope: CoroutineScope): Any? {
        // The scope must carry a Job, or the non-null assertion throws.
        val job = scope.coroutineContext[Job]!!
        val mutation = s.p0_2(state, job)
        val current = instance.a
        // take over the slot unless the running mutation has a higher priority
        while (true) {
            val previousMutation = current.get() as s.p0_2?
            if (previousMutation != null && mutation.a.compareTo(previousMutation.a) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // If another mutation swapped the slot since the read, the exchange fails and the loop
            // re-reads the slot and re-checks priority.
            if (current.compareAndSet(previousMutation, mutation)) {
                previousMutation?.b?.cancel(d1.p_2("Mutation interrupted", 3))
                break
            }
        }
        val mutex = instance.b
        mutex.lock()
        try {
            try {
                return contract(receiver)
            } finally {
                // The slot is cleared only if it still holds this mutation, so a newer one that
                // took over is not erased; this happens before the mutex is released.
                current.compareAndSet(mutation, null)
            }
        } finally {
            mutex.unlock()
        }
    }
}
