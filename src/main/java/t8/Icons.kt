package t8

// Minified name of a material icon's cache (material-icons-core 1.7.6).

import androidx.compose.ui.graphics.vector.ImageVector

/** The cache slot of `Icons.Outlined.Refresh`; its caller builds the icon into it. */
object a_2 { @JvmField var a: ImageVector? = null }
