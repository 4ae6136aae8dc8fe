package app.gallery.ui

// Stands in for an unidentified composable (library or app) whose restart lambda passes only its
// content: it shows the content.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import r0.compiled

object ComposeAnimations {
    @Suppress("UNCHECKED_CAST")
    fun render(content: ComposableLambda, composer: Composer, changed: Int) = compiled(composer) { r0.fn<@Composable () -> Unit>(content)() }
}
