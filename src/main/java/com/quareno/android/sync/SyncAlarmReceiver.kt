package com.quareno.android.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.sync.SyncHelper
import app.sync.SyncRunnable

/**
 * Alarm tetiklendiginde etkinlik sync'ini ayri bir is parcaciginda baslatir;
 * goAsync ile broadcast sonucu o is parcacigina devredilir.
 */
class SyncAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val live = SyncHelper.startSyncIfActive(context)
        val eventId = intent.getStringExtra("eventId")
        // With no eventId the receiver returns before goAsync, so no thread is started.
        if (eventId == null) return
        // goAsync keeps the broadcast alive after onReceive returns; the thread gets the
        // PendingResult.
        val pendingResult = goAsync()
        Thread(SyncRunnable(context, eventId, live, pendingResult)).start()
    }
}
