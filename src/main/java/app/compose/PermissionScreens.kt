/*
 * Takes the user through joining an event in Compose. The invitation screen loads the event by its
 * code and, if the user may join, hands the loaded event state to NavigationClick. The set-up
 * wizard keeps its state in remembered values and draws one step at a time: the step, the send
 * mode, the Wi-Fi flag, the busy and failure flags and three permission flags. The permission
 * flags are always refreshed through refreshPermissionStates, both on load and after the system
 * permission dialog. The last step may ask for the media permissions before it calls the start
 * action built by BackgroundSyncCheck, and while dialog holds 3 the battery dialog is drawn over
 * the wizard.
 */
package app.compose

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.Wifi
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import app.api.MomentsApi
import app.core.Strings
import app.gallery.ui.StringResources
import app.gallery.ui.UiComponents
import app.navigation.NavigationClick
import com.quareno.android.data.Event
import functions.OneArgAction

/**
 * The join screens: the invitation (`join/{code}`) and the set-up wizard (`setup/{code}?edit=`):
 * 1 privacy, 2 mode and Wi-Fi only, 3 permissions and start. A change of an existing sync starts
 * at step 2.
 */
object PermissionScreens {

    /** The media permissions the sync reads photos and videos with. */
    @JvmStatic
    fun requiredPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Re-reads [granted] and [rationale] from the system; Android shows a rationale only after a refusal, so then [asked] is true. */
    @JvmStatic
    fun refreshPermissionStates(ctx: Context, granted: MutableState<Boolean>, asked: MutableState<Boolean>, rationale: MutableState<Boolean>) {
        // Every permission in requiredPermissions must be granted. On API 33 and up, a user who
        // allows only images still counts as not granted, because the video permission is checked
        // too.
        granted.value = requiredPermissions().all { ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED }
        // The rationale check needs an Activity. For any other Context the as? cast gives null,
        // the comparison with true is false, and rationale stays false.
        rationale.value = (ctx as? Activity)?.let { a -> requiredPermissions().any { a.shouldShowRequestPermissionRationale(it) } } == true
        // This line sets asked only while a rationale is showing and never clears it. The flag
        // therefore stays true after the rationale goes away, and asked && !rationale is what
        // switches step 3's button to the settings route.
        if (rationale.value) asked.value = true
    }

    /** The invitation read from the server by its code; only an invited user may go on to set-up. */
    @JvmStatic
    @Composable
    fun EventInviteScreen(nav: NavController, code: String) {
        val api = MomentsApi.get(LocalContext.current)
        // NavigationClick reads the event from this state.
        val event = remember(code) { mutableStateOf<Any?>(null) }
        // Both states are keyed on code, so moving to another invitation code starts again with no
        // event and no error.
        val error = remember(code) { mutableStateOf<String?>(null) }
        // The load restarts whenever code changes. Only the exception message is kept, and it may
        // be null; in that case error stays null and the screen keeps showing the loading
        // indicator.
        LaunchedEffect(code) {
            try { event.value = api.getEvent(code) } catch (e: Exception) { error.value = e.message }
        }
        // Cast back for display. The state only ever holds null or what getEvent returned.
        val ev = event.value as Event?
        Column(Modifier.fillMaxSize()) {
            // The title is empty until the event arrives, and back only pops this screen.
            SetupTopBar(ev?.name.orEmpty()) { nav.popBackStack() }
            when {
                // A loaded event wins over an error. canJoin decides whether EventSetupScreen
                // offers the continue row, and the owner name becomes its subtitle. The continue
                // lambda is remembered per nav and runs NavigationClick with 2, nav and the shared
                // event state.
                ev != null -> EventSetupScreen(ev, ev.canJoin, ev.ownerName, remember(nav) { { NavigationClick(2, nav, event).invoke(); Unit } })
                // The server's message is shown exactly as it came in the exception.
                error.value != null -> UiComponents.BadgeText(error.value)
                else -> UiComponents.LoadingIndicator()
            }
        }
    }

    /** The event of an invitation with its host; [invited] decides between "Devam" and the invite-only card. */
    @JvmStatic
    @Composable
    fun EventSetupScreen(event: Event, invited: Boolean, title: String, onContinue: () -> Unit) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(event.name, color = Strings.TEXT_PRIMARY, style = MaterialTheme.typography.headlineSmall)
            Text(title, color = Strings.TEXT_SECONDARY)
            // Date and times are shown as the event holds them, with no formatting.
            Text("${event.date} · ${event.startTime} – ${event.endTime}", color = Strings.TEXT_SECONDARY)
            // When invited is false, the notice card of GalleryLambdas.lambda1 takes the continue
            // row's place, and this screen then offers no way forward.
            if (invited) UiComponents.SwitchItem(StringResources.localized("Devam"), onContinue)
            else NoticeCard(GalleryLambdas.lambda1)
        }
    }

    /** Step 2: how photos taken during the event are sent (ModeOption) and whether only over Wi-Fi. */
    @JvmStatic
    @Composable
    fun PhotoSendOptionsScreen(
        event: Event, mode: String, onModeChange: (String) -> Unit, wifiOnly: Boolean, onWifiOnlyChange: (Boolean) -> Unit,
        busy: Boolean, label: String, enabled: Boolean, onContinue: () -> Unit,
    ) {
        // This step has no Column of its own. Its rows go straight into the caller's layout, so it
        // relies on SyncModeScreen's scrolling column for order and spacing.
        Text("${event.date} · ${event.startTime} – ${event.endTime}", color = Strings.TEXT_SECONDARY)
        // There is one card per entry of modeOptions. The card whose id equals mode gets the
        // accent border and the selected radio button.
        for (option in modeOptions()) {
            // The click wraps onModeChange in a OneArgAction and runs InvokeNamed with the option
            // and 0. The action casts its argument to String, so whatever reaches it must be a
            // String.
            UiComponents.ClickableCard(
                onClick = { InvokeNamed(object : OneArgAction { override fun invoke(p1: Any?) = onModeChange(p1 as String) }, option, 0).invoke() },
                borderColor = if (option.id == mode) Strings.ACCENT_BLUE else Strings.CARD_BORDER,
            ) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(option.icon, null, tint = Strings.ICON_TINT)
                    Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                        Text(option.title, color = Strings.TEXT_PRIMARY, style = MaterialTheme.typography.titleMedium)
                        Text(option.desc, color = Strings.TEXT_SECONDARY, style = MaterialTheme.typography.bodySmall)
                        // Only an option with a badge shows this header; of the three, only the
                        // background mode has one.
                        option.badge?.let { UiComponents.HeaderText(it, Strings.AVATAR_BACKGROUND) }
                    }
                    // With a null onClick the radio button only displays the choice; the card's
                    // click is what changes it.
                    RadioButton(selected = option.id == mode, onClick = null)
                }
            }
        }
        // The subtitle is shown only while wifiOnly is false. When the switch is on, null hides
        // it.
        UiComponents.SettingsSwitch(
            Icons.Outlined.Wifi, StringResources.localized("Sadece Wi\u2011Fi varken senkron et"),
            if (wifiOnly) null else StringResources.localized("Mobil veri de kullanılır"), wifiOnly, onWifiOnlyChange,
        )
        // SyncModeScreen always passes false for busy here, and enabled is the event's canJoin.
        UiComponents.SwitchItem(label, onContinue, enabled = enabled, loading = busy)
    }

    /** The set-up wizard of [code]; ends in the sync screen (startSyncFlow). */
    @JvmStatic
    @Composable
    fun SyncModeScreen(nav: NavController, code: String, edit: Boolean) {
        val context = LocalContext.current
        // The client is remembered, so recompositions reuse the same instance for the load and for
        // the start action.
        val api = remember { MomentsApi.get(context) }
        val scope = rememberCoroutineScope()
        val event = remember { mutableStateOf<Event?>(null) }
        // An edit skips step 1 and opens at step 2. step is remembered without keys, so a later
        // change of edit in the same composition does not reset it.
        val step = remember { mutableIntStateOf(if (edit) 2 else 1) }
        // These are the defaults for a new participation: background mode, with mobile data
        // allowed. The load below overwrites them when the server already holds a participation.
        val mode = remember { mutableStateOf("background") }
        val wifiOnly = remember { mutableStateOf(false) }
        val busy = remember { mutableStateOf(false) }
        val failed = remember { mutableStateOf(false) }
        // dialog is a number shared with BackgroundSyncCheck. This screen handles only 3, and
        // every close sets it back to 0.
        val dialog = remember { mutableIntStateOf(0) }
        val granted = remember { mutableStateOf(false) }
        val asked = remember { mutableStateOf(false) }
        val rationale = remember { mutableStateOf(false) }
        // This runs once per code. It reads the permission flags first, so step 3 can draw correct
        // buttons, then loads the event. Any exception leaves event null and sets failed, and the
        // failure badge then replaces the loading indicator.
        LaunchedEffect(code) {
            refreshPermissionStates(context, granted, asked, rationale)
            try {
                val ev = api.getEvent(code)
                // A change of an existing sync starts from the settings the server holds.
                ev.participation?.let { mode.value = it.mode; wifiOnly.value = it.wifiOnly }
                // event is set last, so no step is ever drawn with the defaults before the
                // server's settings are applied.
                event.value = ev
            } catch (e: Exception) {
                failed.value = true
            }
        }
        // One remembered action, built from edit, nav and step, serves both the system back and
        // the top bar arrow, so the two always behave alike.
        val back = remember(nav) { EventJoinAction(edit, nav, step, 1) }
        // BackHandler is always enabled, so system back never goes around that action.
        BackHandler { back() }
        // BackgroundSyncCheck is built again on every recomposition from the wizard's state
        // holders. start() is what the last step's main button calls.
        val start = BackgroundSyncCheck(context, mode, event, dialog, scope, busy, failed, edit, api, code, nav, wifiOnly)
        // Permissions are asked once, with the start; the sync screen asks again while they are missing.
        val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
            PermissionDialogEffect.PermissionResult(context, granted, asked, rationale, asked))
        Column(Modifier.fillMaxSize()) {
            SetupTopBar(event.value?.name.orEmpty()) { back() }
            val ev = event.value
            // All steps are drawn inside one vertically scrolling column, so the longer options
            // step can scroll on small screens.
            Column(Modifier.verticalScroll(rememberScrollState()).padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // While failed is true, the failure badge stays above whatever step is current.
                if (failed.value) UiComponents.BadgeText(StringResources.localized("Katılım kaydedilemedi"))
                when {
                    // Without an event no step is drawn, even when an edit starts at step 2.
                    ev == null -> if (!failed.value) UiComponents.LoadingIndicator()
                    // Step 1 shows the lambda2 notice, and its button only moves on to step 2,
                    // without any check.
                    step.intValue == 1 -> {
                        NoticeCard(GalleryLambdas.lambda2)
                        UiComponents.SwitchItem(StringResources.localized("Devam"), { step.intValue = 2 })
                    }
                    // Step 2 edits mode and wifiOnly in place. Its button moves to step 3 and is
                    // enabled only when the event's canJoin is true.
                    step.intValue == 2 -> PhotoSendOptionsScreen(
                        ev, mode.value, { mode.value = it }, wifiOnly.value, { wifiOnly.value = it },
                        false, StringResources.localized("Devam"), ev.canJoin, { step.intValue = 3 },
                    )
                    else -> {
                        // Background mode adds the lambda3 notice, which is the same body the
                        // battery dialog shows.
                        if (mode.value == "background") NoticeCard(GalleryLambdas.lambda3)
                        // The permission button is shown only while not all permissions are
                        // granted. When asked is true and rationale is false it shows the settings
                        // label; otherwise it shows the grant label.
                        if (!granted.value) {
                            TextButton(
                                onClick = { PermissionDialogEffect.SettingsLauncher(request, granted, asked, rationale, context).invoke(true) },
                                content = (if (asked.value && !rationale.value) EventDialogContent.openSettingsButton else EventDialogContent.grantPermissionsButton).row(),
                            )
                        }
                        // The permissions are requested only while they are neither granted nor
                        // asked for yet. launch returns at once, so start() runs as soon as the
                        // system dialog opens, not after the user answers. Later taps with
                        // permissions still missing go straight to start().
                        UiComponents.SwitchItem(
                            StringResources.localized("Senkronu başlat"),
                            { if (!granted.value && !asked.value) request.launch(requiredPermissions()); start() },
                            loading = busy.value,
                        )
                    }
                }
            }
        }
        // 3: background mode needs the battery exemption, and exact alarms for a later start.
        if (dialog.intValue == 3) {
            // This state is remembered only while dialog 3 is in the composition, so it starts
            // false each time the dialog opens.
            val dismissed = remember { mutableStateOf(false) }
            // Every way out sets dialog to 0 first. Confirm checks whether the app is already
            // exempt from battery optimisation and passes 1 to PermissionRequest if it is, 0 if it
            // is not.
            AlertDialog(
                onDismissRequest = { dialog.intValue = 0 },
                text = { Column { NoticeBody(GalleryLambdas.lambda3) } },
                confirmButton = {
                    TextButton(onClick = {
                        dialog.intValue = 0
                        val exempt = context.getSystemService(android.os.PowerManager::class.java)!!.isIgnoringBatteryOptimizations(context.packageName)
                        PermissionRequest(context, dismissed, if (exempt) 1 else 0).invoke(true)
                    }, content = EventDialogContent.batteryLimitButton.row())
                },
                dismissButton = { TextButton(onClick = { dialog.intValue = 0 }, content = EventDialogContent.cancelDialogButton.row()) },
            )
        }
    }

    /**
     * The list is built again on each call with localized texts. The ids are the mode values that
     * mode stores and that the server's participation supplies. "background" must stay equal to
     * the default in SyncModeScreen and to its step-3 check.
     */
    private fun modeOptions() = listOf(
        ModeOption("background", StringResources.localized("Arka plan"),
            StringResources.localized("Etkinlik süresince çektikleriniz kendiliğinden gönderilir."), Icons.Outlined.CloudUpload,
            StringResources.localized("Önerilen")),
        ModeOption("in_app", StringResources.localized("Uygulama içi"),
            StringResources.localized("Yalnızca uygulamadan çektikleriniz gönderilir."), Icons.Outlined.PhotoCamera, null),
        ModeOption("end_of_event", StringResources.localized("Etkinlik sonu"),
            StringResources.localized("Etkinlik bitince çektiklerinizi seçip gönderirsiniz."), Icons.Outlined.CheckCircle, null),
    )

    /**
     * The title is empty until the event has loaded, and onBack is wired by each caller.
     */
    @Composable
    private fun SetupTopBar(title: String, onBack: () -> Unit) {
        Row(Modifier.padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
            Text(title, color = Strings.TEXT_PRIMARY, style = MaterialTheme.typography.titleLarge)
        }
    }

    /** A notice card (GalleryLambdas) in the kit's card. */
    @Composable
    private fun NoticeCard(body: Any) {
        // The notice sits inside a padded Column, which gives NoticeBody the ColumnScope it needs.
        UiComponents.ClickableCard {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) { NoticeBody(body) }
        }
    }

    /**
     * The body goes through r0.fn, and the result is called with this ColumnScope as its receiver.
     * NoticeCard and the battery dialog both supply a Column for it.
     */
    @Composable
    private fun ColumnScope.NoticeBody(body: Any) = r0.fn<@Composable ColumnScope.() -> Unit>(body)(this)

    /** A button label of EventDialogContent as a button's row content. */
    private fun EventDialogContent.row() = r0.fn<@Composable RowScope.() -> Unit>(this)
}
