/*
 * Picks the screen composable for one navigation destination by kind and passes it the shared
 * navController. Cases 0 to 3, 7 and the default also read string arguments from the back-stack
 * entry; cases 4 to 6 need only the composer. NavHostContent's kind 0 builds one of these per
 * route, so the kind values here must match the route patterns registered there.
 */
package app.navigation

import app.compose.CreateScreens
import app.compose.SetupScreens
import app.screens.EventScreens
import app.screens.GuestScreens
import app.screens.HomeScreens
import app.screens.MediaScreens
import app.screens.SelectScreens
import m4.c0_2
import androidx.compose.runtime.Composer

/** Screen content of the navigation routes; [kind] selects the screen. */
class ComposableRoute(
    val navController: c0_2,
    val kind: Int
) :
    ea.g_2 {
    /**
     * o1 is the back-stack entry and o2 the composer; o and o3 are not read. Every branch returns
     * Unit.
     */
    override fun b(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        when (kind) {
            0 -> {
                val entry = o1 as m4.l_2
                val composer = o2 as Composer
                // Both the arguments from entry.c() and the named value are asserted non-null, so
                // a route reached without its argument throws NullPointerException here.
                val arguments = entry.c()!!
                val code = arguments.getString("code")!!
                val editArguments = entry.c()!!
                val edit = editArguments.getBoolean("edit")
                // The setup screen gets both the path value code and the query value edit from the
                // same arguments.
                SetupScreens.setupScreen(navController, code, edit, composer, 0)
                return Unit
            }
            1 -> {
                val entry = o1 as m4.l_2
                val composer = o2 as Composer
                val arguments = entry.c()!!
                val id = arguments.getString("id")!!
                GuestScreens.guestScreen(navController, id, composer, 0)
                return Unit
            }
            2 -> {
                val entry = o1 as m4.l_2
                val composer = o2 as Composer
                val arguments = entry.c()!!
                val id = arguments.getString("id")!!
                SelectScreens.selectScreen(navController, id, composer, 0)
                return Unit
            }
            3 -> {
                val entry = o1 as m4.l_2
                val composer = o2 as Composer
                val arguments = entry.c()!!
                val id = arguments.getString("id")!!
                MediaScreens.galleryScreen(navController, id, composer, 0)
                return Unit
            }
            4 -> {
                val composer = o2 as Composer
                HomeScreens.homeScreen(navController, composer, 0)
                return Unit
            }
            5 -> {
                val composer = o2 as Composer
                MediaScreens.mediaScreen(navController, composer, 0)
                return Unit
            }
            6 -> {
                val composer = o2 as Composer
                CreateScreens.createScreen(navController, composer, 0)
                return Unit
            }
            7 -> {
                val entry = o1 as m4.l_2
                val composer = o2 as Composer
                val arguments = entry.c()!!
                val id = arguments.getString("id")!!
                EventScreens.eventScreen(navController, id, composer, 0)
                return Unit
            }
            else -> {
                val entry = o1 as m4.l_2
                val composer = o2 as Composer
                val arguments = entry.c()!!
                val code = arguments.getString("code")!!
                SetupScreens.joinScreen(navController, code, composer, 0)
                return Unit
            }
        }
    }
}
