package lambdas

// Invented name of the Compose runtime's composable lambda (androidx.compose.runtime.internal).

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda made by `composableLambdaInstance(key, tracked, block)`; callers pass the
 * block second.
 */
class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambda by composableLambdaInstance(key, tracked, block)
