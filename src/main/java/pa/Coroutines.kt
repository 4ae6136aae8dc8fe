/*
 * Lets Java launch coroutines with launch's defaults chosen by bit mask, and names CoroutineStart,
 * Job and Job.Key.
 */
package pa

// Minified names of kotlinx.coroutines (kotlinx-coroutines-core 1.9.0).

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias x_2 = CoroutineStart
typealias z0_2 = Job

/** `Job.Key`. */
object t_2 {
    /**
     * Looks up the Job in a coroutine context, as context[Job] does.
     */
    @JvmField val f: CoroutineContext.Key<Job> = Job.Key
}

/**
 * Mask 3 uses EmptyCoroutineContext and CoroutineStart.DEFAULT whatever is passed; with mask 0, a
 * null still falls back the same way.
 */
object y_2 {
    /** `launch$default(context, start, block)`: the set bits of [mask] leave context and start at their defaults. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun s(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 == 0 && context != null) context else EmptyCoroutineContext,
            if (mask and 2 == 0 && start != null) start else CoroutineStart.DEFAULT,
            r0.fn(block)
        )
}
