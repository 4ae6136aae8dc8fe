/*
 * Adds single items to a LazyListScope and builds LazyListInterval entries from untyped values,
 * passing each value through r0.fn first. The suppressions open the internal LazyListInterval.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package y

// Minified names of Compose foundation's lazy list (androidx.compose.foundation.lazy 1.7.6), whose
// `items(...)` calls were written out.

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

typealias b_2 = LazyItemScope

/** `LazyListIntervalContent`'s DSL: `item { }`. */
object g_2 {
    /**
     * Only content is given, so the item gets a null key and a null content type.
     */
    @JvmStatic fun d(scope: LazyListScope, content: Any) = scope.item(content = r0.fn(content))
}

/** `LazyListInterval(key, type, item)`. */
internal fun e_2(key: Any?, type: Any, item: Any) =
    LazyListInterval(r0.fn(key), r0.fn(type), r0.fn(item))
