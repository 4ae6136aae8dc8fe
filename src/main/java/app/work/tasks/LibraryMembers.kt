/*
 * Lets code in app.work.tasks call library members by short names. Each one forwards to the real
 * member of Compose, Navigation, Room or coroutines. The file-wide suppression gives access to
 * members the libraries do not make public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work.tasks

// Member names of library classes called in this package, served by the real members.

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.ComposeNavigator
import androidx.room.RoomDatabase
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// kotlinx.coroutines
suspend fun <T> Flow<T>.b(collector: FlowCollector<T>) = collect(collector)
/**
 * trySend never suspends; it returns a failed ChannelResult instead of throwing when the channel
 * is full or closed.
 */
fun <E> SendChannel<E>.s(element: E) = trySend(element)

// androidx.compose
val TextFieldValue.b get() = selection
/**
 * Maps an offset in the original text to its offset in the transformed, displayed text.
 */
fun OffsetMapping.b(offset: Int) = originalToTransformed(offset)
/**
 * Writing floatValue notifies everything that reads this state.
 */
fun MutableFloatState.i(value: Float) { floatValue = value }
/**
 * Suspends until the next frame, then returns what onFrame returns for that frame's time in
 * nanoseconds.
 */
suspend fun <R> MonotonicFrameClock.h(onFrame: (Long) -> R) = withFrameNanos(onFrame)
/**
 * The Android View that hosts this input session.
 */
val PlatformTextInputSession.e get() = view
/**
 * Never returns normally; a request that is not a PlatformTextInputMethodRequest makes the cast
 * throw.
 */
suspend fun PlatformTextInputSession.a(request: Any): Nothing = startInputMethod(request as PlatformTextInputMethodRequest)

// androidx.navigation
fun NavController.n() = popBackStack()
/**
 * Forwards the entry to the navigator's prepareForTransition.
 */
fun ComposeNavigator.g(entry: NavBackStackEntry) = prepareForTransition(entry)
/**
 * Pops the entry from the navigator; savedState is passed through to the real call unchanged.
 */
fun ComposeNavigator.e(entry: NavBackStackEntry, savedState: Boolean) = popBackStack(entry, savedState)

// androidx.room (WorkDatabase): the backing-field map
val RoomDatabase.j get() = backingFieldMap

// androidx.compose.animation.core
fun <T> androidx.compose.animation.core.Transition<T>.q(target: T) = updateTarget(target)
/**
 * Sets the transition's play time directly, in nanoseconds.
 */
fun androidx.compose.animation.core.Transition<*>.o(playTimeNanos: Long) { this.playTimeNanos = playTimeNanos }
/**
 * Writes value at index in the one-dimensional animation vector.
 */
fun androidx.compose.animation.core.AnimationVector1D.e(index: Int, value: Float) = set(index, value)
