package z8

// Minified name of a material icon's cache (material-icons-extended 1.7.6).

import androidx.compose.ui.graphics.vector.ImageVector

/** The cache slot of `Icons.Outlined.SelectAll`; its caller builds the icon into it. */
object a_2 { @JvmField var a: ImageVector? = null }
