package app.ui.compose

// Stands in for an unidentified composable (library or app) whose restart lambda passes only its
// content, and the spacing value read beside it: it shows the content.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.Dp
import r0.compiled

object LayoutDefaults {
    /** Read and left unused by its callers. */
    val spacing: Dp = Dp.Unspecified

    @Suppress("UNCHECKED_CAST")
    fun render(content: ComposableLambda, composer: Composer, changed: Int) = compiled(composer) { r0.fn<@Composable () -> Unit>(content)() }
}
