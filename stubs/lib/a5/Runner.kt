package a5

// Stands in for the runner block of the Recomposer's recompositionRunner (private lambda): it runs the
// recomposition loop with the frame clock, which belongs to the library.

import kotlinx.coroutines.CoroutineScope

class t_2(val clock: r0.j1_2, val context: r0.o0_2, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Empty, so no recomposition loop runs, unlike the Recomposer's runner.
     */
    override suspend fun invoke(scope: CoroutineScope) {}
}
