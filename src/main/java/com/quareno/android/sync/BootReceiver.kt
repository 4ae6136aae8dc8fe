package com.quareno.android.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.sync.EventSync
import app.sync.SyncHelper

/**
 * After boot, starts sync for active events and re-arms their scheduled work
 * on a background thread.
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        SyncHelper.startSyncIfActive(context)
        // goAsync keeps the broadcast alive until finish(), so rescheduling can run off the main
        // thread.
        val pending = goAsync()
        Thread {
            try {
                EventSync.rescheduleAll(context)
            } finally {
                pending.finish()
            }
        }.start()
    }
}
