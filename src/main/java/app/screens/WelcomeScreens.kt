/*
 * Renders WelcomeScreen through the caller's Composer, wrapping both callbacks so their Any?
 * results are dropped into the Unit lambdas the screen takes.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.gallery.ui.WelcomeScreen

/** The welcome route's screen, in the compiled form the route table calls. */
object WelcomeScreens {
    @Suppress("UNCHECKED_CAST")
    fun welcomeScreen(onLanguage: () -> Any?, onLoggedIn: () -> Any?, composer: Composer, changed: Int) {
        val screen: @Composable () -> Unit = { WelcomeScreen({ onLanguage() }, { onLoggedIn() }) }
        (screen as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
