package icons

// Invented name of a material icon (material-icons-extended 1.7.6).

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Public
import androidx.compose.ui.graphics.vector.ImageVector

/** `Icons.Outlined.Public`. */
fun publicIcon(): ImageVector = Icons.Outlined.Public
