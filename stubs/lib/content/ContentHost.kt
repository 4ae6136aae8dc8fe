package content

// Stands in for a composable (unidentified) whose restart lambda passes only its content: it shows
// the content.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import r0.compiled

object ContentHost {
    @Suppress("UNCHECKED_CAST")
    fun render(content: Any, composer: Composer, changed: Int) = compiled(composer) { r0.fn<@Composable () -> Unit>(content)() }
}
