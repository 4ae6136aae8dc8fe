/*
 * Creates ComposableLambda objects from a key and a block. a_2 forwards every ComposableLambda
 * member to one instance that composableLambdaInstance makes when a_2 is constructed, outside
 * composition. f_2.b goes through composableLambda with the caller's composer, with tracking
 * always on.
 */
package z0

// Minified names of the Compose runtime's composable lambdas (androidx.compose.runtime.internal).

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda made by `composableLambdaInstance(key, tracked, block)`; callers pass the
 * block second.
 */
class a_2(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)

object f_2 {
    /** The remembered composable lambda of [composer] (`rememberComposableLambda`). */
    @JvmStatic fun b(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)
}
