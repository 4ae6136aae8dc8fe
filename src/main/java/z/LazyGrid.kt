/*
 * Wraps the lazy grid DSL. It adds one item with an optional span, defines the one-cell default
 * span, and builds a LazyGridInterval from untyped key, type and item values. It also supplies a
 * fixed three-column layout. Untyped values pass through r0.fn before reaching the grid, while the
 * default span is already typed and is passed as it is. The suppressions open the internal
 * LazyGridInterval.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package z

// Minified names of Compose foundation's lazy grid (androidx.compose.foundation.lazy.grid 1.7.6),
// whose `item`/`items` calls were written out.

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridInterval
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

typealias j_2 = LazyGridItemScope

/** `LazyGridIntervalContent`'s DSL: `item(span = …) { }`. */
object h_2 {
    /**
     * Key and content type are left at their null defaults, so the item is neither keyed nor
     * typed.
     */
    @JvmStatic fun d(scope: LazyGridScope, span: Any?, content: Any) = scope.item(
        span = r0.fn(span),
        content = r0.fn(content)
    )
}

/** `LazyGridIntervalContent.DefaultSpan`: one cell. */
object g_2 {
    /**
     * Ignores the item index and always takes one cell, so in the three-column grid each item
     * fills a third of a row.
     */
    @JvmField val f: LazyGridItemSpanScope.(Int) -> GridItemSpan = { GridItemSpan(1) }
}

/** `LazyGridInterval(key, span, type, item)`. */
internal fun f_2(key: Any?, span: LazyGridItemSpanScope.(Int) -> GridItemSpan, type: Any, item: Any) = LazyGridInterval(
    r0.fn(key), span, r0.fn(type), r0.fn(item)
)

/** The grid's columns: three fixed columns (guess; the caller shows media thumbnails). */
fun a_2(): GridCells = GridCells.Fixed(3)
