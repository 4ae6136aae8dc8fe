/*
 * Keeps two Compose states in step with the system's battery-optimization exemption and
 * exact-alarm permission, rechecking both each time the observed lifecycle resumes, so a change
 * made in system settings shows up when the user returns.
 */
package app.compose

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class BatteryAlarmStateObserver(
    val context: Context,
    val batteryOptimizationState: MutableState<Boolean?>,
    val exactAlarmState: MutableState<Boolean?>
) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event != Lifecycle.Event.ON_RESUME) return
            val pm = context.getSystemService(PowerManager::class.java)
            batteryOptimizationState.value = pm.isIgnoringBatteryOptimizations(context.packageName)
            // Below Android 12 (S) exact alarms need no grant, so the state is true there without
            // asking AlarmManager.
            exactAlarmState.value = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                context.getSystemService(AlarmManager::class.java).canScheduleExactAlarms()
        }
    }
