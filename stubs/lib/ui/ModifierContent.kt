package ui

// Stands in for a composable (unidentified library or app) whose restart lambda passes only a
// modifier: it lays out an empty box with it.

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import r0.compiled

object ModifierContent {
    fun render(modifier: Modifier, composer: Composer, changed: Int) = compiled(composer) { Box(modifier) }
}
