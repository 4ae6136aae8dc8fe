package app.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Alt gezinme çubuğundaki bir sekme: rota, etiket ve ikon.
 */
data class Tab(val route: String, val label: () -> String, val icon: ImageVector)
