/*
 * Bridges the Compose runtime to Java and to the other bridge files. compiled calls a composable
 * lambda as a function of composer and changed flags, so content must be a composable lambda or
 * the call throws ClassCastException. The opt-in and the suppressions reach experimental and
 * internal runtime members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)

package r0

// Minified names of the Compose runtime (androidx.compose.runtime 1.7.6), pointed at the library.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.CoroutineContext

typealias s0_2<T> = MutableState<T>
typealias b2_2<T> = State<T>
typealias w0_2 = MutableIntState
typealias v0_2 = MutableFloatState
typealias c2 = CompositionLocal<*>

object d_2 {
    /** `updateChangedFlags`: the changed flags a restart lambda passes on. */
    @JvmStatic fun V(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** `Updater.set`: writes a node property when inserting or when the value changed. */
    @JvmStatic fun <T, V> R(block: T.(V) -> Unit, value: V, composer: Composer) {
        // Inserted nodes always get the property. Otherwise the slot holds the last value written,
        // so an equal value skips apply: writing 5 twice applies once.
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    // Each collection re-runs block when a snapshot state it read changes, emitting only results
    // that differ from the previous one.
    @JvmStatic fun <T> S(block: () -> T) = snapshotFlow(block)

    // Throws IllegalStateException when context holds no MonotonicFrameClock.
    @JvmStatic fun F(context: CoroutineContext) = context.monotonicFrameClock
}

/**
 * Runs composable [content] in [composer] for code written in compiled form, which passes the
 * composer itself and so cannot call a composable function directly.
 */
@Suppress("UNCHECKED_CAST")
fun <T> compiled(composer: Composer, content: @Composable () -> T): T =
    fn<(Composer, Int) -> T>(content).invoke(composer, 1)

/**
 * [value] as the function type [T], unchecked: a cast with `as` checks a single arity, and composable
 * lambdas implement several.
 */
@Suppress("UNCHECKED_CAST")
fun <T> fn(value: Any?): T = value as T
