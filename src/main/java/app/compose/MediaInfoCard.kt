/*
 * Draws a row with an expiry icon in the accent color, a spacer and a column of two texts. The
 * first text is a fixed message when status is "expired", and a formatted deletion time otherwise.
 * The second joins the title, the item count and the total size, plus a reminder when showReminder
 * is set. The row and column nodes are opened directly on the composer and closed by two endNode
 * calls in reverse order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose

import com.quareno.android.data.MediaList
import app.localization.LanguageStore
import app.ui.compose.l4_2
import androidx.compose.material3.Typography
import app.ui.compose.p4_2
import p2.p_2
import theme.AppColors
import util.ExpiryIcon
import app.gallery.ui.PathSanitizer
import app.gallery.ui.formatName
import app.gallery.ui.formatTitle
import app.gallery.ui.StringResources
import androidx.compose.runtime.Composer

class MediaInfoCard(val media: MediaList, val items: List<*>, val showReminder: Boolean) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val `$changed` = (p3 as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if ((`$changed` and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Row: icon, spacer and a column of texts
            val verticalAlignment = d1.b_2.o
            val rowPolicy = x.a1_2.b(x.i.a, verticalAlignment, composer, 48)
            val rowKey = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val modifier = d1.l_2.b
            val rowModifier = d1.a_2.c(modifier, composer)
            val constructor = a2.j_2.b
            composer.startReusableNode()
            // Inserting means this is the first composition at this position, so a node is
            // created; on recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = a2.j_2.f
            r0.d_2.R(setMeasurePolicy, rowPolicy, composer)
            val setLocals = a2.j_2.e
            r0.d_2.R(setLocals, rowLocals, composer)
            val setCompositeKey = a2.j_2.g
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                p_2.l(rowKey, composer, rowKey, setCompositeKey)
            }
            val setModifier = a2.j_2.d
            r0.d_2.R(setModifier, rowModifier, composer)
            val key = ExpiryIcon.get()
            val accent = AppColors.accent
            n0.v0_2.b(key, null, androidx.compose.foundation.layout.c_2.h(modifier, 20), accent, composer, 432, 0)
            x.b_2.a(androidx.compose.foundation.layout.c_2.h(modifier, 8), composer)
            val columnPolicy = x.q_2.a(x.i.c, d1.b_2.p, composer, 0)
            val columnKey = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = d1.a_2.c(modifier, composer)
            // The column is a child node inside the row and uses the same constructor and setters,
            // so it has to be closed before the row.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            r0.d_2.R(setMeasurePolicy, columnPolicy, composer)
            r0.d_2.R(setLocals, columnLocals, composer)
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                p_2.l(columnKey, composer, columnKey, setCompositeKey)
            }
            r0.d_2.R(setModifier, columnModifier, composer)
            val t1 = media
            val status = t1.status
            val expiresAt = t1.deleteAt
            // Only the exact status "expired" picks the first message; any other status, including
            // an unknown one, shows the deletion time from deleteAt.
            val string1 = if (status == "expired") StringResources.getString("Bu medyalar silindi") else StringResources.getString("Silinecek: {0}", PathSanitizer.formatName(expiresAt))
            val textStyleLocal = p4_2.a
            l4_2.b(string1, null, accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(textStyleLocal) as Typography).titleMedium, composer, 0, 0, 65530)
            val title = PathSanitizer.formatTitle(expiresAt)
            val invoke: Int = items.size
            val bytes = t1.totalBytes
            // At least 1 GiB shows one decimal in GB, at least 1 MiB one decimal in MB, and
            // anything else whole KB rounded down with a floor of 1. For example, 3,000,000 bytes
            // gives "2.9 MB" and 500 bytes gives "1 KB". The decimal separator follows
            // LanguageStore.currentLocale().
            val format = if (bytes >= 1024 * 1024 * 1024) {
                String.format(LanguageStore.currentLocale(), "%.1f GB", bytes / (1024.0 * 1024.0 * 1024.0))
            } else if (bytes >= 1024 * 1024) {
                String.format(LanguageStore.currentLocale(), "%.1f MB", bytes / (1024.0 * 1024.0))
            } else {
                val bytesLong = bytes / 1024L
                val kbValue = if (bytesLong < 1L) 1L else bytesLong
                "$kbValue KB"
            }
            // Passes the formatted title, the item count and the size string as the three
            // arguments.
            var obj = StringResources.getString("{0} · {1} medya · {2}", title, invoke, format)
            if (showReminder) {
                // The reminder is appended after the summary, so both share one text and one
                // style.
                obj += StringResources.getString(" · Süre dolmadan indirmeyi unutmayın")
            }
            val secondaryStyle = (composer.consume(textStyleLocal) as Typography).bodySmall
            l4_2.b(obj, null, AppColors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, secondaryStyle, composer, 0, 0, 65530)
            // The first endNode closes the column and the second closes the row, matching the two
            // startReusableNode calls above.
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }
}
