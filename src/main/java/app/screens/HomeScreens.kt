/*
 * Builds the home screen: a pull-to-refresh list with the user's greeting, the entry actions and
 * the event lists, fed by shared states that the loaders fill. LoadSuspend runs once on entry and
 * PermissionLauncher on each pull; both write loading, owned, joined and error, and error is then
 * turned into message for the list.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.MomentsApi
import app.compose.HomeActions
import app.compose.LoadSuspend
import app.compose.PermissionLauncher
import app.compose.UserCardLambda
import app.gallery.ui.PathSanitizer
import app.navigation.NavHostContent
import com.quareno.android.data.Event
import com.quareno.android.data.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/** The `home` route's screen. */
object HomeScreens {
    @JvmStatic
    fun homeScreen(nav: NavController, composer: Composer, changed: Int) = r0.compiled(composer) { HomeScreen(nav) }
}

/**
 * Greeting (UserCardLambda 0), the ways in, then "Etkinliklerim" and "Katıldıklarım" (NavHostContent
 * kind 3), loaded on entry (LoadSuspend) and on pull to refresh (PermissionLauncher kind 2).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(nav: NavController) {
    val context = LocalContext.current
    val api = remember { MomentsApi.get(context) }
    val scope = rememberCoroutineScope()
    // The loader's slots: loading, hosted events (null until loaded), joined events, error.
    val loading = remember { mutableStateOf(false) }
    val owned = remember { mutableStateOf<Any?>(null) }
    val joined = remember { mutableStateOf<Any?>(emptyList<Event>()) }
    val error = remember { mutableStateOf<Throwable?>(null) }
    val message = remember { mutableStateOf<Any?>(null) }
    // The saved user is decoded once when the screen enters; unknown JSON fields are ignored, no
    // saved user gives null, and malformed JSON throws.
    val user = remember { api.prefs.getString("user")?.let { Json { ignoreUnknownKeys = true }.decodeFromString<User>(it) } }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, LoadSuspend(scope, api, loading, owned, joined, error, null) as suspend CoroutineScope.() -> Unit)
    // Reruns each time the error changes: an IOException becomes the unreachable-server text,
    // another exception gives its own message, and a cleared error or a non-Exception throwable
    // clears the message.
    LaunchedEffect(error.value) { message.value = (error.value as? Exception)?.let(PathSanitizer::messageFor) }
    // The refresh indicator follows the loaders' loading flag, so it shows until they set the flag
    // back.
    PullToRefreshBox(
        isRefreshing = loading.value,
        onRefresh = { PermissionLauncher(scope, api, loading, owned, joined, error).invoke() },
        modifier = Modifier.fillMaxSize().statusBarsPadding(),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item { UserCardLambda(0, user).invoke(this, currentComposer, 0) }
            item { HomeActions(nav) }
            // Adds the list's remaining items from message and the two event lists.
            NavHostContent(nav, message, owned, joined).invoke(this)
        }
    }
}
