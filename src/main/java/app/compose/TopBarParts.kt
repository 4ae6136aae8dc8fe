/*
 * Adapts gallery selection actions and icons to the click lambdas and composables the top bar
 * expects. Each click built by TopBarActions creates a new SelectionUpdater.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** A top-bar select action: SelectionUpdater of [kind] (0 all or none, 1 all) as a click. */
fun TopBarActions(items: List<*>, selection: MutableState<*>, kind: Int): () -> Unit = { SelectionUpdater(items, selection, kind).invoke() }

/** The gallery selection bar's icons: select all, download, delete. */
@Suppress("UNCHECKED_CAST")
object TopBarIcons {
    val actionsIcon = DialogLambdas.lambda5 as @Composable () -> Unit
    val backIcon = DialogLambdas.lambda6 as @Composable () -> Unit
    val menuIcon = DialogLambdas.lambda7 as @Composable () -> Unit
}
