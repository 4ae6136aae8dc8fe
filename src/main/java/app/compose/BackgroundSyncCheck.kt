package app.compose

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.sync.EventSync
import app.sync.SyncDatabase
import com.quareno.android.data.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Instant

/** Senkronizasyonu başlat — arka plan modunda pil muafiyeti ve tam alarm izni gerekir. */
class BackgroundSyncCheck(
    val context: Context,
    val mode: MutableState<String>,
    val eventState: MutableState<Event?>,
    val dialogState: MutableIntState,
    val scope: ua.c_2,
    val progressState: MutableState<Boolean>,
    val resultState: MutableState<Boolean>,
    val enabled: Boolean,
    val api: ApiClient,
    val code: String,
    val controller: m4.c0_2,
    val extraState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Only "background" mode is gated. Any other mode starts the sync flow straight away.
     */
    override fun invoke() {
        val selectedMode = mode.value
        val isBackground = selectedMode == "background"
        if (isBackground) {
            val event = eventState.value
            // Without a battery-optimization exemption, sync never starts in background mode and
            // dialog 3 is shown instead.
            if (context.getSystemService(PowerManager::class.java)!!.isIgnoringBatteryOptimizations(context.packageName)) {
                // With no event there is no start time to check, so the exemption alone is enough.
                if (event == null) {
                    startSyncFlow(scope, eventState, progressState, resultState, enabled, api, code, context, controller, mode, extraState)
                } else {
                    // Milliseconds until the event starts, negative once it has begun. startsAt
                    // must be an ISO-8601 instant, or Instant.parse throws. Example: a start 90 s
                    // away gives 90 000.
                    val windowMs =
                        Instant.parse(event.startAt).toEpochMilli() - System.currentTimeMillis()
                    when {
                        // Within 120 000 ms (two minutes) of the start, after it, or below Android
                        // 12, the exact-alarm permission is not required.
                        windowMs <= 120_000L || Build.VERSION.SDK_INT < Build.VERSION_CODES.S ->
                            startSyncFlow(scope, eventState, progressState, resultState, enabled, api, code, context, controller, mode, extraState)
                        // Further ahead, sync starts only if exact alarms are allowed. Otherwise
                        // the same dialog 3 is raised.
                        context.getSystemService(AlarmManager::class.java)!!.canScheduleExactAlarms() ->
                            startSyncFlow(scope, eventState, progressState, resultState, enabled, api, code, context, controller, mode, extraState)
                        else -> dialogState.intValue = 3
                    }
                }
            } else {
                dialogState.intValue = 3
            }
        } else {
            startSyncFlow(scope, eventState, progressState, resultState, enabled, api, code, context, controller, mode, extraState)
        }
    }
}

/**
 * Saves the participation of [code] with the chosen mode and Wi-Fi only, makes the local sync
 * record and opens the event's sync screen. A new guest joins at the server first, so a refusal
 * leaves nothing behind; a change of an existing sync ([edit]) is kept locally even when the server
 * can't be reached. [failed] shows that the start did not go through.
 */
fun startSyncFlow(
    scope: CoroutineScope, eventState: MutableState<Event?>, progressState: MutableState<Boolean>, failed: MutableState<Boolean>,
    edit: Boolean, api: ApiClient, code: String, context: Context, controller: m4.c0_2, mode: MutableState<String>,
    wifiOnly: MutableState<Boolean>,
) {
    scope.launch {
        progressState.value = true
        failed.value = false
        try {
            var ev = eventState.value ?: api.getEvent(code)
            if (!edit) ev = api.setParticipation(ev.id, mode.value, wifiOnly.value)
            withContext(Dispatchers.IO) { EventSync.insertEvent(context, ev, mode.value, wifiOnly.value) }
            if (edit) SyncDatabase.getDatabase(context).getEventById(ev.id)?.let { EventRequestCoroutine(api, ev.id, it, wifiOnly.value) }
            eventState.value = ev
            EventRequestAction(controller, ev, 1).invoke()
        } catch (e: Exception) {
            failed.value = true
        } finally {
            progressState.value = false
        }
    }
}
