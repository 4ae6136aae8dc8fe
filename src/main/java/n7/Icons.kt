package n7

// Minified name of a material icon (material-icons-core 1.7.6).

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

/** `Icons.Filled.PlayArrow` ("Oynat"). */
object d_2 { @JvmStatic fun a(): ImageVector = Icons.Filled.PlayArrow }
