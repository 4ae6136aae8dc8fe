package util

// Invented name of a material icon (material-icons-extended 1.7.6).

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoDelete
import androidx.compose.ui.graphics.vector.ImageVector

/** `Icons.Outlined.AutoDelete` (the expiry row: "Silinecek: …"; guess). */
object ExpiryIcon { fun get(): ImageVector = Icons.Outlined.AutoDelete }
