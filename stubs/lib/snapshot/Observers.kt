package snapshot

// Stands in for Compose runtime's SnapshotStateObserver internals (androidx.compose.runtime.snapshots
// 1.7.6): its observed scope maps (observers), whether it is notifying, and its change queue.

class ObserverBatch {
    @JvmField val observers = Entries()
    @JvmField var notifying = false
    private val changes = ArrayDeque<Any?>()

    class Entries {
        @JvmField var content: Array<Any?> = arrayOfNulls(0)
        val size: Int get() = content.size
    }

    companion object {
        /** Hands queued changes to the observers; true when there were any. */
        @JvmStatic fun drainChanges(batch: ObserverBatch): Boolean {
            // Drops the queue without notifying anyone; the library's drainChanges records each
            // change in every scope map first.
            val any = batch.changes.isNotEmpty()
            batch.changes.clear()
            return any
        }
    }
}

/** One observed scope map: the scopes invalidated since the last notification, and its callback. */
class ObserverEntry(@JvmField val onChanged: (Any?) -> Any?) {
    @JvmField val invalidated = Invalidated()

    /** A scatter set's storage: its slots and their metadata words (none full here until the library adds). */
    class Invalidated {
        @JvmField var elements: Array<Any?> = arrayOfNulls(0)
        @JvmField var metadata: LongArray = LongArray(1)

        fun clear() {
            elements = arrayOfNulls(0)
            metadata = LongArray(1)
        }
    }
}
