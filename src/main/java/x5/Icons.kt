package x5

// Minified name of a material icon (material-icons-extended 1.7.6).

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

/** `Icons.Outlined.Schedule` (the time rows; guess). */
object g_2 { @JvmStatic fun a(): ImageVector = Icons.Outlined.Schedule }
