/*
 * Runs the Google sign-in and the server login in a coroutine and reports the outcome by callback.
 */
package app.gallery.ui

import android.content.Context
import app.api.MomentsApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import stubs.GoogleSignIn

/**
 * Signs in with Google: gets the account's Google ID token, logs in at the server with it (the
 * client keeps the session token and the user) and then calls [onSuccess]; any failure calls
 * [onError] with its message. Both run in [scope].
 */
fun signInWithGoogle(scope: CoroutineScope, context: Context, onSuccess: () -> Unit, onError: (String?) -> Unit) {
    scope.launch {
        try {
            MomentsApi.get(context).loginWithGoogle(GoogleSignIn.idToken(context))
            // onSuccess runs only after loginWithGoogle returns normally.
            onSuccess()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e.message)
        }
    }
}
