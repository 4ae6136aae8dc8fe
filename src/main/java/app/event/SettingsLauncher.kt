/*
 * Each actionId yields one effect. Id 0 builds and returns a Coil memory cache. Ids 1 and 4 and
 * any unmatched value open a system settings screen for this app's package, and ids 2 and 3 open
 * fixed web pages in a viewer. Only id 0 returns a value; the rest return Unit.
 */
package app.event

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import coil.memory.MemoryCache

// Runs the action selected by actionId and returns its result.
class SettingsLauncher(val context: Context, val actionId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (actionId) {
            0 -> {
                val builder = MemoryCache.Builder(context)
                // Caps the memory cache at a quarter of the memory Coil considers available to the
                // app.
                builder.maxSizePercent(0.25)
                builder.build()
            }
            1 -> {
                val intent = Intent(
                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:${context.packageName}"),
                )
                // If no activity handles the per-package battery-optimization request,
                // startActivity throws and the general battery-optimization list opens instead; a
                // failure in that fallback is not caught.
                runCatching { context.startActivity(intent) }
                    .onFailure {
                        context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                    }
                Unit
            }
            2 -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy")))
            }
            3 -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terms")))
            }
            4 -> {
                // EXTRA_APP_PACKAGE tells the notification settings screen which app to show.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
                context.startActivity(intent)
            }
            else -> {
                // Used for every other id, including negative ones: the app details page,
                // addressed by a package URI built from parts.
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            }
        }
    }
}
