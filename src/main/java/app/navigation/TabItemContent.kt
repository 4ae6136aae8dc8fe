/*
 * Supplies bottom-bar tab slots as functions that take a composer, plus fixed icon and label slots
 * for an extra item.
 */
package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import r0.compiled

/** The slots of a bottom-bar tab for BottomNavItem: kind 0 its icon, any other kind its label. */
class TabItemContent(val tab: Tab, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compiled(composer) {
        // The icon's description is the tab's label, so screen readers announce the tab by name.
        if (kind == 0) Icon(tab.icon, contentDescription = tab.label()) else Text(tab.label())
    }
}

/**
 * The slots of BottomNavItem's extra item after the tabs. What it is isn't known: nothing shows that
 * bar (MainContent has its own, with the tabs alone), so it is a plain "more" icon with no label.
 */
object ExtraTabContent {
    /**
     * Built once when the object loads and shared by every caller.
     */
    @JvmField val icon: Any = composableLambdaInstance(-1, false) { composer: Composer, _: Int ->
        compiled(composer) { Icon(Icons.Outlined.MoreHoriz, contentDescription = null) }
    }
    @JvmField val label: Any = composableLambdaInstance(-2, false) { _: Composer, _: Int -> }
}
