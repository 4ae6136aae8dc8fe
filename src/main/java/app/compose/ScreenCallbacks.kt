/*
 * Dispatches on kind to one of four callbacks. They handle a scanned barcode, launch the
 * notification permission request, fill the select-and-send grid, or call removeCallbacks on
 * handler.g with nextTick. Each branch casts primary and secondary to the types it needs, so a
 * mismatched pair fails at the cast.
 */
package app.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.gallery.screens.MediaGridItems
import app.gallery.ui.PathSanitizer
import app.gallery.ui.StringResources
import com.google.mlkit.vision.barcode.common.Barcode

class ScreenCallbacks(val kind: Int, val primary: Any, val secondary: Any) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val scanResult = p1 as Barcode
            val api = primary as m4.c0_2
            val permission = secondary as r0.s0_2<Any?>
            val rawValue = scanResult.rawValue
            // A null raw value becomes an empty string, so sanitize always receives a String. A
            // null result stores a message in the secondary state instead of routing.
            val codePrefix = rawValue ?: ""
            val safeCode = PathSanitizer.sanitize(codePrefix)
            if (safeCode != null) {
                m4.c0_2.m(api, "join/" + safeCode, null, 6)
            } else {
                permission.value = StringResources.getString("Bu QR kod bir Moments daveti değil.")
            }
            Unit
        }
        1 -> {
            val activityResultLauncher = primary as d.j_2
            val dialogVisible = secondary as r0.s0_2<Any?>
            // dialogVisible must hold a Boolean, because a null value fails on this cast.
            if (!(dialogVisible.value as Boolean)) {
                activityResultLauncher.b("android.permission.POST_NOTIFICATIONS")
            }
            Unit
        }
        2 -> {
            // The select-and-send grid: its cells are MediaGridItems' (candidates with a check box).
            MediaGridItems(2, primary as List<*>, secondary as r0.s0_2<Set<Any?>>).invoke(p1 as LazyGridScope)
            Unit
        }
        else -> {
            val handler = primary as qa.d_2
            val nextTick = secondary as b5.e_2
            handler.g.removeCallbacks(nextTick)
            Unit
        }
    }
}
