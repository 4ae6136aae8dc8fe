/*
 * Feeds BackEventCompat gesture events into the dispatcher's shared inProgressCallback, which ties
 * a started gesture to the callback that later gets its progress.
 */
package app.backnav

import androidx.activity.BackEventCompat

// Kind 0 starts a back gesture on the topmost enabled callback; any other kind forwards progress to it.
class BackEventConsumer(val dispatcher: BackDispatcher, val kind: Int) : Function1<BackEventCompat, Unit> {
    override fun invoke(backEvent: BackEventCompat): Unit =
        when (kind) {
            0 ->
                run {
                    val f = dispatcher
                    val x = f.callbacks.lastOrNull { it.enabled }
                    // An unfinished earlier gesture is cancelled first, so the old callback is not
                    // left mid-gesture when a new one takes over.
                    if (f.inProgressCallback != null) f.cancelInProgress()
                    f.inProgressCallback = x
                    x?.onStarted(backEvent)
                    Unit
                }
            else ->
                run {
                    val f = dispatcher
                    // Progress with no recorded start goes to the topmost enabled callback
                    // instead, and it is dropped if none is enabled.
                    val x = f.inProgressCallback ?: f.callbacks.lastOrNull { it.enabled }
                    x?.onProgressed(backEvent)
                    Unit
                }
        }
}
