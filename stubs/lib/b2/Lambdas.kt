package b2

// Stands in for library merged lambdas: the tap lambda of detectTapAndPress (t0_2) and Room's query
// coroutine of createFlow (h3_2): on each invalidation it runs the query and sends the result.

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

class t0_2(val state: androidx.compose.runtime.MutableState<Any?>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(offset: Any?): Any? = Unit
}

class h3_2(
    private val database: RoomDatabase, private val observer: j5.l_2, private val invalidations: Channel<Any?>,
    private val query: j5.p_2, private val results: SendChannel<Any?>, continuation: Any?, kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        database.invalidationTracker.addObserver(observer)
        try {
            for (signal in invalidations) results.send(query.call())
        } finally {
            database.invalidationTracker.removeObserver(observer)
        }
    }
}
