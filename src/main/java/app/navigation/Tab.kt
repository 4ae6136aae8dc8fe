package app.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Alt gezinme çubuğundaki bir sekme: rota, etiket ve ikon.
 */
data class Tab(val route: String, val label: () -> String, val icon: ImageVector)

typealias NavTab = Tab

/** The tabs under the name the compiled navigation code reads. */
object MainNavigation {
    val tabs: List<Tab> get() = app.navigation.tabs
}
