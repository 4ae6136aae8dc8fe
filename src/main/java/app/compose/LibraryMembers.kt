/*
 * Provides short-named extensions that forward to Compose, Activity, Lifecycle, Navigation and
 * coroutine members, so calls in this package reach the library directly. Most are one-line
 * delegations; a few rebuild default arguments from a bit mask, keep a per-ColorScheme cache, or
 * add to lazy-layout interval lists. In TextStyle.Companion.a, mask bit 1 keeps the style's colour
 * and bit 2 its font size, so mask 2 changes only the colour, and the other parameters are not
 * read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.compose

// Minified member names of library classes called in this package, served by the real members.

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridInterval
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.ui.compose.r3_2
import java.util.WeakHashMap

/** `TextStyle.copy(color, fontSize)`: the set bits of [mask] keep the style's own values. */
fun TextStyle.Companion.a(style: TextStyle, color: Long, fontSize: Long, a: Any?, b: Any?, c: Long, d: Long, e: Any?, mask: Int) =
    style.copy(
        color = if (mask and 1 == 0) Color(color.toULong()) else style.color,
        fontSize = if (mask and 2 == 0) TextUnit(fontSize) else style.fontSize
    )

// androidx.compose.material3.ColorScheme: its cached default input-chip colours (packed here)
private val chipColors = WeakHashMap<ColorScheme, r3_2>()
/**
 * Backed by a WeakHashMap, so an entry disappears once its ColorScheme is no longer reachable; get
 * returns null until a value is set.
 */
var ColorScheme.N: r3_2?
    get() = chipColors[this]
    set(value) { chipColors[this] = value }

// androidx.compose.foundation.lazy: the interval lists of the list and grid scopes
/** Adds intervals to a lazy scope's interval list. */
internal class Intervals(private val add: (Int, Any?) -> Unit) {
    /**
     * b passes size and value to the function given at construction.
     */
    fun b(size: Int, value: Any?) = add(size, value)
}
/**
 * The scope must be a LazyListIntervalContent and the value a LazyListInterval, or the casts
 * throw; size is the number of items the new interval adds.
 */
internal val LazyListScope.b get() = Intervals { size, value ->
    (this as LazyListIntervalContent).intervals.addInterval(size, value as LazyListInterval)
}
/**
 * The grid counterpart of b, with the same casting rules.
 */
internal val LazyGridScope.c get() = Intervals { size, value ->
    (this as LazyGridIntervalContent).intervals.addInterval(size, value as LazyGridInterval)
}

// androidx.activity.result.ActivityResultLauncher
fun <I> ActivityResultLauncher<I>.b(input: I) = launch(input)

// androidx.lifecycle
fun LifecycleOwner.i(): Lifecycle = lifecycle
/**
 * An observer added to a lifecycle that is already past INITIALIZED receives the earlier events
 * replayed up to the current state.
 */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

// androidx.navigation.NavController
/** `navigate$default(route)`. */
fun NavController.Companion.m(nav: NavController, route: String, options: Any?, mask: Int) = nav.navigate(route)
/**
 * Returns false when nothing could be popped.
 */
fun NavController.n() = popBackStack()

// kotlinx.coroutines.channels.SendChannel
fun <E> kotlinx.coroutines.channels.SendChannel<E>.s(element: E) = trySend(element)

// androidx.compose.runtime.MutableIntState
fun androidx.compose.runtime.MutableIntState.h(): Int = intValue
/**
 * Sets the state's intValue, which h reads back.
 */
fun androidx.compose.runtime.MutableIntState.i(value: Int) { intValue = value }

/** `NavController.navigate(route, builder)`. */
fun NavController.k(route: String, builder: Any) = navigate(route) { r0.fn<(androidx.navigation.NavOptionsBuilder) -> Any?>(builder)(this) }
