/*
 * Emits the items of a bottom navigation row: one per entry of MainNavigation.tabs, then a
 * trailing item that is never marked selected. The tab matching selectedRoute is shown selected.
 * Each click action is cached in the composition, so it is not rebuilt on every recomposition. The
 * whole body is skipped when the composer reports that nothing it depends on has changed.
 */
package app.navigation

import app.clicks.TabClickAction
import app.theme.AppColors
import m4.c0_2
import app.ui.compose.a1_2
import app.ui.compose.l2_2
import r0.s0_2
import x.c1_2
import androidx.compose.runtime.Composer

/** Content of the navigation bar: one item per tab, followed by one extra item. */
class BottomNavItem(
    val selectedRoute: String,
    val navController: c0_2,
    val selectedState: s0_2<Any?>
) :
    ea.f_2 {
    /**
     * o is the row scope, o1 the composer and o2 the change flags from the caller. The method
     * always returns Unit.
     */
    override fun a(o: Any?, o1: Any?, o2: Any?): Any {
        val rowScope = o as c1_2
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // When the caller left those bits of changed unset, the composer is asked whether rowScope
        // changed and the answer is folded into dirty.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
        // The body is skipped with composer.skipToGroupEnd() only when dirty and 0x13 equals 18
        // and composer.skipping is true.
        if ((dirty and 0x13) != 18 || !composer.skipping) {
            composer.startReplaceGroup(2017501034)
            val empty: Any = Composer.Empty
            for (item in MainNavigation.tabs) {
                val tab = item as NavTab
                val route = tab.route
                // Example: with selectedRoute "home", only the tab whose route is "home" is
                // selected; if no tab matches, none is.
                val selected = selectedRoute == route
                composer.startReplaceGroup(-1633490746)
                val navController = this.navController
                val invalid = composer.changedInstance(navController) or composer.changed(tab)
                var onClick = composer.rememberedValue()
                // The TabClickAction is created on first composition and recreated only when the
                // navController instance or the tab changes; otherwise the remembered one is
                // reused.
                if (invalid || onClick === empty) {
                    onClick = TabClickAction(1, navController, tab)
                    composer.updateRememberedValue(onClick)
                }
                val onClickAction = onClick as ea.a_2
                composer.endReplaceGroup()
                // The icon and label slots are built from the same tab, using TabItemContent
                // selectors 0 and 1.
                val iconSlot = z0.f_2.b(-415194487, TabItemContent(tab, 0), composer)
                val labelSlot = z0.f_2.b(185895180, TabItemContent(tab, 1), composer)
                val accent = AppColors.accent
                val highlight = AppColors.highlight
                val muted = AppColors.muted
                l2_2.b(
                    rowScope,
                    selected,
                    onClickAction,
                    iconSlot,
                    null,
                    false,
                    labelSlot,
                    false,
                    a1_2.g(accent, accent, highlight, muted, muted, composer, 96),
                    composer,
                    (dirty and 0xe) or 0x180c00
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            var onExtraClick = composer.rememberedValue()
            // This callback has no keys, so it is created once and kept even if a different
            // selectedState is passed later.
            if (onExtraClick === empty) {
                onExtraClick = StateCallback(selectedState, 2)
                composer.updateRememberedValue(onExtraClick)
            }
            val onExtraAction = onExtraClick as ea.a_2
            composer.endReplaceGroup()
            // The trailing item passes false for selected, so it never shows as the active tab.
            l2_2.b(
                rowScope,
                false,
                onExtraAction,
                ExtraTabContent.icon,
                null,
                false,
                ExtraTabContent.label,
                false,
                a1_2.g(0L, 0L, 0L, 0L, AppColors.muted, composer, 111),
                composer,
                (dirty and 0xe) or 0x180db0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
