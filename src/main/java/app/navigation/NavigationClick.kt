/*
 * Click action for navigation. Kind 0 sets the shared state to true and navigates to "home". Other
 * kinds open the setup route for the Event held in state, with edit=true for kind 1 and edit=false
 * otherwise. When no Event is stored, kinds 1 and above do nothing.
 */
package app.navigation

import app.builders.ConfigLambda
import com.quareno.android.data.Event
import m4.c0_2
import r0.s0_2

class NavigationClick :
    ea.a_2 {
    val kind: Int
    val state: s0_2<Any?>
    val navController: c0_2

    constructor(kind: Int, navController: c0_2, state: s0_2<Any?>) {
        this.kind = kind
        this.state = state
        this.navController = navController
    }

    /**
     * The two-argument form always yields kind 0, which is how RouteContent's welcome branch
     * builds it.
     */
    constructor(navController: c0_2, state: s0_2<Any?>) {
        kind = 0
        this.navController = navController
        this.state = state
    }

    override fun invoke(): Any {
        val kind = this.kind
        val navController = this.navController
        val state = this.state
        when (kind) {
            0 -> {
                val tabs = MainNavigation.tabs
                state.value = true
                navController.k("home", ConfigLambda(14))
                return Unit
            }
            1 -> {
                val value = state.value as Event?
                if (value != null) {
                    val code = value.code
                    // Example: an Event whose code is AB12 opens "setup/AB12?edit=true".
                    c0_2.m(navController, "setup/" + code + "?edit=true", null, 6)
                }
                return Unit
            }
            else -> {
                val value = state.value as Event?
                if (value != null) {
                    val code = value.code
                    c0_2.m(navController, "setup/" + code + "?edit=false", null, 6)
                }
                return Unit
            }
        }
    }
}
