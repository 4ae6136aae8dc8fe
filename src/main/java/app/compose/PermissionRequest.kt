/*
 * The callback opens a system settings screen through ctx.startActivity for the permission that
 * mode selects. Mode is fixed at construction, but dismissed is read on each call, so a dismissal
 * made later takes effect on the next call.
 */
package app.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.MutableState

/**
 * Mode 0 asks to ignore battery optimizations, any other mode asks for
 * exact alarms; nothing is requested while [dismissed] holds `true`.
 */
class PermissionRequest(private val ctx: Context, private val dismissed: MutableState<Boolean>, private val mode: Int) :
        (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
            when (mode) {
                0 -> {
                    if (!dismissed.value) {
                        val intent = Intent(
                            Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                            Uri.parse("package:${ctx.packageName}"),
                        )
                        val result = runCatching { ctx.startActivity(intent) }
                        // fall back to the general settings list when the direct request is unavailable
                        if (result.exceptionOrNull() != null) {
                            ctx.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                        }
                    }
                }
                else -> {
                    if (!dismissed.value) {
                        // The exact-alarm request action exists from API 31, so on older versions
                        // this branch does nothing.
                        if (Build.VERSION.SDK_INT >= 31) {
                            // Any launch failure is swallowed, so the caller gets no sign that the
                            // screen did not open.
                            try {
                                ctx.startActivity(
                                    Intent(
                                        Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                                        Uri.parse("package:${ctx.packageName}"),
                                    ),
                                )
                            } catch (_: Throwable) {
                            }
                        }
                    }
                }
            }
        }
    }
