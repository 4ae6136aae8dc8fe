/*
 * Supplies the home list's item bodies as plain function objects that enter composition: an error
 * header, one card per event with its tap target, and an invitee chip's label and close icon. Each
 * object keeps its inputs from construction and reads them only when invoked.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.gallery.ui.UiComponents
import com.quareno.android.data.Event

// The home list's items, as the lazy-list bodies (NavHostContent kind 3, EventScreenEffect kind 1)
// add them.

/** The list's first item: the load error, if there is one. */
class HeaderItemContent(private val error: MutableState<Any?>, val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        // error.value is read during composition, so a new error recomposes the header; a value
        // that is neither a String nor null throws.
        r0.compiled(composer as Composer) { UiComponents.BadgeText(error.value as String?) }
        return Unit
    }
}

/**
 * Row [index] of an event list: the event's card (EventCardContent 2). A tap opens a hosted event
 * (kinds 0 and 2) as `event/{id}`, a joined one as `guest/{id}`, or else `join/{code}`.
 */
class EventItemLambda(private val events: List<*>, private val nav: m4.c0_2, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any {
        // index must lie within events and point at an Event, or the lookup or cast throws.
        val event = events[index as Int] as Event
        // Even kinds, such as 0 and 2, use EventNavigation; odd kinds use EventJoinAction, which
        // also gets event.joined. The target is chosen outside composition, once per invocation.
        val open: () -> Any = if (kind % 2 == 0) EventNavigation(nav, event, 0) else EventJoinAction(event.joined, nav, event, 0)
        r0.compiled(composer as Composer) {
            UiComponents.ClickableCard(onClick = { open() }) {
                Column(Modifier.padding(14.dp)) { EventCardContent(2, event)(this) }
            }
        }
        return Unit
    }
}

typealias ListRowContent = EventItemLambda

/** An invitee chip's label (UserCardLambda 2): the e-mail address. */
class LabelLambda(private val text: String, val kind: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        r0.compiled(composer as Composer) { Text(text) }
        return Unit
    }
}

/**
 * trailingIcon is one shared lambda with no state, so every chip reuses it.
 */
object ChipSingletons {
    /** An invitee chip's trailing icon: tapping the chip removes the address. */
    @JvmField val trailingIcon: @Composable () -> Unit = { Icon(Icons.Default.Close, contentDescription = null) }
}
