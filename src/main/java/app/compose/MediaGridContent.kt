/*
 * Fills a LazyVerticalGrid scope in a fixed order. A header item is always added first. A
 * placeholder follows only while there is no media and no name, and an empty-state item only when
 * media exists but items is empty. Then comes one cell per entry, with content from
 * MediaItemContent.
 */
package app.compose

import android.content.Context
import com.quareno.android.data.MediaList
import androidx.compose.foundation.lazy.grid.LazyGridScope
import itemkeys.LazyItemFactory
import itemtypes.ItemTypes
import lambdas.IntBox
import z0.a_2

class MediaGridContent(val context: Context, val media: MediaList?, val items: List<*>, val nameState: r0.s0_2<*>, val menuState: r0.s0_2<*>, val uploadState: r0.s0_2<*>, val showTitle: Boolean, val canSelect: Boolean) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val `$this$LazyVerticalGrid` = p1 as LazyGridScope
        z.h_2.d(
            `$this$LazyVerticalGrid`,
            IntBox(23),
            a_2(-74665566, MediaListHeaderItem(media, items, nameState, showTitle), true)
        )
        // The cast reads nameState as a nullable String, so the placeholder appears only while
        // both media and a name are missing.
        if (media == null && (nameState.value as String?) == null) {
            z.h_2.d(`$this$LazyVerticalGrid`, IntBox(24), DialogLambdas.placeholderItem)
        }
        if (media != null && items.isEmpty()) {
            z.h_2.d(
                `$this$LazyVerticalGrid`,
                IntBox(25),
                a_2(-824380300, MediaItemEmpty(showTitle), true)
            )
        }
        val key = IntBox(26)
        val items = items
        val keyFactory = LazyItemFactory(19, key, items)
        val typeFactory = ItemTypes(3, items)
        val inner = MediaItemContent(items, canSelect, menuState, uploadState, context)
        val содержимое = a_2(699646206, inner, true)
        val item = z.f_2(keyFactory, z.g_2.f, typeFactory, содержимое)
        // Registers one cell per entry in items, so the count and both factories read the same
        // list.
        `$this$LazyVerticalGrid`.c.b(items.size, item)
        return Unit
    }
}
