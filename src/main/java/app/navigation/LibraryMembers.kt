/*
 * Short extension names that forward to real library members for lazy lists, lifecycles and
 * navigation; the suppressions let it reach the library's internal lazy-list classes.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.navigation

// Minified member names of library classes called in this package, served by the real members.

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

// androidx.compose.foundation.lazy: the interval list of the list scope
/** Adds intervals to a lazy scope's interval list. */
internal class Intervals(private val add: (Int, Any?) -> Unit) {
    /**
     * Forwards the interval's item count and content to the adder given at construction.
     */
    fun b(size: Int, value: Any?) = add(size, value)
}
/**
 * The cast requires the scope to be the library's LazyListIntervalContent and each value to be a
 * LazyListInterval; anything else throws ClassCastException.
 */
internal val LazyListScope.b get() = Intervals { size, value ->
    (this as LazyListIntervalContent).intervals.addInterval(size, value as LazyListInterval)
}

// androidx.lifecycle
fun LifecycleOwner.i(): Lifecycle = lifecycle
/**
 * An added observer is first brought up to the lifecycle's current state, then gets later events.
 */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

// androidx.navigation
fun NavBackStackEntry.c() = arguments

/** `navigate(route, builder)`. */
@Suppress("UNCHECKED_CAST")
fun NavController.k(route: String, builder: Any) = navigate(route) { r0.fn<(NavOptionsBuilder) -> Any?>(builder)(this) }

/** `navigate$default(route)`. */
fun NavController.Companion.m(nav: NavController, route: String, options: Any?, mask: Int) = nav.navigate(route)
