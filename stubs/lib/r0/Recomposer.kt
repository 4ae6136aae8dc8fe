package r0

// Stands in for Compose runtime's Recomposer internals (androidx.compose.runtime 1.7.6) that its
// runRecomposeAndApplyChanges body uses: its lock, close cause, state, running job, runner info and
// known compositions, the process-wide set of running recomposers, its State enum, a controlled
// composition (s_2), and the frame-clock types of recompositionRunner (j1_2, o0_2).

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class k1_2 {
    @JvmField val b = Any()
    @JvmField var d: Throwable? = null
    @JvmField val r = MutableStateFlow<Any?>(h1_2.Idle)
    @JvmField var c: Job? = null
    @JvmField val u = Any()
    private val compositions = mutableListOf<Any?>()

    /** Updates the state from what the recomposer holds. */
    fun t() {
        // Only Inactive or Idle here, by whether a job is set; the Recomposer also weighs shutdown
        // and pending work.
        r.value = if (c == null) h1_2.Inactive else h1_2.Idle
    }

    fun w(): List<Any?> = compositions.toList()

    companion object {
        /** The running recomposers. */
        @JvmField val v = Running()

        /** Removes [info] from the running recomposers. */
        @JvmStatic fun b(info: Any?) {
            v.remove(info)
        }
    }

    class Running {
        @Volatile var value: Any? = x0.b_2.empty()

        @Synchronized fun j(expected: Any?, next: Any?): Boolean {
            if (value !== expected) return false
            value = next
            return true
        }

        @Synchronized fun remove(info: Any?) {
            value = (value as x0.b_2).without(info)
        }
    }
}

enum class h1_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

interface s_2 {
    fun q()
}

interface j1_2

interface o0_2
