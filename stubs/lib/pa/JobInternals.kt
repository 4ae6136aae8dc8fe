@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package pa

// Stands in for kotlinx.coroutines internals (1.9.0): the updater of a job's parent handle (private
// in JobSupport) and the child handle that links a job to its parent.

import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport

/** The link from a job to its [parent]. */
class l_2(@JvmField val parent: Job?)

object g1_2 {
    @JvmField val f = ParentHandles()

    class ParentHandles {
        /** The parent link of [job], if it has one. */
        fun get(job: Any?): l_2? = ((job as? JobSupport)?.parentHandle as? ChildHandle)?.let { l_2(it.parent) }
    }
}
