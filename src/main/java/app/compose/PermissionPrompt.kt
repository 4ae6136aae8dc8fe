/*
 * Shows a notice that gallery access was not granted, with a title, an explanation that points to
 * adding media by hand from the gallery, and a grant button; a separate composable gives the
 * matching refresh icon for the top bar.
 */
package app.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.gallery.ui.stringResource
import app.navigation.NavigationClick
import app.ui.compose.Colors

/**
 * Both prompt actions go through NavigationClick with the same controller and the event's state:
 * kind 1 opens the event's set-up for a change, whose last step asks for the permissions.
 */
@Composable
private fun PermissionTopBarActions(controller: m4.c0_2, permissionState: MutableState<Any?>) {
    // The result is discarded and Unit returned so the lambda matches IconButton's onClick type.
    IconButton(onClick = remember(controller) { { NavigationClick(1, controller, permissionState).invoke(); Unit } }) {
        Icon(Icons.Default.Refresh, contentDescription = null)
    }
}

/**
 * Emits bare Texts and a Button with no layout of its own, so the caller's container decides how
 * they are arranged.
 */
@Composable
private fun PermissionPrompt(controller: m4.c0_2, permissionState: MutableState<Any?>) {
    Text(
        stringResource("Galeri izni verilmedi"),
        color = Colors.TextPrimary,
        style = MaterialTheme.typography.titleMedium
    )
    Text(
        stringResource("Otomatik bulma için fotoğraf ve video erişimine izin verin. Dilerseniz aşağıdan “Galeriden ekle” ile elle seçerek de gönderebilirsiniz."),
        color = Colors.TextSecondary,
        style = MaterialTheme.typography.bodySmall
    )
    // Builds the same NavigationClick as the top-bar icon, so both controls lead to the same step.
    Button(onClick = remember(controller) { { NavigationClick(1, controller, permissionState).invoke(); Unit } }) { Text(stringResource("İzin ver")) }
}
