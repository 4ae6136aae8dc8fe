/*
 * Gives short names to library calls: material icons, clipping modifiers, single-element lists,
 * navigation-compose's composable builder, channels, gesture handling, and members of Transition,
 * ContentTransform and MutableScatterMap. Each name forwards straight to the library member it
 * stands for, so callers get that member's own behaviour. The file-wide suppressions allow the
 * unchecked casts and the use of members the libraries keep internal.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gallery.ui

// Minified names that R8 put in this package for libraries: material icons 1.7.6, Compose UI and
// foundation layout 1.7.6, navigation-compose 2.8.5 and kotlin.collections.

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddPhotoAlternate
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

// Material icons; which one each name stands for is a guess from where it is shown.
/** `Icons.Outlined.Close` ("Kaldır", "Kapat"). */
object ob_2 { @JvmStatic fun a(): ImageVector = Icons.Outlined.Close }

/** `Icons.Outlined.Delete` ("Sil"). */
object rb_2 { @JvmStatic fun a(): ImageVector = Icons.Outlined.Delete }

/** `Icons.Outlined.Download` ("İndir"). */
object tb_2 { @JvmStatic fun a(): ImageVector = Icons.Outlined.Download }

/** `Icons.Outlined.AddPhotoAlternate` (the cover placeholder). */
object db_2 { @JvmStatic fun d(): ImageVector = Icons.Outlined.AddPhotoAlternate }

/** `Icons.Outlined.CalendarMonth` (the date row). */
object ib_2 { @JvmStatic fun b(): ImageVector = Icons.Outlined.CalendarMonth }

/** `Icons.Outlined.Lock` (closed, invite-only events). */
object ac { @JvmStatic fun a(): ImageVector = Icons.Outlined.Lock }

/** The cache slot of `Icons.Outlined.ImageNotSupported`; its caller builds the icon into it. */
object ImageNotSupportedIcon { var cached: ImageVector? = null }

/** `Modifier.clip(shape)`. */
object o8_2 { @JvmStatic fun c(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape) }

/** `listOf(element)`. */
object x7_2 { @JvmStatic fun <T> d(element: T): List<T> = listOf(element) }

/** navigation-compose `composable$default(route, arguments, content)`. */
object n0_2 {
    /**
     * Arguments are passed on only when bit 2 of mask is clear and a list was given; otherwise the
     * route gets an empty list. For example, mask 2 with a non-null list still registers no
     * arguments.
     */
    @JvmStatic fun a(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, mask: Int) =
        builder.composable(
            route,
            arguments = if (mask and 2 == 0 && arguments != null) arguments else emptyList(),
            content = r0.fn(content)
        )
}

/** `ColumnScope.weight(weight)`. */
internal fun ColumnScopeInstance.a(weight: Float): Modifier = Modifier.weight(weight)

// okio.BufferedSource
fun okio.BufferedSource.M(sink: okio.Buffer) = readAll(sink)

/** `Channel(capacity)`: bit 1 and 2 of [mask] leave the overflow and undelivered handlers at their defaults. */
object i8_2 {
    // Only capacity and onUndelivered reach Channel, so the overflow strategy is always the
    // default, which suspends. capacity uses Channel's encoding: 0 is a rendezvous channel and -1
    // a conflated one.
    @JvmStatic fun a(capacity: Int, mask: Int, onUndelivered: ((Any?) -> Unit)?) =
        kotlinx.coroutines.channels.Channel<Any?>(capacity, onUndeliveredElement = onUndelivered)
}

/** `PointerInputScope.awaitEachGesture(block)`. */
object k9_2 {
    @JvmStatic suspend fun e(scope: androidx.compose.ui.input.pointer.PointerInputScope, block: Any) = a8.k9_2.e(scope, block)
}

/** `Modifier.clipToBounds()` (guess: AnimatedContent clips its contents while sizes animate). */
fun contentBoundsModifier(modifier: Modifier): Modifier = modifier.then(Modifier.clipToBounds())

// androidx.compose.animation.core.Transition (transitionState.currentState, targetState, segment)
val <T> androidx.compose.animation.core.Transition<T>.a get() = this
/**
 * c gives the state the transition is in now. d wraps the target state in a State whose value is
 * read fresh on every access, so it follows changes of target.
 */
fun <T> androidx.compose.animation.core.Transition<T>.c(): T = currentState
val <T> androidx.compose.animation.core.Transition<T>.d: androidx.compose.runtime.State<T>
    get() = object : androidx.compose.runtime.State<T> {
        override val value: T get() = targetState
    }
fun <T> androidx.compose.animation.core.Transition<T>.f() = segment

// androidx.compose.animation.ContentTransform
val androidx.compose.animation.ContentTransform.d get() = sizeTransform

// androidx.collection.MutableScatterMap
val androidx.collection.MutableScatterMap<*, *>.e get() = size
/**
 * b tests for a key. a, i and e(key) below forward to clear, set and get: set inserts or replaces,
 * and get returns null when the key is absent. The property e above is the entry count.
 */
fun <K> androidx.collection.MutableScatterMap<K, *>.b(key: K) = contains(key)
fun androidx.collection.MutableScatterMap<*, *>.a() = clear()
fun <K, V> androidx.collection.MutableScatterMap<K, V>.i(key: K, value: V) = set(key, value)
fun <K, V> androidx.collection.MutableScatterMap<K, V>.e(key: K) = get(key)
