/*
 * Keeps at most one StandInServer running: each start() stops the previous one, starts a new one
 * and stores its url under the server key in the app's settings. signIn() logs MomentsApi in with
 * an e-mail.
 */
package com.quareno.android

import android.content.Context
import app.api.MomentsApi
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** Starts the stand-in server (stubs/standin) and points the app's "server" setting at it. */
object StandIn {
    private var running: StandInServer? = null

    fun start(): StandInServer {
        // Stopping first keeps servers from earlier tests from piling up.
        running?.stop()
        return StandInServer().start().also {
            running = it
            // commit() writes synchronously, so the url is saved before the caller launches
            // anything.
            RuntimeEnvironment.getApplication().getSharedPreferences("moments_settings", Context.MODE_PRIVATE)
                .edit().putString("server", it.url).commit()
        }
    }

    /** Signs the app in as [email]: the stand-in takes the e-mail as the Google ID token. */
    fun signIn(email: String): MomentsApi = MomentsApi.get(RuntimeEnvironment.getApplication()).also {
        // Blocks until login finishes, so the returned api is already signed in.
        runBlocking { it.loginWithGoogle(email) }
    }
}
