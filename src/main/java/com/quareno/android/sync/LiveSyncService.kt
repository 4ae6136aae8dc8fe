/*
 * Started, unbound foreground service that keeps sync running while events are active. onCreate
 * registers one MediaObserver for both external image and video content. onStartCommand promotes
 * the first active event's progress notification to foreground and starts a single collector on
 * mediaChanges. Each signal runs refreshEvents, which counts candidates for every active event,
 * schedules uploads and updates notifications. It stops the service once no active events remain.
 * onDestroy unregisters the observer and cancels the scope, which ends the collector.
 */
package com.quareno.android.sync

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.MediaStore
import app.sync.EventSync
import events.MediaObserver
import app.sync.SyncDatabaseProvider
import app.sync.SyncHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LiveSyncService : Service() {

    companion object {
        /** Change signals collected by the running sync loop. */
        val mediaChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 8)
        /**
         * Both aliases return the same flow, so emitting through either reaches the same
         * collector.
         */
        val changes get() = mediaChanges
        val refreshRequests get() = mediaChanges
        fun start(ctx: Context) = SyncHelper.startSyncIfActive(ctx)
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and the IO dispatcher
     * carries the database work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var syncJob: Job? = null
    /**
     * The observer's Handler runs on the main looper.
     */
    private val contentObserver = MediaObserver(Handler(Looper.getMainLooper()))
    private var notificationId: Int = 0

    override fun onCreate() {
        super.onCreate()
        contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver
        )
        contentResolver.registerContentObserver(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, contentObserver
        )
    }

    override fun onBind(intent: Intent?): IBinder? = null
    override fun onDestroy() {
        contentResolver.unregisterContentObserver(contentObserver)
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val activeEvents = SyncHelper.getActiveEvents(this)
        // START_NOT_STICKY keeps the system from recreating a service that has nothing to sync.
        if (activeEvents.isEmpty()) { stopSelf(); return START_NOT_STICKY }

        // Only the first active event's notification becomes the foreground one, but refreshEvents
        // covers all active events.
        val event = activeEvents.first()
        val eventId = event.eventId
        notificationId = "sync-$eventId".hashCode()

        val statusCounts = SyncDatabaseProvider.getDatabase(this).getStatusCounts(eventId)
        val doneCount = statusCounts["DONE"] ?: 0
        // For example, PENDING 4 plus UPLOADING 1 shows 5 pending.
        val pendingCount = (statusCounts["PENDING"] ?: 0) + (statusCounts["UPLOADING"] ?: 0)
        val notification = EventSync.buildProgressNotification(this, event, doneCount, pendingCount)

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(
                    notificationId,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            } else {
                startForeground(
                    notificationId,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            }
        } catch (e: Exception) {
            // The foreground start can be refused, e.g. when started from the background.
            stopSelf()
            return START_NOT_STICKY
        }

        // syncJob is never reset, so repeated start commands reuse the single collector.
        if (syncJob == null) {
            syncJob = scope.launch {
                mediaChanges.collect { refreshEvents(this@LiveSyncService) }
            }
        }
        // START_STICKY lets the system recreate the service, and onStartCommand then re-checks the
        // active events.
        return START_STICKY
    }

    private fun refreshEvents(service: LiveSyncService) {
        val events = SyncHelper.getActiveEvents(service)
        if (events.isEmpty()) { service.stopForeground(STOP_FOREGROUND_REMOVE); service.stopSelf(); return }
        for (event in events) {
            // Uploads are scheduled only for ACTIVE events with due items, while every returned
            // event gets its notification updated.
            if (event.state == "ACTIVE" && EventSync.countDueCandidatesNow(service, event) > 0) {
                EventSync.scheduleUpload(service, event, runNow = false)
            }
            EventSync.updateProgressNotification(service, event.eventId)
        }
    }

    /**
     * Called when the foreground time limit runs out; the service drops its notification and
     * stops.
     */
    override fun onTimeout(startId: Int, fgsType: Int) { stopForeground(STOP_FOREGROUND_REMOVE); stopSelf() }
}
