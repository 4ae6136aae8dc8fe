/*
 * Shows a bottom sheet with a title, an error line and one Google button. Pressing the button
 * marks the sheet busy, clears any earlier error and starts sign-in with a scope tied to this
 * composition. Success clears busy and closes the sheet through onDismiss. Failure clears busy and
 * shows the message, so the user can press again.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.gallery.ui.UiComponents
import app.gallery.ui.signInWithGoogle

/** Re-login sheet for an expired session: signs in with Google again and closes on success. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EphemeralLoginSheet(onDismiss: () -> Unit) {
    val context = LocalContext.current
    // This scope is cancelled when the sheet leaves composition; it is handed to signInWithGoogle.
    val scope = rememberCoroutineScope()
    // remember keeps busy and error across recompositions only, so a sheet shown anew starts idle
    // with no error.
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // A swipe down or a tap outside calls onDismiss directly, even while sign-in is still busy.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(localized("Moments oturumu kapandı"), style = MaterialTheme.typography.titleLarge)
            // error is null until a sign-in fails, and BadgeText receives that null as is.
            UiComponents.BadgeText(error)
            UiComponents.SwitchItem(title = localized("Google ile devam et"), loading = busy, onClick = {
                busy = true
                error = null
                signInWithGoogle(scope, context, onSuccess = { busy = false; onDismiss() }, onError = { busy = false; error = it })
            })
        }
    }
}
