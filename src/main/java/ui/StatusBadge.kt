/*
 * Draws a status label through UiComponents.HeaderText, using Strings.ACCENT_BLUE as the text
 * colour when no content colour is given.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.core.Strings
import app.gallery.ui.UiComponents

@Composable fun StatusBadge(statusLabel: String, background: Color, contentColor: Color = Strings.ACCENT_BLUE) =
    UiComponents.HeaderText(statusLabel, background, contentColor)
