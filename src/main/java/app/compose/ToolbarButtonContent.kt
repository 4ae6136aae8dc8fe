/*
 * Supplies two composable bodies chosen by variant. Variant 0 renders only when items is non-empty
 * and passes DialogLambdas.topBarActionIcon and a remembered TopBarActions handler to n0.a1_2.f.
 * Any other variant shows one of two labels, depending on whether the selection covers every item.
 */
package app.compose

import lambdas.IntBox
import app.ui.compose.l4_2
import theme.AppColors
import app.gallery.ui.StringResources
import androidx.compose.runtime.Composer

class ToolbarButtonContent(val items: List<*>, val selectionState: r0.s0_2<*>, val variant: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (variant) {
        0 -> {
            val composer = p2 as Composer
            val `$changed` = (p3 as Number).toInt()
            // Skip when nothing changed and the composer allows skipping
            if ((`$changed` and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val items = this.items
                if (items.isNotEmpty()) {
                    composer.startReplaceGroup(-1633490746)
                    // The handler is rebuilt only when the items instance changes or nothing is
                    // remembered yet; otherwise the stored one is reused.
                    val itemsChanged = composer.changedInstance(items)
                    var key = composer.rememberedValue()
                    if (itemsChanged || key === Composer.Empty) {
                        key = TopBarActions(items, selectionState, 1)
                        composer.updateRememberedValue(key)
                    }
                    val onClick = key as () -> Any
                    composer.endReplaceGroup()
                    n0.a1_2.f(onClick, null, false, null, null, null, DialogLambdas.topBarActionIcon, composer, 805306368, 510)
                }
            }
            Unit
        }
        else -> {
            val composer = p2 as Composer
            val `$changed` = (p3 as Number).toInt()
            if ((`$changed` and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The label compares sizes only. With 3 items and 3 selected it shows the first
                // label, and with 2 selected it shows the second.
                l4_2.b(if ((selectionState.value as Set<*>).size == items.size) StringResources.getString("Hiçbiri") else StringResources.getString("Tümü"), null, AppColors.accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
            }
            Unit
        }
    }
}
