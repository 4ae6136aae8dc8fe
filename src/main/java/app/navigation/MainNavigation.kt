/*
 * Builds the main screen from the login state, the current navigation route and an optional update
 * offer, all held in remembered Compose state. A pending deep-link target waits until the user is
 * logged in, is then opened and is reported as consumed. The bottom bar appears only when logged
 * in, and switches tabs while saving and restoring each tab's back stack. The re-login sheet and
 * the update dialog are drawn after the Scaffold, so they appear on top of it.
 */
package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import app.api.MomentsApi
import app.event.Destination
import app.theme.AppColors
import app.ui.EphemeralLoginSheet
import app.ui.localized

import com.quareno.android.data.AppVersion

/**
 * Each route is both the navigation target of its bar item and the value compared with the current
 * route to mark it selected; labels are lambdas, so they are read again on every recomposition.
 */
val tabs: List<Tab> = listOf(
    Tab("home", { "Ana Sayfa" }, Icons.Outlined.Home), // Home
    Tab("media", { "Medya" }, Icons.Outlined.PhotoLibrary), // PhotoLibrary
    Tab("profile", { "Profil" }, Icons.Outlined.Person), // Person
)

/**
 * Ana ekran: alt sekme çubuğu, sekme içeriği, yeniden giriş sayfası ve sürüm güncelleme uyarısı.
 */
@Composable
fun MainContent(
    target: Destination?,
    onTargetConsumed: () -> Unit,
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val api = remember { MomentsApi.get(context) }
    val navController = rememberNavController()

    // Read from prefs only once per composition; afterwards it changes only through
    // onLoggedInChange from the shell.
    var isLoggedIn by remember { mutableStateOf(api.prefs.getString("token") != null) }
    var showReauth by remember { mutableStateOf(false) }
    var optionalUpdateVersion by remember { mutableStateOf<AppVersion?>(null) }

    // Açılışta sürüm denetimi: yeni sürüm varsa güncelleme uyarısı gösterilir.
    LaunchedEffect(Unit) {
        // The key is Unit, so the check runs once while this composable stays composed; a null
        // result leaves the dialog hidden.
        optionalUpdateVersion = MomentsApi.checkAppVersion()
    }

    // Collected as state, so every navigation recomposes the bar and moves the selected highlight;
    // it is null until the graph has an entry.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route

    // Deep-link / push hedefine oturum açıkken gidilir.
    LaunchedEffect(target, isLoggedIn) {
        // While logged out, the target is kept rather than dropped; because isLoggedIn is a key,
        // logging in reruns this effect and opens it.
        if (isLoggedIn) {
            when (target) {
                is Destination -> navController.navigate(target.route)
                null -> {}
            }
            // Called on each run while logged in, even with a null target, so the caller can clear
            // its pending value.
            onTargetConsumed()
        }
    }

    Scaffold(
        bottomBar = {
            if (isLoggedIn) NavigationBar {
                tabs.forEach { tab ->
                    NavigationBarItem(
                        selected = currentRoute == tab.route,
                        onClick = {
                            navController.navigate(tab.route) {
                                // Pops back to the graph's start destination and saves the popped
                                // tab's state, so tab stacks don't pile up on each other.
                                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                // Tapping the tab already on top does not push a second copy.
                                launchSingleTop = true
                                // Brings back the state saved when this tab was last left, such as
                                // its inner back stack.
                                restoreState = true
                            }
                        },
                        icon = { Icon(tab.icon, contentDescription = tab.label()) },
                        label = { Text(tab.label()) },
                    )
                }
            }
        },
        containerColor = AppColors.Background,
    ) { padding ->
        MainAppShell(
            navController = navController,
            api = api,
            contentPadding = padding,
            isLoggedIn = isLoggedIn,
            onLoggedInChange = { isLoggedIn = it },
            onReauthRequired = { showReauth = true },
        )
    }

    // ─── Yeniden giriş ───
    if (showReauth) {
        EphemeralLoginSheet(
            onDismiss = { showReauth = false },
        )
    }

    // ─── İsteğe bağlı güncelleme uyarısı ───
    optionalUpdateVersion?.let { version ->
        AlertDialog(
            onDismissRequest = { optionalUpdateVersion = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        val updateUrl = version.url
                        if (updateUrl != null) {
                            // The new-task flag lets startActivity work when the context is not an
                            // Activity; when the version has no URL, the dialog simply closes.
                            val intent = android.content.Intent(
                                android.content.Intent.ACTION_VIEW,
                                android.net.Uri.parse(updateUrl),
                            ).apply { addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK) }
                            context.startActivity(intent)
                        }
                        optionalUpdateVersion = null
                    },
                ) { Text(localized("Güncelle"), color = AppColors.Accent) }
            },
            dismissButton = {
                TextButton(onClick = { optionalUpdateVersion = null }) {
                    Text(localized("Sonra"), color = AppColors.TextSecondary)
                }
            },
            title = { Text(localized("Güncelleme Mevcut")) },
            text = { Text(localized("Yeni bir sürüm mevcut. Güncellemek ister misiniz?")) },
            containerColor = AppColors.Surface,
        )
    }
}
