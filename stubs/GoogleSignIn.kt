// Stands in for Google sign-in (the Google account picker that hands the app a Google ID token).
// It answers with the account that the setting "google_account" of the SharedPreferences file
// "moments_settings" names; as the stand-in server (stubs/standin) expects, the ID token it hands
// over is that account's e-mail address. No setting means no account was chosen.
package stubs

import android.content.Context

/**
 * With no stored account it throws IllegalStateException; no picker appears.
 */
object GoogleSignIn {
    fun idToken(context: Context): String =
        context.getSharedPreferences("moments_settings", Context.MODE_PRIVATE).getString("google_account", null)
            ?: throw IllegalStateException("Google hesabı seçilmedi")
}
