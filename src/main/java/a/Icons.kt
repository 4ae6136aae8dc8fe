package a

// Minified name of a material icon (material-icons-extended 1.7.6).

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.ui.graphics.vector.ImageVector

/** `Icons.Outlined.Tune` ("Çalışma şeklini değiştir"; guess). */
object a_2 { @JvmStatic fun b(): ImageVector = Icons.Outlined.Tune }
