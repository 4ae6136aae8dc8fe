package j5

// Minified name of a material icon (material-icons-extended 1.7.6).

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.ui.graphics.vector.ImageVector

/** `Icons.Outlined.PhotoLibrary` ("Henüz medya yok"; guess). */
object f_2 { @JvmStatic fun a(): ImageVector = Icons.Outlined.PhotoLibrary }
