/*
 * Sends the pending participation mode; runCatching discards any exception, so callers get no
 * failure signal.
 */
package app.compose

import app.api.MomentsApi
import app.sync.LocalEvent
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.EventRequestCoroutine(repository: MomentsApi, eventId: String, pending: LocalEvent, dummy: Boolean) {
    runCatching { repository.setParticipation(eventId, pending.mode, dummy) }
}
