package com.quareno.android.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.sync.EventSync

/**
 * Handles notification action buttons for an event; the work runs on a
 * background thread kept alive with goAsync().
 */
class SyncActionReceiver : BroadcastReceiver() {

    companion object {}

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without eventId returns before goAsync, so no pending result is left
        // unfinished.
        val eventId = intent.getStringExtra("eventId") ?: return
        val pending = goAsync()
        Thread {
            try {
                EventSync.handleAction(context, intent, eventId)
            } finally {
                pending.finish()
            }
        }.start()
    }
}
