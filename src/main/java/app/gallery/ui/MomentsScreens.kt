/*
 * Builds the gallery's Compose screens: an event list that opens a three-column media grid for one
 * event, where selected items can be downloaded or deleted and a single item can be previewed in a
 * full-screen dialog. Each screen keeps its state in remembered MutableState holders. It passes
 * those same holders to helpers such as launchMediaLoad, CreateEventTopBar, MediaGridContent and
 * LaunchLoader, which read and write them, so a change made by any helper recomposes the screen.
 * Media loads on entry and again on pull-to-refresh. Downloads are queued with the system
 * DownloadManager under Pictures/Moments, and a bounded thread pool factory sits alongside.
 */
@file:JvmName("MomentsScreens")

package app.gallery.ui

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import coil.compose.AsyncImage
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import app.compose.CreateEventTopBar
import app.compose.LaunchLoader
import app.compose.MediaGridContent
import app.compose.MediaItemCard
import app.compose.ToolbarButtonContent
import app.gallery.data.AppGraph
import app.gallery.theme.AppColors
import com.quareno.android.data.Event
import com.quareno.android.data.MediaItem
import com.quareno.android.data.MediaList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaSelectionScreen(nav: NavController, eventId: String) {
    val ctx = LocalContext.current
    // remember keeps one AppGraph for as long as the screen stays in composition, instead of
    // looking it up on every recomposition.
    val app = remember { AppGraph.get(ctx) }
    val scope = rememberCoroutineScope()

    val mediaList = remember { mutableStateOf<MediaList?>(null) }
    val eventTitle = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // Ids of the chosen items; an empty set is the only signal that selection mode is off.
    val selected = remember { mutableStateOf<Set<String>>(emptySet()) }
    val previewMedia = remember { mutableStateOf<MediaItem?>(null) }
    val showDeleteConfirm = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }

    // Recomputed on every recomposition, so clearing the set from anywhere (back button, top bar
    // back, a helper) leaves selection mode at once.
    val selectionMode = selected.value.isNotEmpty()

    // Keyed on eventId: a recomposition with the same id does not reload, while a different id
    // starts a fresh load.
    LaunchedEffect(eventId) {
        launchMediaLoad(scope, app, eventId, loading, mediaList, eventTitle, errorMessage)
    }

    // Intercepts back only while something is selected; with an empty selection, back goes to
    // normal navigation.
    BackHandler(enabled = selectionMode) { selected.value = emptySet() }

    val media = mediaList.value?.items ?: emptyList()
    // False until a list has loaded, since a null list gives a null role.
    val isOwner = mediaList.value?.role == "owner"
    // Non-owners may only delete a selection made up entirely of their own uploads.
    val canDelete = selectionMode &&
        (isOwner || media.filter { it.id in selected.value }.all { it.mine })

    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        if (selectionMode) {
            TopBar(
                title = Strings.t("{0} seçildi", selected.value.size),
                onBack = { selected.value = emptySet() },
                actions = {
                    // Select all or none and download for any selection; delete only when canDelete
                    // holds (CreateEventTopBar).
                    with(CreateEventTopBar(media, ctx, canDelete, selected, eventTitle, showDeleteConfirm)) { invoke() }
                },
            )
        } else {
            // Until the event name arrives the title is empty, so a generic label is shown
            // instead.
            val effectiveTitle = eventTitle.value.ifEmpty { Strings.t("Medya") }
            TopBar(
                title = effectiveTitle,
                onBack = { nav.popBackStack() },
                actions = {
                    // Select all, shown once there are items (ToolbarButtonContent).
                    ToolbarButtonContent(media, selected, 0).invoke(this, currentComposer, 0)
                },
            )
        }

        // isRefreshing follows loading, which launchMediaLoad sets and clears; a pull starts
        // another load in the same scope.
        PullToRefreshBox(
            isRefreshing = loading.value,
            onRefresh = {
                launchMediaLoad(scope, app, eventId, loading, mediaList, eventTitle, errorMessage)
            },
            modifier = Modifier.weight(1f),
        ) {
            val error = errorMessage.value
            // The error replaces the grid only when nothing is loaded; if earlier items exist they
            // stay visible, and the grid helper receives errorMessage instead.
            if (error != null && media.isEmpty()) {
                Text(
                    text = error,
                    modifier = Modifier.padding(16.dp),
                    color = AppColors.textSecondary,
                )
            } else {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(1.dp),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                ) {
                    // Header, loading and empty states, then one cell per item (MediaGridContent).
                    MediaGridContent(ctx, mediaList.value, media, errorMessage, selected, previewMedia, isOwner, selectionMode).invoke(this)
                }
            }
        }
    }

    val preview = previewMedia.value
    // The preview dialog stays up while previewMedia holds an item; dismissing it clears the
    // holder.
    if (preview != null) {
        MediaPreview(
            item = preview,
            eventTitle = eventTitle.value,
            onDismiss = { previewMedia.value = null },
        )
    }

    // The dialog shows while showDeleteConfirm is true; cancelling or tapping outside only resets
    // that flag, and the title counts the current selection.
    if (showDeleteConfirm.value) {
        // The confirm handler closes the dialog and deletes the chosen ids (deleteMediaCoroutine).
        AlertDialog(
            onDismissRequest = { showDeleteConfirm.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        LaunchLoader(ctx, app, eventId, selected, showDeleteConfirm, loading, mediaList, eventTitle, errorMessage, scope).invoke()
                    },
                ) { Text(Strings.t("Sil")) }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteConfirm.value = false }) { Text(Strings.t("Vazgeç")) }
            },
            title = { Text(Strings.t("{0} medya silinsin mi?", selected.value.size)) },
            text = { Text(Strings.t("Bu işlem geri alınamaz.")) },
            containerColor = AppColors.surface,
        )
    }
}

/**
 * Starts a coroutine that fetches the media list and then the event, writes into the caller's
 * state holders and returns its Job. Both fetches must succeed for errorMessage to be cleared: if
 * listMedia succeeds but getEvent throws, the new list is kept, the title keeps its old value and
 * an error is set.
 */
fun launchMediaLoad(
    scope: CoroutineScope,
    app: AppGraph,
    eventId: String,
    loading: MutableState<Boolean>,
    mediaList: MutableState<MediaList?>,
    eventTitle: MutableState<String>,
    errorMessage: MutableState<String?>,
): Job =
    scope.launch {
        // Set before the first fetch so the refresh indicator shows for the whole load.
        loading.value = true
        try {
            mediaList.value = app.listMedia(eventId)
            eventTitle.value = app.getEvent(eventId).name
            errorMessage.value = null
        } catch (e: Exception) {
            errorMessage.value = errorMessage(e)
        } finally {
            // In finally so the indicator stops after a failure too.
            loading.value = false
        }
    }

@Composable
fun EventHeader(event: Event) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column the row's remaining width, so a long name is cut at one
        // line instead of overflowing the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = event.name,
                color = AppColors.textPrimary,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            // The count comes from event.mediaCount as stored on the event, not from a loaded
            // media list.
            Text(
                text = Strings.t("{0} medya", event.mediaCount),
                color = AppColors.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun EventRow(event: Event, onClick: () -> Unit) {
    AppCard(onClick = onClick) {
        EventHeader(event)
    }
}

/**
 * Shows the event list. It loads on first composition and again on pull-to-refresh, places an
 * error row above any events, and opens the gallery route for a tapped event.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaEventsScreen(nav: NavController) {
    val ctx = LocalContext.current
    val app = remember { AppGraph.get(ctx) }
    val scope = rememberCoroutineScope()

    val errorMessage = remember { mutableStateOf<String?>(null) }
    val events = remember { mutableStateOf<List<Event>>(emptyList()) }
    val activeEvent = remember { mutableStateOf<Event?>(null) }
    val refreshing = remember { mutableStateOf(false) }

    // The Unit key runs the load once per entry into composition.
    LaunchedEffect(Unit) {
        refreshing.value = true
        try {
            events.value = app.listEvents()
            errorMessage.value = null
        } catch (e: Exception) {
            errorMessage.value = e.message
        } finally {
            refreshing.value = false
        }
    }

    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        TopBar(title = Strings.t("Medya"), onBack = null)

        PullToRefreshBox(
            isRefreshing = refreshing.value,
            onRefresh = {
                scope.launch {
                    // Same steps as the initial load.
                    refreshing.value = true
                    try {
                        events.value = app.listEvents()
                        errorMessage.value = null
                    } catch (e: Exception) {
                        errorMessage.value = e.message
                    } finally {
                        refreshing.value = false
                    }
                }
            },
            modifier = Modifier.weight(1f),
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // On failure events.value is left as it was, so earlier events stay listed under
                // the error.
                errorMessage.value?.let { error ->
                    item {
                        Text(
                            text = error,
                            modifier = Modifier.padding(16.dp),
                            color = AppColors.textSecondary,
                        )
                    }
                }
                items(events.value) { event ->
                    EventRow(event) {
                        activeEvent.value = event
                        // The route carries the event id as its path segment, e.g. "gallery/42".
                        nav.navigate("gallery/${event.id}")
                    }
                }
            }
        }
    }
}

/** The media tab under the name SwitchScreen calls. */
@Composable
fun MediaScreen(nav: NavController) = MediaEventsScreen(nav)

/** An event's row under the name EventHeaderContent calls. */
@Composable
fun EventDetailContent(event: Event, onClick: () -> Any?) = EventRow(event) { onClick() }

/**
 * One square of the gallery grid: the thumbnail (a video's has a play mark), dimmed with a check
 * while selected. Its description is the file name, or the id when it has none.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MediaGridCell(item: MediaItem, selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    // aspectRatio(1f) keeps each cell square at the width its grid column gives it;
    // combinedClickable sends tap and long press to separate callbacks.
    Box(
        modifier = Modifier.aspectRatio(1f)
            .background(AppColors.surface)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .semantics { contentDescription = item.fileName ?: item.id; this.selected = selected },
    ) {
        // Uses the thumbnail when there is one and the full url otherwise; Crop fills the square
        // and cuts off the overflow.
        AsyncImage(
            model = item.thumbUrl ?: item.url,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        if (item.isVideo) {
            Icon(Icons.Filled.PlayArrow, null, Modifier.align(Alignment.Center), tint = Color.White)
        }
        if (selected) {
            // Drawn after the image, so within the Box it sits on top and darkens it at 35%
            // opacity, under the check icon.
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.35f)))
            Icon(Icons.Filled.CheckCircle, null, Modifier.align(Alignment.TopEnd).padding(4.dp), tint = Color.White)
        }
    }
}

/**
 * Full-screen dialog for one item: usePlatformDefaultWidth = false lets it span the screen, and a
 * bottom-right row either downloads this item alone or closes.
 */
@Composable
fun MediaPreview(item: MediaItem, eventTitle: String, onDismiss: () -> Unit) {
    val ctx = LocalContext.current
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            MediaItemCard(item, ctx, onDismiss, eventTitle)
            Row(modifier = Modifier.align(Alignment.BottomEnd)) {
                // Wraps the item in a one-element list so it goes through the same bulk download
                // path and toast.
                IconButton(onClick = { downloadMedia(ctx, listOf(item), eventTitle) }) {
                    Text(Strings.t("İndir"))
                }
                IconButton(onClick = onDismiss) { Text(Strings.t("Kapat")) }
            }
        }
    }
}

/**
 * Builds a fixed thread pool whose threads come from the factory returned by a5.b_2(factoryFlag).
 * The size is one less than the processor count, kept within 2 to 4: 8 processors give min(7, 4) =
 * 4, and 2 processors give min(1, 4) = 1, which is raised to 2.
 */
fun newFixedExecutor(factoryFlag: Boolean): ExecutorService {
    val factory = a5.b_2(factoryFlag)
    return Executors.newFixedThreadPool(
        max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)),
        factory,
    )
}

fun downloadMedia(context: Context, items: List<MediaItem>, eventName: String) {
    // An empty list queues nothing and shows no toast.
    if (items.isEmpty()) {
        return
    }
    val downloadManager = context.getSystemService(DownloadManager::class.java)
    // Keep only letters, digits, spaces, '_' and '-' so the name is safe as a folder.
    val folderName = Regex("[^\\p{L}\\p{N} _-]").replace(eventName, "").trim().ifEmpty { "Etkinlik" }
    for (item in items) {
        // For example, a video with id "a/b" gets "a_b.mp4".
        val defaultName = asSingleSegment(item.id) + "." + (if (item.isVideo) "mp4" else "jpg")
        // The file name is flattened the same way; a blank result, or one made only of dots such
        // as "..", falls back to the id-based name.
        val fileName = item.fileName
            ?.let { asSingleSegment(it) }
            ?.takeUnless { it.isBlank() || it.all { c -> c == '.' } }
            ?: defaultName
        // Each request downloads item.url, and its notification stays after the download
        // completes.
        downloadManager.enqueue(
            DownloadManager.Request(Uri.parse(item.url))
                .setTitle(fileName)
                .setDescription("Moments · $eventName")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "Moments/$folderName/$fileName"),
        )
    }
    // Shown once, after the loop has queued every request.
    Toast.makeText(
        context,
        Strings.t("{0} medya indiriliyor (Galeri > Pictures/Moments)", items.size),
        Toast.LENGTH_LONG,
    ).show()
}

/**
 * Replaces both slash kinds with '_' so a name cannot add directory levels, e.g. "x/y\z" becomes
 * "x_y_z".
 */
private fun asSingleSegment(name: String): String =
    name.replace('/', '_').replace('\\', '_')
