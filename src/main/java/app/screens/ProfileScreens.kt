/*
 * Builds the profile tab: a scrolling column of account, language, settings and legal entries
 * under a top bar, plus two overlays driven by local flags. languages opens the shared
 * LanguageSheet, and logout opens a confirmation dialog whose confirm button runs DispatchTask
 * with onLogout. LanguageSheet wraps the language picker in a bottom sheet that calls close when
 * dismissed.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.PrivacyTip
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.api.MomentsApi
import app.compose.ToolbarLambdas
import app.compose.UserCardLambda
import app.event.SettingsLauncher
import app.gallery.ui.StringResources
import app.gallery.ui.UiComponents
import app.gallery.ui.ActionCard.actionCardIcon
import app.localization.LanguageStore
import app.sync.DispatchTask
import app.ui2.ShareComposables
import com.quareno.android.data.User
import kotlinx.serialization.json.Json
import r0.compiled

/** The `profile` route's screen, called in compiled form with the log-out action. */
object ProfileScreens {
    @JvmStatic fun profileScreen(onLogout: () -> Any?, composer: Composer, changed: Int) =
        compiled(composer) { ProfileScreen(onLogout) }
}

/**
 * The signed-in account, the language, the settings and legal links, and logging out: it asks first,
 * then stops every sync on this phone and runs [onLogout].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(onLogout: () -> Any?) {
    val context = LocalContext.current
    // Read once from the saved preferences when the screen enters; a later change to the saved
    // user isn't picked up until the screen enters again.
    val user = remember {
        MomentsApi.get(context).prefs.getString("user")?.let { Json { ignoreUnknownKeys = true }.decodeFromString<User>(it) }
    }
    val languages = remember { mutableStateOf(false) }
    val logout = remember { mutableStateOf(false) }
    // Adapts a compiled-form lambda to a TextButton's content slot by passing it the row scope and
    // the current composer.
    fun label(lambda: ComposableLambda): @Composable RowScope.() -> Unit = { lambda(this, currentComposer, 0) }

    Column(Modifier.fillMaxSize()) {
        UiComponents.TopBar(StringResources.localized("Profil"), null)
        // weight(1f) gives the scrolling column the height left under the top bar, so it scrolls
        // instead of running past the screen.
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            UiComponents.SectionCard { UserCardLambda(1, user).invoke(this, currentComposer, 0) }
            // The language row shows the current language's own name and reads the state during
            // composition, so it updates when the choice changes.
            actionCardIcon(Modifier, Icons.Outlined.Language, StringResources.localized("Dil"),
                LanguageStore.current().displayName, true) { languages.value = true }
            actionCardIcon(Modifier, Icons.Outlined.Notifications, StringResources.localized("Bildirim ayarları"),
                null, true, SettingsLauncher(context, 4))
            actionCardIcon(Modifier, Icons.Outlined.PrivacyTip, StringResources.localized("Gizlilik Politikası"),
                null, true, SettingsLauncher(context, 2))
            actionCardIcon(Modifier, Icons.Outlined.Description, StringResources.localized("Kullanım Koşulları"),
                null, true, SettingsLauncher(context, 3))
            TextButton({ SettingsLauncher(context, 5)() }, Modifier.fillMaxWidth(), content = label(ToolbarLambdas.lambda1))
            // The log-out button only raises the flag; nothing is stopped until the dialog is
            // confirmed.
            TextButton({ logout.value = true }, Modifier.fillMaxWidth(), content = label(ToolbarLambdas.lambda2))
        }
    }
    // Closing the sheet clears the flag, which removes the sheet on the next composition.
    if (languages.value) LanguageSheet { languages.value = false }
    if (logout.value) {
        // Dismissing by tapping outside or with the cancel button only clears the flag; confirming
        // hands onLogout and the flag to DispatchTask.
        AlertDialog(
            onDismissRequest = { logout.value = false },
            confirmButton = { TextButton({ DispatchTask(context, onLogout, logout, 8)() }, content = label(ToolbarLambdas.lambda2)) },
            dismissButton = { TextButton({ logout.value = false }, content = label(ToolbarLambdas.lambda3)) },
            title = { ToolbarLambdas.lambda4.invoke(currentComposer, 0) },
            text = { ToolbarLambdas.lambda5.invoke(currentComposer, 0) },
        )
    }
}

/** The language sheet (ShareComposables kind 1); [close] runs when it is dismissed or a language is chosen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageSheet(close: () -> Unit) {
    val context = LocalContext.current
    // Wraps close in the function type that ShareComposables expects.
    val onClose = object : ea.a_2 { override fun invoke() = close() }
    // close goes both to the sheet's dismiss request and to the picker, so either path ends the
    // same way.
    ModalBottomSheet(close) { ShareComposables(1, context, onClose).a(this, currentComposer, 0) }
}
