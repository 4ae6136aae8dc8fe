/*
 * Opens the system app-details settings screen for this app, using a package: URI built from the
 * context's package name.
 */
package app.compose

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class OpenSettingsAction(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        context.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.packageName, null)))
    }
}
