/*
 * Composable that keeps a small list of items tied to two values of a state object, state.a.c()
 * and state.d.value, and lays out one keyed content entry per item. While the two values differ,
 * both stay in the list. Once they are equal, the list is trimmed back to that single value.
 * Per-item content lambdas are kept in a registry remembered per state and are recreated for every
 * item when the check below calls for it. The holder supplies the measure policy.
 */
package app.gallery.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

object SelectedMediaGrid {
    @Composable
    public fun <T> showSelectedMedia(
        state: r.l1_2<T>,
        modifier: Modifier,
        factory: (q.k_2) -> q.r_2,
        alignment: Alignment,
        keyOf: (T) -> Any?,
        itemContent: z0.a_2,
    ) {
        val host = b2.q1_2.l.current
        val holder = remember(state) { q.k_2(state, alignment) }
        val items = remember(state) {
            SnapshotStateList<T>().apply { addAll(listOf(state.a.c())) }
        }
        val registry = remember(state) { o.a0_2<T, @Composable () -> Unit>() }

        // Keeps state.a.c() in the list at all times; if it is missing, the list is reset to hold
        // only that value.
        if (items.contains(state.a.c()).not()) {
            items.clear()
            items.add(state.a.c())
        }

        // When both values are equal, extra entries are dropped; for example, [A, B] with both
        // values equal to B becomes [B].
        if (state.a.c() == state.d.value) {
            if (items.size != 1 || items[0] != state.a.c()) {
                items.clear()
                items.add(state.a.c())
            }
            if (registry.e != 1 || registry.b(state.a.c())) {
                registry.a()
            }
            holder.b = alignment
        }

        if (state.a.c() != state.d.value && items.contains(state.d.value).not()) {
            // Matching is done by keyOf. A new value that shares a key replaces the old entry in
            // place and keeps its keyed slot. With no match, the value is appended, so [A] becomes
            // [A, B].
            val index = items.indexOfFirst { t -> keyOf.invoke(t) == keyOf.invoke(state.d.value) }
            if (index == -1) {
                items.add(state.d.value)
            } else {
                items[index] = state.d.value
            }
        }

        // Rebuild the per-item content unless both the current and the target item already have an entry.
        if ((registry.b(state.d.value) && registry.b(state.a.c())).not()) {
            registry.a()
            items.forEach {
                registry.i(it) { SelectedItemContent(state, it, factory, holder, items, itemContent) }
            }
        }

        val content = remember(holder, state.f()) { factory.invoke(holder) }
        val selectedFlag = remember(holder) { mutableStateOf(false) }
        val pending = rememberUpdatedState(content.d)
        when {
            // The flag goes false when the holder's two values match and true once content.d is
            // non-null; in any other case it keeps its previous value.
            holder.a.a.c() == holder.a.d.value -> selectedFlag.value = false
            pending.value != null -> selectedFlag.value = true
        }
        var padded: Modifier = Modifier
        if (selectedFlag.value) {
            val sizeAnimation = r.o1_2.a(holder.a, r.r1_2.h)
            padded = remember(sizeAnimation) {
                contentBoundsModifier(padded).then(q.j_2(holder, sizeAnimation, pending))
            }
        }
        val merged = modifier.then(padded)
        val policy = remember { q.f_2(holder) }

        Layout(
            content = {
                items.forEach {
                    // Keying each child by keyOf keeps its composition attached to its item when
                    // entries are added or replaced.
                    key(keyOf.invoke(it)) {
                        registry.e(it)?.invoke()
                    }
                }
            },
            modifier = merged,
            measurePolicy = policy,
        )
    }
}
