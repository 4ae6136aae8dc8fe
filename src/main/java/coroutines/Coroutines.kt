/*
 * Static entry points that let Java code start and stop coroutines. launch hands every argument
 * unchanged to pa.y_2.s, where the mask is resolved, and cancel stops the scope's job and its
 * children.
 */
package coroutines

// Invented names of kotlinx.coroutines (kotlinx-coroutines-core 1.9.0).

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart

typealias TaskScope = CoroutineScope

/** `launch$default` and `CoroutineScope.cancel`. */
object DisposeHelper {
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        pa.y_2.s(scope, context, start, block, mask)

    @JvmStatic fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)
}
