package app.sync

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.api.MomentsApi
import app.compose.UiController
import app.gallery.ui.MediaActions
import app.gallery.ui.MediaItemMapper
import app.gallery.ui.PathSanitizer
import app.localization.LanguageOption
import app.localization.LanguageStore
import app.ui.ScreenActions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import com.quareno.android.data.AppVersion
import com.quareno.android.data.MediaItem
import com.quareno.android.sync.LiveSyncService
import java.io.FileNotFoundException

/** Runs one of several actions, selected by [caseIndex], on the three captured values. */
class DispatchTask(
    val first: Any,
    val second: Any,
    val third: Any,
    val caseIndex: Int,
) : () -> Any {
    /**
     * The casts are unchecked, so a caseIndex paired with arguments of the wrong types fails with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Each case expects its own types for first, second and third. Any index outside 0..7 runs
        // the last branch.
        when (caseIndex) {
            0 -> {
                val openInputStream = (first as MediaUploader).context.contentResolver.openInputStream(second as Uri)
                // openInputStream can return null. That becomes a FileNotFoundException naming the
                // queue item's uri instead of a null result.
                return openInputStream ?: throw FileNotFoundException((third as QueueItem).uri)
            }
            1 -> {
                (first as MomentsApi).storage.put("token", null)
                (first as MomentsApi).storage.put("user", null)
                (third as MutableState<Boolean>).value = false
                (second as NavController).navigate("welcome") {
                    // Popping up to 0 inclusively empties the back stack, so Back cannot return to
                    // screens shown before token and user were cleared.
                    popUpTo(0) { inclusive = true }
                }
                return Unit
            }
            2 -> {
                (third as MutableState<AppVersion?>).value = null
                val uri = Uri.parse((second as AppVersion).url)
                (first as Context).startActivity(Intent(Intent.ACTION_VIEW, uri))
                return Unit
            }
            3 -> {
                val context = first as Context
                val language = second as LanguageOption
                context.getSharedPreferences("moments_settings", Context.MODE_PRIVATE)
                    .edit()
                    .putString("lang", language.code)
                    .apply()
                // Channels are recreated and a refresh requested only after LanguageStore already
                // holds the new language.
                LanguageStore.current.value = language
                EventSync.createChannels(context)
                LiveSyncService.refreshRequests.tryEmit(Unit)
                (third as () -> Unit).invoke()
                return Unit
            }
            4 -> {
                ScreenActions.submit(
                    first as MutableState<String>,
                    second as UiController,
                    third as MutableState<Boolean>,
                )
                return Unit
            }
            5 -> {
                // Scan a QR join code with the Google code scanner; second handles the scanned
                // barcode (ScreenCallbacks 0: the join route, or "not an invitation").
                val onScanned = second as (Any?) -> Any
                val dialogState = third as MutableState<Boolean>
                val options = GmsBarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                    .build()
                GmsBarcodeScanning.getClient(first as Context, options)
                    .startScan()
                    .addOnSuccessListener { barcode ->
                        dialogState.value = false
                        onScanned(barcode)
                    }
                    .addOnFailureListener { dialogState.value = true }
                // The scan completes asynchronously, so this returns before any listener runs.
                return Unit
            }
            6 -> {
                val code = PathSanitizer.sanitize((second as State<String>).value)
                if (code != null) {
                    (third as MutableState<Boolean>).value = false
                    (first as NavController).navigate("join/" + code)
                }
                return Unit
            }
            7 -> {
                MediaActions.share(
                    first as Context,
                    MediaItemMapper.map(second as MediaItem),
                    third as String,
                )
                return Unit
            }
            else -> {
                val context = first as Context
                // Every joined event is stopped before the flag is cleared and the callback runs.
                for (event in SyncState.status(context).getAllJoinedSync(null, null)) {
                    EventSync.stopSync(context, event.id)
                }
                (third as MutableState<Boolean>).value = false
                (second as () -> Unit).invoke()
                return Unit
            }
        }
    }
}
