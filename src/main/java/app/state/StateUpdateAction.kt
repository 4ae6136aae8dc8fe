package app.state

import androidx.compose.runtime.MutableState

/** A click that raises a flag, such as the one showing the delete confirmation. */
@Suppress("UNUSED_PARAMETER")
fun StateUpdateAction(flag: MutableState<Boolean>, kind: Int): () -> Unit = { flag.value = true }
