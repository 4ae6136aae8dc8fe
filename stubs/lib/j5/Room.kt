package j5

// Stands in for Room's createFlow internals (room-runtime 2.6.1): the invalidation observer that
// signals a channel (l_2) and the query callable (p_2).

import androidx.room.InvalidationTracker
import kotlinx.coroutines.channels.SendChannel
import java.util.concurrent.Callable

class l_2(tables: Array<String>, private val channel: SendChannel<Any?>) : InvalidationTracker.Observer(tables) {
    override fun onInvalidated(tables: Set<String>) {
        channel.trySend(Unit)
    }
}

interface p_2 : Callable<Any?>
