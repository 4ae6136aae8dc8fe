/*
 * Reports how many media items failed to send, adds the detail text when one is given, and offers
 * a retry button whose SendErrorAction gets the context, media name, database, pending and failed
 * states and the dialog state.
 */
package app.compose

import android.content.Context
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.gallery.ui.stringResource
import app.sync.LocalEvent
import app.sync.SyncDatabase
import app.ui.compose.Colors

/** Gönderilemeyen medya sayısını, varsa ayrıntıyı ve bir buton gösterir. */
@Composable
fun SendErrorCard(
    errorCount: Int,
    detail: String?,
    context: Context,
    mediaName: String,
    retryAction: SyncDatabase,
    pendingState: MutableState<LocalEvent?>,
    failedState: MutableState<Map<String, Int>>,
    dialogState: MutableIntState
) {
    Text(
        stringResource("{0} medya gönderilemedi", errorCount),
        color = Colors.Error,
        style = MaterialTheme.typography.titleMedium
    )
    // A null detail shows no second line.
    detail?.let {
        Text(it, color = Colors.TextMuted, style = MaterialTheme.typography.bodySmall)
    }
    Button(
        onClick = remember(context, mediaName, retryAction) {
            // Remembered on the context, media name and database only; the three states are handed
            // over as objects.
            SendErrorAction(context, mediaName, retryAction, pendingState, failedState, dialogState, 2)
        }
    ) {
        Text(stringResource("Tekrar dene"))
    }
}
