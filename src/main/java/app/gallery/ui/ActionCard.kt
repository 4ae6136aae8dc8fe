package app.gallery.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.screens.HomeScreens

object ActionCard {
    /** The `home` route's screen as SwitchScreen 1 calls it. */
    @JvmStatic
    fun ActionCardContent(nav: NavController, composer: Composer, changed: Int) = HomeScreens.homeScreen(nav, composer, changed)
}
