package app.compose

import com.quareno.android.data.Event

/**
 * Variant 0 opens the event's gallery route; any other variant opens its guest route (the sync
 * screen) in place of the screens above home.
 */
class EventRequestAction(val api: m4.c0_2, val event: Event, val variant: Int) : () -> Any {
    override fun invoke(): Any = when (variant) {
        0 -> {
            m4.c0_2.m(api, "gallery/" + event.id, null, 6)
            Unit
        }
        else -> {
            api.navigate("guest/" + event.id) { popUpTo("home") }
            Unit
        }
    }
}
