/*
 * Provides composable content for the welcome and profile routes, selected by kind. Each branch
 * caches its click callbacks in the composition, rebuilding keyed ones only when the objects they
 * capture change, then hands them to the screen function. NavHostContent creates the welcome form
 * with firstState as state and secondState as extra, and the profile form with the view model and
 * secondState.
 */
package app.navigation

import app.actions.ViewModelAction
import app.screens.ProfileScreens
import app.screens.WelcomeScreens
import app.viewmodel.MainViewModel
import m4.c0_2
import r0.s0_2
import androidx.compose.runtime.Composer

/** Content of the welcome and profile routes; [kind] selects which one. */
class RouteContent :
    ea.g_2 {
    val kind: Int
    /**
     * A state holder for kind 0 and a MainViewModel for kind 1; each branch casts it to the
     * matching type.
     */
    val extra: Any?
    val navController: c0_2
    val state: s0_2<Any?>

    constructor(viewModel: MainViewModel, navController: c0_2, state: s0_2<Any?>) {
        kind = 1
        extra = viewModel
        this.navController = navController
        this.state = state
    }

    constructor(navController: c0_2, state: s0_2<Any?>, extra: s0_2<Any?>) {
        kind = 0
        this.navController = navController
        this.state = state
        this.extra = extra
    }

    override fun b(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        when (kind) {
            0 -> {
                val composer = o2 as Composer
                composer.startReplaceGroup(5004770)
                var first = composer.rememberedValue()
                val empty: Any = Composer.Empty
                // This callback has no keys, so it is created once and kept even if state later
                // refers to another holder.
                if (first === empty) {
                    first = StateCallback(state, 3)
                    composer.updateRememberedValue(first)
                }
                val onFirst = first as ea.a_2
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1633490746)
                val navController = this.navController
                val changed = composer.changedInstance(navController)
                val extraState = extra as s0_2<Any?>
                var second = composer.rememberedValue()
                // The welcome click is rebuilt only when navController changes; a new extra state
                // alone does not rebuild it. As a NavigationClick of kind 0, it sets extra to true
                // and navigates home.
                if (changed || second === empty) {
                    second = NavigationClick(navController, extraState)
                    composer.updateRememberedValue(second)
                }
                val onSecond = second as ea.a_2
                composer.endReplaceGroup()
                WelcomeScreens.welcomeScreen(onFirst, onSecond, composer, 6)
                return Unit
            }
            else -> {
                val composer = o2 as Composer
                composer.startReplaceGroup(-1746271574)
                val viewModel = extra as MainViewModel
                val changed = composer.changedInstance(viewModel)
                val navController = this.navController
                // The profile action is rebuilt when either the view model or the navController
                // instance changes.
                val invalid = changed or composer.changedInstance(navController)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ViewModelAction(viewModel, navController, state, 1)
                    composer.updateRememberedValue(onClick)
                }
                val onClickAction = onClick as ea.a_2
                composer.endReplaceGroup()
                ProfileScreens.profileScreen(onClickAction, composer, 0)
                return Unit
            }
        }
    }
}
