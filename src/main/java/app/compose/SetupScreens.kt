/*
 * Adapts the join and set-up composables for callers that pass a Composer and a change mask
 * themselves. It also gives home two ways into an invitation: scanning a QR code, or typing a code
 * into a dialog. Scanning goes through DispatchTask with a ScreenCallbacks that writes into a
 * notice state shown under the buttons. Typing keeps the code and the dialog flag in state and
 * hands both to DispatchTask on confirm. handleResult casts its untyped states back to Boolean
 * states before refreshing them.
 */
package app.compose

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.gallery.ui.StringResources
import app.gallery.ui.UiComponents
import app.sync.DispatchTask

/** The join routes as the route table calls them (`join/{code}`, `setup/{code}?edit={edit}`), and the ways in from home. */
object SetupScreens {
    /**
     * joinScreen and setupScreen only wrap the screen composables in render with the given
     * composer.
     */
    fun joinScreen(nav: NavController, code: String, composer: Composer, changed: Int) =
        render(composer) { PermissionScreens.EventInviteScreen(nav, code) }

    fun setupScreen(nav: NavController, code: String, edit: Boolean, composer: Composer, changed: Int) =
        render(composer) { PermissionScreens.SyncModeScreen(nav, code, edit) }

    /** After a permission request: the states are read again. */
    @Suppress("UNCHECKED_CAST")
    fun handleResult(ctx: Context, granted: MutableState<*>, asked: MutableState<*>, rationale: MutableState<*>) =
        PermissionScreens.refreshPermissionStates(ctx, granted as MutableState<Boolean>, asked as MutableState<Boolean>, rationale as MutableState<Boolean>)

    /** Scan an invitation's QR code (DispatchTask 5, result in ScreenCallbacks 0) or type its code (DispatchTask 6). */
    @Composable
    fun InviteEntry(nav: NavController) {
        val context = LocalContext.current
        val dialog = remember { mutableStateOf(false) }
        // The code is remembered outside the dialog's if, so typed text is still there when the
        // dialog opens again.
        val code = remember { mutableStateOf("") }
        // ScreenCallbacks receives the notice state as Any?, but it is read back as String, so it
        // may only ever hold a String or null.
        val notice = remember { mutableStateOf<Any?>(null) }
        UiComponents.ActionButton(
            StringResources.localized("QR kodu okut"),
            { DispatchTask(context, ScreenCallbacks(0, nav, notice), dialog, 5).invoke() },
            icon = Icons.Outlined.QrCodeScanner,
        )
        TextButton(onClick = { dialog.value = true }, content = row(SetupLambdas.lambda1))
        UiComponents.BadgeText(notice.value as String?)
        // The dialog exists only while dialog is true. Confirm hands nav, code and dialog to
        // DispatchTask with 6 and does not close the dialog itself.
        if (dialog.value) {
            AlertDialog(
                onDismissRequest = { dialog.value = false },
                text = {
                    OutlinedTextField(
                        code.value, { code.value = it }, singleLine = true,
                        label = r0.fn(SetupLambdas.lambda7), placeholder = r0.fn(SetupLambdas.lambda8),
                    )
                },
                confirmButton = { TextButton(onClick = { DispatchTask(nav, code, dialog, 6).invoke() }, content = row(SetupLambdas.lambda5)) },
                dismissButton = { TextButton(onClick = { dialog.value = false }, content = row(SetupLambdas.lambda6)) },
            )
        }
    }

    private fun row(label: Any) = r0.fn<@Composable RowScope.() -> Unit>(label)

    /** Renders a screen inside a caller that passes its composer itself. */
    private fun render(composer: Composer, screen: @Composable () -> Unit) = r0.compiled(composer, screen)
}

/** The on-screen keyboard of a text field (DispatchTask 4). */
typealias UiController = androidx.compose.ui.platform.SoftwareKeyboardController
