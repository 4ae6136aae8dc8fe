/*
 * Wires the route table into a NavHost and keeps two flags that the routes write: languageDialog
 * and loggedIn. Changes to loggedIn go out through onLoggedInChange, and a session check against
 * the server runs whenever isLoggedIn becomes true.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.api.ApiException
import app.api.MomentsApi
import app.screens.LanguageSheet

/**
 * The navigation host: it starts on home when signed in and on welcome otherwise. Signing in on
 * welcome reports the signed-in state and goes home; a session the server refuses (401) asks for
 * a new sign-in. Welcome's language button raises [languageDialog], which shows the language sheet.
 */
@Composable
fun MainAppShell(
    navController: NavHostController,
    api: MomentsApi,
    contentPadding: PaddingValues,
    isLoggedIn: Boolean,
    onLoggedInChange: (Boolean) -> Unit,
    onReauthRequired: () -> Unit,
) {
    val languageDialog = remember { mutableStateOf<Any?>(false) }
    // Seeded once from isLoggedIn; later changes to the parameter don't reset it, and only the
    // routes write it.
    val loggedIn = remember { mutableStateOf<Any?>(isLoggedIn) }
    // This also fires on the first composition, so the caller hears the initial value once.
    LaunchedEffect(loggedIn.value) { onLoggedInChange(loggedIn.value as Boolean) }
    LaunchedEffect(isLoggedIn) {
        // Any failure other than an ApiException with code 401, such as a network error, is
        // ignored here.
        if (isLoggedIn && (runCatching { api.getEventLists() }.exceptionOrNull() as? ApiException)?.code == 401) onReauthRequired()
    }
    // The routes are the route table's (NavHostContent kind 0): welcome, the tabs and the event screens.
    NavHost(navController, startDestination = if (isLoggedIn) "home" else "welcome", modifier = Modifier.padding(contentPadding)) {
        NavHostContent(navController, languageDialog, loggedIn, api, 0).invoke(this)
    }
    if (languageDialog.value == true) LanguageSheet { languageDialog.value = false }
}
