package pb

// Minified name of a material icon (material-icons-extended 1.7.6).

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Public
import androidx.compose.ui.graphics.vector.ImageVector

/** `Icons.Outlined.Public` (public events). */
object l_2 { @JvmStatic fun a(): ImageVector = Icons.Outlined.Public }
