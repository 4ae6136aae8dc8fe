package ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoDelete
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.core.Strings
import app.gallery.ui.UiComponents

fun eventIcon() = Icons.Outlined.Event
fun inviteOnlyIcon() = Icons.Outlined.Lock
fun deletionIcon() = Icons.Outlined.AutoDelete

@Composable fun StatusBadge(statusLabel: String, background: Color, contentColor: Color = Strings.ACCENT_BLUE) =
    UiComponents.HeaderText(statusLabel, background, contentColor)
