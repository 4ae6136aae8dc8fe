/*
 * Holds one selectable mode's id, texts, icon and optional badge.
 */
package app.compose

import androidx.compose.ui.graphics.vector.ImageVector

data class ModeOption(
    val id: String,
    val title: String,
    val desc: String,
    val icon: ImageVector,
    val badge: String?
)
