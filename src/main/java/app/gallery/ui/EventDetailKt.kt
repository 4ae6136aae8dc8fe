/*
 * Shows the detail screen for one event. The event is loaded by id through the API in a coroutine,
 * and the screen shows one of three things: a loading indicator, an error, or a scrolling body
 * with cover, info card, QR code, share and save buttons, a media link, a sync entry and an upload
 * count. The top-bar action opens a confirmation dialog. That dialog's confirm content is handed
 * the dialog, deleting and error state holders plus the coroutine scope, so it can close the
 * dialog and report failures itself. A small icon-and-text row and a saveable-remember wrapper are
 * also defined here.
 */
@file:JvmName("EventDetailKt")

package app.gallery.ui

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.Sync
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.MomentsApi
import app.compose.ComposableSingletonsTwo
import app.compose.EventCardContent
import app.compose.SyncToggleContent
import app.json.ActionTask
import app.sync.SyncDatabase
import coil.compose.AsyncImage
import com.quareno.android.data.Event
import kotlinx.coroutines.launch
import sync.SyncRegistry
import theme.AppColors

/**
 * The delete flow needs to share state with code outside this function, so it only works through
 * the holders created below, not through copies of their values.
 */
@Composable
fun EventDetailScreen(nav: NavController, eventId: String) {
    val context = LocalContext.current
    val api = remember { MomentsApi.instance(context) }
    val scope = rememberCoroutineScope()
    var event by remember { mutableStateOf<Event?>(null) }
    // These three are kept as MutableState objects rather than delegated vars because they are
    // passed whole to SyncToggleContent. The delegated vars below read and write the same holders.
    // deletingState is not read here at all; it is only forwarded.
    val errorState = remember { mutableStateOf<String?>(null) }
    val dialogState = remember { mutableStateOf(false) }
    val deletingState = remember { mutableStateOf(false) }
    var error by errorState
    var showDeleteDialog by dialogState

    // Keyed on eventId, so the fetch runs once for each id and is cancelled if the screen leaves
    // composition. A failure stores the exception message in error, and event keeps its previous
    // value.
    LaunchedEffect(eventId) {
        try {
            event = api.getEvent(eventId)
        } catch (e: Exception) {
            error = e.message
        }
    }

    // A local copy is needed because a delegated var cannot be smart-cast. It also gives every
    // branch below the same snapshot during this composition.
    val value = event
    // The QR image is only regenerated when the join link changes.
    val bitmap = remember(value?.inviteUrl) {
        // qrBitmap only runs when an event exists. Before the load finishes the key is null and
        // the result is null.
        if (value != null) PathSanitizer.qrBitmap(value.inviteUrl) else null
    }

    Column(Modifier.fillMaxSize().systemBarsPadding()) {
        // Until the event loads, or if loading fails, the title falls back to a fixed label.
        val title: String = value?.name ?: StringResources.text("Etkinlik")
        UiComponents.TopBar(title, { nav.popBackStack() }) {
            if (value != null) {
                IconButton(onClick = { showDeleteDialog = true }) {
                    ComposableSingletonsTwo.deleteEventLambda(currentComposer, 0)
                }
            }
        }
        // With no event, a non-null error shows the error text and a null error shows the loading
        // indicator. Once the event is loaded, the body replaces both.
        if (value == null) {
            if (error != null) {
                Box(Modifier.padding(20.dp), contentAlignment = Alignment.Center) {
                    UiComponents.ErrorText(error)
                }
            } else {
                UiComponents.Loading()
            }
        } else {
            // weight(1f) gives the body the height left below the top bar, which is the bounded
            // height verticalScroll needs.
            Column(
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Nothing is shown when coverUrl is null. Otherwise the image is 180dp high and
                // cropped to fill the width.
                value.coverUrl?.let { coverUrl ->
                    AsyncImage(
                        model = coverUrl,
                        contentDescription = value.name,
                        modifier = Modifier.fillMaxWidth().height(180.dp).clip(RoundedCornerShape(16.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
                UiComponents.SectionCard {
                    InfoRow(Icons.Outlined.Event, value.name, null)
                    // EventCardContent returns a lambda that is invoked with this card's Column
                    // scope as its receiver. The variant with 1 is added only for events that are
                    // not public.
                    EventCardContent(0, value)(this)
                    if (!value.isPublic) EventCardContent(1, value)(this)
                }
                UiComponents.SectionCard(color = AppColors.QrBackground, border = null) {
                    // If the QR bitmap could not be made, the card is drawn empty.
                    bitmap?.let {
                        Image(it.asImageBitmap(), contentDescription = value.name, modifier = Modifier.fillMaxWidth())
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    UiComponents.IconTextButton(
                        StringResources.text("Paylaş"),
                        { ActionTask(3, context, value)() },
                        Modifier.weight(1f),
                        Icons.Outlined.Share
                    )
                    UiComponents.IconTextButton(
                        StringResources.text("QR'ı kaydet"),
                        {
                            // The save runs in the composition's scope, so leaving the screen
                            // cancels it. Taps do nothing while there is no bitmap.
                            if (bitmap != null) {
                                scope.launch { PathSanitizer.saveQr(context, bitmap, value.name) }
                            }
                        },
                        Modifier.weight(1f),
                        Icons.Outlined.Download
                    )
                }
                // mediaCount fills the {0} placeholder. The route uses the event id, for example
                // "gallery/42".
                UiComponents.PrimaryButton(
                    StringResources.text("Medyayı Gör ({0})", value.mediaCount),
                    { nav.navigate("gallery/${value.id}") },
                    icon = Icons.Outlined.PhotoLibrary
                )
                // The cached-user lookup runs once per event id, not on every recomposition.
                val hasOwnSync = remember(value.id) {
                    SyncRegistry.instance(context).getCachedUser(value.id) != null
                }
                val syncLabel = if (hasOwnSync) StringResources.text("Kendi senkronumu yönet")
                else StringResources.text("Kendi çektiklerimi de gönder")
                UiComponents.IconTextButton(
                    syncLabel,
                    { nav.navigate(if (hasOwnSync) "guest/${value.id}" else "setup/${value.code}?edit=false") },
                    icon = Icons.Outlined.Sync
                )
                // queryStatusCounts returns counts keyed by status name. A missing "DONE" entry
                // counts as 0, so the card below stays hidden.
                val uploads = remember(value.id) { SyncDatabase.getInstance(context).queryStatusCounts(value.id)["DONE"] ?: 0 }
                // The count of this phone's uploads is shown only to non-hosts who have uploads.
                if (value.role != "owner" && uploads > 0) {
                    UiComponents.SectionCard {
                        InfoRow(Icons.Outlined.CloudUpload, uploads.toString(), null)
                    }
                }
                // The event is already loaded at this point, so a message here comes from a later
                // write to error. For example, the confirm content can write one through
                // errorState.
                UiComponents.ErrorText(error)
                Spacer(Modifier.height(12.dp))
            }
        }
    }
    // The dialog needs both the flag and a loaded event, because its content reads value.name and
    // passes value on.
    if (showDeleteDialog && value != null) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                SyncToggleContent(context, value, api, nav, deletingState, dialogState, errorState, scope)(currentComposer, 0)
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) {
                    // Dismissing only clears the flag. The event and any error text stay as they
                    // are.
                    Text(StringResources.text("Vazgeç"))
                }
            },
            title = { ComposableSingletonsTwo.deleteEventTitleLambda(currentComposer, 0) },
            text = { Text(value.name) },
            containerColor = AppColors.DialogBackground
        )
    }
}

/**
 * Lays out a 20dp icon beside a title and an optional subtitle. The icon has no content
 * description, so it is decorative.
 */
@Composable
fun InfoRow(icon: ImageVector, title: String, subtitle: String?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.IconTint)
        Spacer(Modifier.size(10.dp))
        Column {
            Text(title, color = AppColors.TextPrimary, style = MaterialTheme.typography.titleMedium)
            // Every call in this file passes null, so only the title line is drawn.
            if (subtitle != null) {
                Text(subtitle, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * Builds a fixed explanation string around the given value. A null value prints as "null" through
 * the string template.
 */
fun unsavableTypeMessage(value: Any?): String {
    return "$value cannot be saved using the current SaveableStateRegistry. The default " +
        "implementation only supports types which can be stored inside the Bundle. Please " +
        "consider implementing a custom Saver for this class and pass it to rememberSaveable()."
}

/** Remembers a value that is restored from the saved state registry and recomputed when the inputs change: [rememberSaveable]. */
@Composable
fun <T : Any> rememberSavedWithKeys(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    init: () -> T
): T {
    // The spread operator passes each input through as a separate key. The default autoSaver only
    // handles values a Bundle can hold, so other types need a custom saver.
    return rememberSaveable(*inputs, saver = saver, init = init)
}
