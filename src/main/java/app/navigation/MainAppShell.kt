package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.api.ApiException
import app.api.MomentsApi
import app.ui2.ShareComposables

/**
 * The navigation host: it starts on home when signed in and on welcome otherwise. Signing in on
 * welcome reports the signed-in state and goes home; a session the server refuses (401) asks for
 * a new sign-in. Welcome's language button raises [languageDialog], which shows the language sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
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
    val loggedIn = remember { mutableStateOf<Any?>(isLoggedIn) }
    LaunchedEffect(loggedIn.value) { onLoggedInChange(loggedIn.value as Boolean) }
    LaunchedEffect(isLoggedIn) {
        if (isLoggedIn && (runCatching { api.getEventLists() }.exceptionOrNull() as? ApiException)?.code == 401) onReauthRequired()
    }
    // The routes are the route table's (NavHostContent kind 0): welcome, the tabs and the event screens.
    NavHost(navController, startDestination = if (isLoggedIn) "home" else "welcome", modifier = Modifier.padding(contentPadding)) {
        NavHostContent(navController, languageDialog, loggedIn, api, 0).invoke(this)
    }
    if (languageDialog.value == true) {
        val context = LocalContext.current
        val close = object : ea.a_2 { override fun invoke() { languageDialog.value = false } }
        ModalBottomSheet({ languageDialog.value = false }) { ShareComposables(1, context, close).a(this, currentComposer, 0) }
    }
}
