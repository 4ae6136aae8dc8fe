package s

// Stands in for Compose foundation's MutatorMutex internals (androidx.compose.foundation 1.7.6):
// its current mutator and its lock (private), and the Mutator, a priority with its job (private).

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReference

class q0_2 {
    @JvmField val a = AtomicReference<p0_2?>(null)
    @JvmField val b = Mutex()
}

class p0_2(@JvmField val a: MutatePriority, @JvmField val b: Job)
