/*
 * Sets tab-switch navigation: state is saved while popping back to the "home" route and restored
 * on arrival, so each tab keeps its own back stack across switches.
 */
package eb

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options of a bottom-tab click (`ActionTask` 1): back to home keeping the tabs'
 * states, no second copy of a tab on top, the tab's saved state restored. [kind] is the merged-lambda kind.
 */
class j_2(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) = with(options) {
        popUpTo("home") { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
