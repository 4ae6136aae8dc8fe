/*
 * Renders an event's card body by passing a composable block and the composer to compiled.
 */
package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import app.compose.EventCardContent
import com.quareno.android.data.Event
import r0.compiled

/** An event's card body in compiled form (SwitchLambda kind 1): the list row of the event. */
object EventContent {
    /**
     * EventCardContent(2, event) returns a function, which is applied to the Column's scope; the
     * changed flags are not passed on.
     */
    fun render(event: Event, composer: Composer, changed: Int) = compiled(composer) { Column { EventCardContent(2, event)(this) } }
}
