/*
 * Variant 0 sends an event route to m4.c0_2.m; any other variant moves the step state back one
 * step or calls api.n().
 */
package app.compose

import com.quareno.android.data.Event

class EventJoinAction(val isGuest: Boolean, val api: m4.c0_2, val target: Any, val variant: Int) : () -> Any {
    override fun invoke(): Any = when (variant) {
        0 -> {
            val event = target as Event
            val guest = isGuest
            val navController = api
            // Guests are routed by event id, everyone else by event code.
            val route = if (guest) "guest/" + event.id else "join/" + event.code
            m4.c0_2.m(navController, route, null, 6)
            Unit
        }
        else -> {
            // For a guest, step 2 calls api.n() instead of going back to step 1.
            val stepState = target as r0.w0_2
            // Go one step back, or leave the screen from the first step
            if (stepState.h() == 3) stepState.i(2)
            else if (stepState.h() == 2 && !isGuest) stepState.i(1)
            else api.n()
            Unit
        }
    }
}
