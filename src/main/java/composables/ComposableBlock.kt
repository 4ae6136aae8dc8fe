// Maps the held composable lambda to Compose runtime's composableLambdaInstance (key, tracked,
// block), typed as the composable content that ComposeView.setContent takes.
package composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
fun ComposableBlock(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable () -> Unit
