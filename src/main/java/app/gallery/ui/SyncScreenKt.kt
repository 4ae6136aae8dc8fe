/*
 * Builds the Compose screen that shows and steers the upload sync of one event. The local event
 * row and per-status queue counts come from SyncDatabase, while the server copy from MomentsApi
 * only feeds the title, the info link and the set-up route. Handlers that change the row call
 * refreshCounts, which rereads the row and counts and bumps a counter. The clock, network,
 * permission and last-error values are remembered under that counter, so they change only when it
 * moves. SyncStatusCard and InfoRow draw the summary, launchCameraCapture logs a session row and
 * opens a camera, and formatDateTime renders the times.
 */
@file:JvmName("SyncScreenKt")

package app.gallery.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddPhotoAlternate
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Pause
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.Stop
import androidx.compose.material.icons.outlined.Videocam
import androidx.compose.material.icons.outlined.Wifi
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.api.MomentsApi
import app.gallery.ui.theme.AccentColor
import app.gallery.ui.theme.CardDark
import app.gallery.ui.theme.CardSubtitleColor
import app.gallery.ui.theme.CardTitleColor
import app.gallery.ui.theme.NeutralColor
import app.gallery.ui.theme.NoticeTextColor
import app.gallery.ui.theme.ProgressColor
import app.gallery.ui.theme.ProgressTrackColor
import app.gallery.ui.theme.SecondaryText
import app.gallery.ui.theme.SurfaceLight
import app.gallery.ui.theme.WarningColor
import androidx.navigation.NavController
import app.compose.PermissionLauncher
import app.compose.PermissionRequest
import app.compose.SendErrorCard
import app.compose.SyncAction
import app.compose.UriListHandler
import app.sync.LocalEvent
import app.sync.SyncDatabase
import app.work.tasks.BackgroundTaskLambda
import com.quareno.android.data.Event
import kotlinx.coroutines.launch

// Sync screen for a single event:
//  - status card with the event's time window and mode
//  - counters: sent / queued / failed or awaiting selection
//  - media permission, battery optimization and failed upload cards
//  - pause / resume / stop controls, Wi-Fi only toggle, gallery import

@Composable
fun SyncScreen(nav: NavController, eventId: String) {
    // Local state is seeded synchronously from SyncDatabase during the first composition, so the
    // event row and counts can show before any network call returns.
    val ctx = LocalContext.current
    val api = remember { MomentsApi.getInstance(ctx) }
    val db = remember { SyncDatabase.getInstance(ctx) }
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // Null when the database has no row for eventId; the screen then shows the fetch error or a
    // loading view instead of the controls.
    val eventRow = remember { mutableStateOf(db.getEventById(eventId)) }
    // Stays null until getEvent succeeds; while it is null the info button is hidden and the media
    // permission button does nothing.
    val remoteEvent = remember { mutableStateOf<Event?>(null) }
    // Maps a queue status name to its item count, e.g. {DONE=3, PENDING=2, UPLOADING=1}; a missing
    // key is read as zero below.
    val statusCounts = remember { mutableStateOf(db.queryStatusCounts(eventId)) }
    // Starts at 0 and goes up by one per refreshCounts call. Its exact value never matters, only
    // that it changed since the last composition.
    val refresh = remember { androidx.compose.runtime.mutableIntStateOf(0) }
    // Set only when the server fetch fails and never cleared on this screen.
    val error = remember { mutableStateOf<String?>(null) }
    // Both flags show dialogs that are drawn after the main column.
    val showStopDialog = remember { mutableStateOf(false) }
    val showLeaveDialog = remember { mutableStateOf(false) }

    // Load the event from the server.
    LaunchedEffect(eventId) {
        // A failed fetch only records its message, so a local row present in the database keeps
        // the screen usable without the server copy.
        runCatching { api.getEvent(eventId) }
            .onSuccess { remoteEvent.value = it }
            .onFailure { error.value = it.message }
        // Refreshes again after the fetch, whether it succeeded or failed, so the values keyed on
        // the counter are recomputed.
        refreshCounts(db, eventId, eventRow, statusCounts, refresh)
    }
    LaunchedEffect(eventId) {
        // Kept as a separate effect so the first refresh does not wait for the network call in the
        // effect above.
        refreshCounts(db, eventId, eventRow, statusCounts, refresh)
    }

    // While the screen shows, uploads move the counters: they are read again every two seconds.
    LaunchedEffect(eventId) { BackgroundTaskLambda(db, eventId, eventRow, statusCounts, refresh).invoke(this) }

    // Re-read counts/event on lifecycle resume.
    val lifecycle = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer moves if the owner changes and is removed when
    // the screen leaves composition.
    androidx.compose.runtime.DisposableEffect(lifecycle) {
        val obs = androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                // Coming back from system settings or the permission set-up rereads the row and
                // counts and bumps the counter, which re-checks the battery, exact alarm and media
                // permissions.
                refreshCounts(db, eventId, eventRow, statusCounts, refresh)
            }
        }
        lifecycle.lifecycle.addObserver(obs)
        onDispose { lifecycle.lifecycle.removeObserver(obs) }
    }

    // Registered during composition, as the activity result API requires. The picked URIs go to
    // UriListHandler together with the same state holders that refreshCounts takes.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(), UriListHandler(scope, ctx, eventId, db, eventRow, statusCounts, refresh))

    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        // Falls back from the local name to the server name, then to a fixed translated label.
        val title = eventRow.value?.name ?: remoteEvent.value?.name ?: translate("Etkinlik")
        ScreenTopBar(title, onBack = { nav.popBackStack() }) {
            val remote = remoteEvent.value
            if (remote != null) {
                IconButton(onClick = { nav.navigate("event/${remote.id}") }) {
                    Icon(Icons.Outlined.Info, contentDescription = null)
                }
            }
        }

        val ev = eventRow.value
        // Without a local row, a fetch error takes precedence over the loading view. If the fetch
        // succeeded but no row exists, the loading view stays until a later refresh finds one.
        if (ev == null) {
            if (error.value != null) {
                Box(Modifier.padding(20.dp), contentAlignment = Alignment.Center) {
                    ErrorBanner(error.value)
                }
            } else {
                LoadingView(null)
            }
        } else {
            val wifiOnly = ev.wifiOnly
            val mode = ev.mode
            // Captured once per refresh rather than once per recomposition, so every time
            // comparison in this pass uses the same instant.
            val now = remember(refresh.intValue) { System.currentTimeMillis() }
            val sent = statusCounts.value["DONE"] ?: 0
            // Items being uploaded count as queued: with PENDING=2 and UPLOADING=1, the tile shows
            // 3.
            val queued = (statusCounts.value["PENDING"] ?: 0) + (statusCounts.value["UPLOADING"] ?: 0)
            val failed = statusCounts.value["FAILED"] ?: 0
            val awaitingSelection = statusCounts.value["CANDIDATE"] ?: 0
            // Treats any active network with the NOT_METERED capability as Wi-Fi. With no active
            // network, the capabilities are null and the result is false.
            val onWifi = remember(refresh.intValue) {
                val cm = ctx.getSystemService(ConnectivityManager::class.java)
                cm.getNetworkCapabilities(cm.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) ?: false
            }
            // From API 33, both the image and the video read permissions must be granted; older
            // versions check the single storage read permission.
            val hasMediaPermission = remember(refresh.intValue) {
                if (Build.VERSION.SDK_INT >= 33) {
                    ContextCompat.checkSelfPermission(ctx, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(ctx, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(ctx, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                }
            }
            Column(
                Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                SyncStatusCard(ev, now, sent, queued)
                if (!hasMediaPermission) {
                    // Shown until a refresh finds the permission granted. The button needs the
                    // server event's code, so it does nothing before getEvent has succeeded.
                    SectionCard(accentColor = AccentColor, icon = null) {
                        Text(translate("Medya izni gerekli"))
                        // The event's set-up, opened for a change, asks for the permissions in its last step.
                        TextButton(onClick = { remoteEvent.value?.let { nav.navigate("setup/${it.code}?edit=true") } }) {
                            Text(translate("İzin ver"))
                        }
                    }
                }
                // Keyed on the counter like the exact-alarm check below, so a change made in
                // settings is only seen after the resume refresh.
                val ignoringBatteryOptimizations = remember(refresh.intValue) {
                    ctx.getSystemService(PowerManager::class.java).isIgnoringBatteryOptimizations(ctx.packageName)
                }
                // Before Android 12 every app may set exact alarms, which start the sync on time.
                val exactAlarms = remember(refresh.intValue) {
                    Build.VERSION.SDK_INT < 31 || ctx.getSystemService(android.app.AlarmManager::class.java).canScheduleExactAlarms()
                }
                // Remembered without a key, so it survives refreshes while the screen stays
                // composed; it is handed to PermissionRequest.
                val batteryAsked = remember { mutableStateOf(false) }
                // Shown only in background mode, while the sync window has not ended and the
                // stored state is not STOPPED, and only if at least one of the two permissions is
                // missing.
                if (mode == "background" && (!ignoringBatteryOptimizations || !exactAlarms) &&
                    now <= ev.syncWindowEnd() && ev.state != "STOPPED"
                ) {
                    // The request receives 1 when the battery exemption is already held and 0
                    // otherwise.
                    SectionCard(accentColor = AccentColor, icon = null) {
                        Text(translate("Pil optimizasyonu senkronu durdurabilir"))
                        // The battery exemption is asked for first, then exact alarms.
                        TextButton(onClick = { PermissionRequest(ctx, batteryAsked, if (ignoringBatteryOptimizations) 1 else 0).invoke(true) }) {
                            Text(translate("Ayarları aç"))
                        }
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    InfoRow(Modifier.weight(1f), sent.toString(), translate("gönderildi"))
                    // The queued label switches only when Wi-Fi only is set, no unmetered network
                    // is active and something is queued, e.g. wifiOnly on mobile data with
                    // queued=3.
                    InfoRow(
                        Modifier.weight(1f),
                        queued.toString(),
                        if (wifiOnly && !onWifi && queued > 0) translate("Wi\u2011Fi bekliyor") else translate("sırada"),
                    )
                    // End-of-event mode shows the CANDIDATE items waiting for the user's pick in
                    // place of the failed count; the other modes show FAILED.
                    if (mode == "end_of_event") {
                        InfoRow(Modifier.weight(1f), awaitingSelection.toString(), translate("seçim bekliyor"))
                    } else {
                        InfoRow(Modifier.weight(1f), failed.toString(), translate("gönderilemedi"))
                    }
                }
                // The bar has no progress value, so it is indeterminate. It shows only when items
                // are queued, the network rule allows sending and the current state is not PAUSED.
                if (queued > 0 && (!wifiOnly || onWifi) && ev.currentState() != "PAUSED") {
                    LinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(2.dp)),
                        color = ProgressColor,
                        trackColor = ProgressTrackColor,
                        strokeCap = StrokeCap.Butt,
                        gapSize = 0.dp,
                    )
                }
                if (mode == "in_app") {
                    // Capture is enabled only inside the event window while the current state is
                    // ACTIVE.
                    val canCapture = ev.isInWindow(now) && ev.currentState() == "ACTIVE"
                    SectionCard {
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            ActionButton(
                                translate("Fotoğraf çek"),
                                onClick = { launchCameraCapture(ctx, eventId, false) },
                                modifier = Modifier.weight(1f),
                                icon = Icons.Outlined.PhotoCamera,
                                enabled = canCapture,
                            )
                            ActionButton(
                                translate("Video çek"),
                                onClick = { launchCameraCapture(ctx, eventId, true) },
                                modifier = Modifier.weight(1f),
                                icon = Icons.Outlined.Videocam,
                                enabled = canCapture,
                            )
                        }
                    }
                } else if (mode == "end_of_event") {
                    SectionCard {
                        // Selection is enabled only when now is strictly later than endAt.
                        ActionButton(
                            translate("Seçim yap"),
                            onClick = { nav.navigate("select/$eventId") },
                            icon = Icons.Outlined.CheckCircle,
                            enabled = now > ev.endAt,
                        )
                    }
                }
                // Pause, resume and stop disappear once the state is STOPPED or the sync window
                // end has passed.
                if (ev.currentState() != "STOPPED" && now <= ev.syncWindowEnd()) {
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Each button writes the new state and then refreshes, so
                        // ev.currentState() reads the new value and the other button is drawn.
                        if (ev.currentState() == "PAUSED") {
                            ActionButton(
                                translate("Devam et"),
                                onClick = {
                                    db.setSyncState(eventId, "ACTIVE")
                                    refreshCounts(db, eventId, eventRow, statusCounts, refresh)
                                },
                                modifier = Modifier.weight(1f),
                                icon = Icons.Outlined.PlayArrow,
                            )
                        } else {
                            ActionButton(
                                translate("Duraklat"),
                                onClick = {
                                    db.setSyncState(eventId, "PAUSED")
                                    refreshCounts(db, eventId, eventRow, statusCounts, refresh)
                                },
                                modifier = Modifier.weight(1f),
                                icon = Icons.Outlined.Pause,
                            )
                        }
                        // Only opens the confirmation dialog; the choice made there decides what
                        // happens to the queue.
                        ActionButton(
                            translate("Durdur"),
                            onClick = { showStopDialog.value = true },
                            modifier = Modifier.weight(1f),
                            icon = Icons.Outlined.Stop,
                        )
                    }
                    if (ev.currentState() == "PAUSED") {
                        Text(
                            translate("Duraklatıldığı sürece çektikleriniz gönderilmez \u2014 devam ettiğinizde de gönderilmez."),
                            color = NoticeTextColor,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                // A change is written locally and refreshed first, then sent to the server in the
                // screen scope with any failure dropped, so the local flag stays even if the
                // server call fails.
                ToggleRow(
                    icon = Icons.Outlined.Wifi,
                    title = translate("Sadece Wi\u2011Fi varken senkron et"),
                    subtitle = if (wifiOnly) {
                        if (onWifi) translate("Wi\u2011Fi bağlı")
                        else translate("Wi\u2011Fi bekleniyor; bağlanınca otomatik gönderilir")
                    } else {
                        translate("Mobil veri de kullanılır")
                    },
                    checked = ev.wifiOnly,
                    onCheckedChange = { checked ->
                        db.setWifiOnly(eventId, checked)
                        refreshCounts(db, eventId, eventRow, statusCounts, refresh)
                        scope.launch { runCatching { api.updateWifiOnly(eventId, checked) } }
                    },
                )
                // Import is allowed from the sync window start as long as the state is not
                // STOPPED, with no check on the window end.
                ActionButton(
                    translate("Galeriden ekle"),
                    onClick = {
                        galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                    },
                    icon = Icons.Outlined.AddPhotoAlternate,
                    enabled = ev.currentState() != "STOPPED" && now >= ev.syncWindowStart(),
                )
                ActionButton(
                    translate("Gönderdiklerim"),
                    onClick = { nav.navigate("gallery/$eventId") },
                    icon = Icons.Outlined.PhotoLibrary,
                )
                if (failed > 0) {
                    // Takes the lastError of the first FAILED item that getQueueItems returns, or
                    // null if there is none; it is recomputed only on refresh.
                    val lastError = remember(refresh.intValue) {
                        db.getQueueItems(eventId, "FAILED").firstOrNull()?.lastError
                    }
                    SectionCard {
                        // "Tekrar dene" puts FAILED items back to PENDING and schedules the upload.
                        SendErrorCard(failed, lastError, ctx, eventId, db, eventRow, statusCounts, refresh)
                    }
                }
                TextButton(onClick = { showLeaveDialog.value = true }, modifier = Modifier.fillMaxWidth()) {
                    Text(translate("Etkinlikten ayrıl"))
                }
                // Receives the fetch error here even when the local row exists, and also when it
                // is null.
                ErrorBanner(error.value)
                Spacer(Modifier.height(12.dp))
            }
        }
    }

    // The two stop choices differ only in the first argument to SyncAction: 0 from the confirm
    // button and 1 from the dismiss button.
    if (showStopDialog.value) {
        AlertDialog(
            onDismissRequest = { showStopDialog.value = false },
            confirmButton = {
                // Both choices stop through EventSync.stopEvent: the queue is sent, or skipped.
                TextButton(onClick = { SyncAction(0, ctx, db, eventId, showStopDialog, eventRow, statusCounts, refresh).invoke() }) {
                    Text(translate("Bekleyenleri gönder"))
                }
            },
            dismissButton = {
                TextButton(onClick = { SyncAction(1, ctx, db, eventId, showStopDialog, eventRow, statusCounts, refresh).invoke() }) {
                    Text(translate("Hepsini iptal et"))
                }
            },
            title = { Text(translate("Senkron durdurulsun mu?")) },
            text = { Text(translate("Bundan sonra çektikleriniz gönderilmeyecek. Sırada bekleyen medyalar ne olsun?")) },
            containerColor = SurfaceLight,
        )
    }
    // Tapping outside the dialog or the cancel button only hides it.
    if (showLeaveDialog.value) {
        AlertDialog(
            onDismissRequest = { showLeaveDialog.value = false },
            confirmButton = {
                // Closes the dialog, then DELETE .../participation, the local data goes and the
                // screen pops, even if the leave call fails, because the failure is swallowed.
                TextButton(onClick = { PermissionLauncher(ctx, api, eventId, nav, scope, showLeaveDialog).invoke() }) {
                    Text(translate("Ayrıl"))
                }
            },
            dismissButton = {
                TextButton(onClick = { showLeaveDialog.value = false }) {
                    Text(translate("Vazgeç"))
                }
            },
            title = { Text(translate("Etkinlikten ayrıl")) },
            text = { Text(translate("Bu etkinlik için senkron sona erer.")) },
            containerColor = SurfaceLight,
        )
    }
}

/**
 * Reads run synchronously on the caller's thread. The function is not composable, so lifecycle
 * observers, click handlers and the helpers handed these states can all call it. Two quick calls
 * move the counter from, say, 4 to 6, and each change triggers the keyed recomputations.
 */
fun refreshCounts(db: SyncDatabase, eventId: String, eventRow: androidx.compose.runtime.MutableState<LocalEvent?>, counts: androidx.compose.runtime.MutableState<Map<String, Int>>, refresh: androidx.compose.runtime.MutableIntState) {
    eventRow.value = db.getEventById(eventId)
    counts.value = db.queryStatusCounts(eventId)
    refresh.intValue = refresh.intValue + 1
}

/**
 * Takes the first matching case: stored STOPPED, stored PAUSED, before startAt, inside the event
 * window, items still pending, then finished. A paused event before its start therefore shows as
 * paused. Below the header come the mode label with the formatted start and end times, and a
 * delivered-count row.
 */
@Composable
fun SyncStatusCard(ev: LocalEvent, nowMillis: Long, sentCount: Int, pendingCount: Int) {
    val now = nowMillis
    val (title, subtitle, dotColor) = when {
        ev.state == "STOPPED" -> Triple(
            translate("Senkron durduruldu"),
            translate("Yeni çekimler gönderilmiyor"),
            NeutralColor,
        )
        ev.state == "PAUSED" -> Triple(
            translate("Senkron duraklatıldı"),
            translate("Devam ettiğinizde yeniden başlar"),
            WarningColor,
        )
        now < ev.startAt -> Triple(
            translate("Etkinlik {0}'de başlıyor", formatDateTime(ev.startAt)),
            translate("Başladığında otomatik olarak devreye gireceğiz"),
            AccentColor,
        )
        // This case's dot is the only one set with a literal Color value instead of a theme
        // constant.
        ev.isInWindow(now) -> Triple(
            when (ev.mode) {
                "background" -> translate("Senkron açık")
                "in_app" -> translate("Uygulama içi çekim açık")
                else -> translate("Etkinlik sürüyor")
            },
            translate("{0}'de otomatik biter", formatDateTime(ev.endAt)),
            Color(0xFF7FB38A),
        )
        // Reached only at or after startAt and outside the window. With pendingCount 4, the
        // subtitle names the 4 items still to send.
        pendingCount > 0 -> Triple(
            translate("Etkinlik bitti"),
            translate("Kalan {0} medya gönderilecek", pendingCount),
            WarningColor,
        )
        else -> Triple(
            translate("Etkinlik bitti"),
            if (sentCount > 0) translate("Katkınız için teşekkürler!") else translate("Gönderilen medya yok"),
            NeutralColor,
        )
    }
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(CardDark).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(10.dp).clip(CircleShape).background(dotColor))
            Spacer(Modifier.size(8.dp))
            Text(title, color = CardTitleColor, style = MaterialTheme.typography.titleLarge)
        }
        Text(subtitle, color = CardSubtitleColor, style = MaterialTheme.typography.bodyMedium)
        // Any mode other than background and in_app gets the end-of-event label.
        val modeLabel = when (ev.mode) {
            "background" -> translate("Arka plan")
            "in_app" -> translate("Uygulama içi")
            else -> translate("Etkinlik sonu")
        }
        Text(
            modeLabel + " \u00b7 " + formatDateTime(ev.startAt) + " \u2013 " + formatDateTime(ev.endAt),
            color = CardSubtitleColor,
            style = MaterialTheme.typography.bodySmall,
        )
        // Needs sent items, none pending and a time outside the window, so the row can also appear
        // before startAt.
        if (sentCount > 0 && !ev.isInWindow(now) && pendingCount == 0) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Outlined.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = AccentColor,
                )
                Spacer(Modifier.size(6.dp))
                Text(
                    translate("{0} anı ev sahibine ulaştı", sentCount),
                    color = AccentColor,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * The caller's modifier, such as a Row weight, is applied before the clip and background, and the
 * label is cut to one line.
 */
@Composable
fun InfoRow(modifier: Modifier, value: String, label: String) {
    Column(
        modifier.clip(RoundedCornerShape(14.dp)).background(SurfaceLight).padding(horizontal = 8.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(value, color = CardDark, style = MaterialTheme.typography.titleLarge)
        Text(label, color = SecondaryText, maxLines = 1, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Records a capture session in the sessions table with eventId and the current time, then opens a
 * camera app. The row is written before the launch, so it exists even if no camera opens.
 */
fun launchCameraCapture(ctx: Context, eventId: String, video: Boolean) {
    // start session row for this capture window
    val db = app.sync.SyncDatabase.getInstance(ctx)
    val now = System.currentTimeMillis()
    db.writableDatabase.insert("sessions", null, android.content.ContentValues().apply {
        put("eventId", eventId); put("fromMs", now)
    })
    try {
        // Opens a camera app in still or video mode through startActivity, so no result comes back
        // to this screen.
        ctx.startActivity(android.content.Intent(if (video) android.provider.MediaStore.INTENT_ACTION_VIDEO_CAMERA else android.provider.MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA))
    } catch (_: android.content.ActivityNotFoundException) {
        // fallback: capture intent writing into DCIM/Camera
        val ivals = android.content.ContentValues().apply {
            // When no app handles that intent, a MediaStore entry is created in DCIM/Camera, named
            // MOMENTS_ plus the current millis with .jpg or .mp4, and its URI is passed as the
            // capture output.
            put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, android.os.Environment.DIRECTORY_DCIM + "/Camera")
            put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, "MOMENTS_${System.currentTimeMillis()}" + (if (video) ".mp4" else ".jpg"))
        }
        val uri = ctx.contentResolver.insert(if (video) android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI else android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ivals)
        // If no capture app exists either, the failure turns into a toast instead of an uncaught
        // exception.
        runCatching { ctx.startActivity(android.content.Intent(if (video) android.provider.MediaStore.ACTION_VIDEO_CAPTURE else android.provider.MediaStore.ACTION_IMAGE_CAPTURE).putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri)) }
            .onFailure {
                android.widget.Toast.makeText(ctx, translate("Kamera uygulaması bulunamadı"), android.widget.Toast.LENGTH_LONG).show()
            }
    }
}

/** Day, month and time of an instant in epoch milliseconds, in the app's language: "12 Haz 14:30". */
fun formatDateTime(ms: Long): String =
    java.text.SimpleDateFormat("d MMM HH:mm", app.localization.LanguageStore.locale()).format(java.util.Date(ms))
