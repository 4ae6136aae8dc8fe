package ui

// Invented names of material icons (material-icons-extended 1.7.6); which icon each stands for is
// a guess from where it is shown.

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoDelete
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** `Icons.Outlined.Event` (the event's dates). */
fun eventIcon(): ImageVector = Icons.Outlined.Event

/** `Icons.Outlined.Lock` (invite-only events). */
fun inviteOnlyIcon(): ImageVector = Icons.Outlined.Lock

/** `Icons.Outlined.AutoDelete` (when the media are deleted). */
fun deletionIcon(): ImageVector = Icons.Outlined.AutoDelete
