package app.gallery.ui

// Stands in for the per-state content block of Compose animation's AnimatedContent (internal): it
// shows the content for its state.

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

@Composable
fun <T> SelectedItemContent(state: Transition<T>, item: T, factory: Any, holder: q.k_2, items: List<T>, content: z0.a_2) {
    // Shows the content without any enter or exit animation.
    content.invoke(null, item, currentComposer, 0)
}
