/*
 * Keeps per-event sync state in a local SQLite store and drives WorkManager jobs, alarms and
 * notifications from it. An event row holds a state (ACTIVE, PAUSED or STOPPED), a mode, a Wi-Fi
 * flag and a time window. insertEvent writes the row, then scheduleEvent cancels the event's named
 * jobs and enqueues start, end, observer, periodic-scan and upload work according to where the
 * current time falls in that window. Media that MediaItemMapper.queryMedia finds in the window,
 * outside recorded pauses, goes into the queue table as PENDING or CANDIDATE. Notification ids and
 * PendingIntent request codes are hashes of strings built from the event id, so one event maps to
 * the same ids on every call.
 */
package app.sync

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.provider.MediaStore
import android.text.format.DateFormat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.quareno.android.MainActivity
import com.quareno.android.R
import com.quareno.android.data.Event
import com.quareno.android.sync.EventEndWorker
import com.quareno.android.sync.EventStartWorker
import com.quareno.android.sync.LiveSyncService
import com.quareno.android.sync.ObserverWorker
import com.quareno.android.sync.PeriodicScanWorker
import com.quareno.android.sync.SyncActionReceiver
import com.quareno.android.sync.UploadWorker
import app.gallery.ui.MediaItemMapper
import app.sync.ScannedMedia
import app.gallery.ui.StringResources
import java.time.Instant
import java.util.concurrent.TimeUnit

/**
 * Holds no fields; its only shared lock is its own monitor, taken by updateProgressNotification
 * and by the synchronized block in stopEvent.
 */
object EventSync {

    // region Kanallar
    fun createChannels(ctx: Context) {
        // The channel ids created here must match the ids passed to NotificationCompat.Builder
        // below: "sync" for the progress notification and "events" for alerts.
        val mgr = ctx.getSystemService(NotificationManager::class.java)

        // Low importance makes the ongoing progress notification make no sound; the badge is
        // turned off.
        mgr.createNotificationChannel(
            NotificationChannel("sync", StringResources.localize("Etkinlik senkronu"),
                NotificationManager.IMPORTANCE_LOW).apply {
                description = StringResources.localize("Etkinlik süresince senkronun açık olduğunu gösterir")
                setShowBadge(false)
            }
        )
        mgr.createNotificationChannel(
            NotificationChannel("upload", StringResources.localize("Yükleme durumu"),
                NotificationManager.IMPORTANCE_LOW).apply {
                description = StringResources.localize("Fotoğraf ve videoların yüklenme ilerlemesi")
                setShowBadge(false)
            }
        )
        // Default importance, and the badge setting is left as it is, so start and end alerts
        // stand out more than the progress notification.
        mgr.createNotificationChannel(
            NotificationChannel("events", StringResources.localize("Etkinlik bildirimleri"),
                NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = StringResources.localize("Etkinlik başladı/bitti, seçip gönder hatırlatmaları")
            }
        )
    }
    // endregion

    // region Bildirim yardımcıları

    fun contentPendingIntent(ctx: Context, eventId: String, action: String?): PendingIntent {
        // CLEAR_TOP brings an existing MainActivity to the front, so it receives the "open" and
        // "eventId" extras instead of a second copy being stacked.
        val it = Intent(ctx, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("open", action)
            putExtra("eventId", eventId)
        }
        // The request code is the hash of eventId plus action. A null action is concatenated as
        // the text "null", so ("e1", null) hashes "e1null". Each pair gets its own PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes the extras when the same pair is built again.
        return PendingIntent.getActivity(
            ctx, (eventId + action).hashCode(), it,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun actionPendingIntent(ctx: Context, eventId: String, action: String): PendingIntent {
        // The action string carries the command; the values used below are the same ones
        // handleAction switches on.
        val intent = Intent(ctx, SyncActionReceiver::class.java).apply {
            this.action = action
            putExtra("eventId", eventId)
        }
        // Uses the same request-code scheme as contentPendingIntent. This one is a broadcast
        // PendingIntent, so it is kept apart from the activity one even when the codes are equal.
        return PendingIntent.getBroadcast(
            ctx, (eventId + action).hashCode(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun showEventNotification(ctx: Context, eventId: String, title: String?, content: String?, contentMode: String?) {
        // If the notification permission has not been granted, the method returns without posting
        // and without reporting it.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED) return

        val builder = NotificationCompat.Builder(ctx, "events").apply {
            setSmallIcon(R.drawable.ic_stat_moments)
            setColor(0xFF2E3A32.toInt())
            setContentTitle(title)
            setContentText(content)
            // BigTextStyle lets a long body expand instead of being cut to one line.
            setStyle(NotificationCompat.BigTextStyle().bigText(content))
            setAutoCancel(true)
            // contentMode becomes the "open" extra that MainActivity receives when the
            // notification is tapped.
            setContentIntent(contentPendingIntent(ctx, eventId, contentMode))
        }
        val notification = builder.build()
        // The id is derived from "msg-<eventId>", so a newer message for the same event replaces
        // the older one and never collides with the "sync-" progress notification.
        NotificationManagerCompat.from(ctx).notify(("msg-$eventId").hashCode(), notification)
    }

    fun showEventAlert(ctx: Context, eventId: String, title: String?, body: String?) {
        // Sends "event" as the open mode, so tapping the alert opens the event itself.
        showEventNotification(ctx, eventId, title, body, "event")
    }
    // endregion

    // region İlerleme bildirimi

    // Synchronized with stopEvent: a worker that read the event just before a stop would otherwise
    // post the notification again after the stop removed it.
    @Synchronized
    fun updateProgressNotification(ctx: Context, eventId: String) {
        // An unknown event id returns without cancelling anything.
        val ev = SyncDatabase.getDatabase(ctx).getEventById(eventId) ?: return
        val now = System.currentTimeMillis()
        // The window opens at startAt, not at the tolerance start, and closes at toleranceEnd()
        // inclusive. PAUSED events stay in the window so the paused version is shown. One
        // millisecond after toleranceEnd() the notification is removed.
        val inWindow = ev.mode == "background" && ev.state != "STOPPED" &&
                now >= ev.startAt && now <= ev.toleranceEnd()
        if (!inWindow) {
            NotificationManagerCompat.from(ctx).cancel(("sync-$eventId").hashCode())
            return
        }
        // Only DONE, PENDING and UPLOADING are counted. For example, 4 DONE, 2 PENDING and 1
        // UPLOADING give done=4 and remaining=3; CANDIDATE, FAILED and SKIPPED rows do not appear.
        val counts = SyncDatabase.getDatabase(ctx).queryStatusCounts(eventId)
        val done = counts["DONE"] ?: 0
        val remaining = (counts["PENDING"] ?: 0) + (counts["UPLOADING"] ?: 0)

        // The permission is checked after the cancel branch, so an out-of-window notification is
        // still removed when posting is not allowed.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED) return
        // Posting with the same "sync-" id replaces the previous progress notification in place.
        // stopEvent, removeEvent and scheduleEvent cancel by this same id.
        NotificationManagerCompat.from(ctx)
            .notify(("sync-${ev.eventId}").hashCode(),
                buildProgressNotification(ctx, ev, done, remaining))
    }

    fun buildProgressNotification(ctx: Context, ev: LocalEvent, done: Int, remaining: Int): Notification {
        val paused = ev.state == "PAUSED"
        val title = if (paused) StringResources.localize("{0}: senkron duraklatıldı", ev.name)
        else StringResources.localize("{0}: senkron açık", ev.name)
        // Formats endAt, not the tolerance end, as a 24-hour clock time in the device's default
        // time zone.
        val end = DateFormat.format("HH:mm", ev.endAt)
        val detail = buildString {
            append(StringResources.localize("{0} gönderildi", done))
            // The queued count appears only when something is waiting. The Wi-Fi note also needs
            // wifiOnly, so with remaining=0 the text is only the sent count and the end time.
            if (remaining > 0) append(StringResources.localize(" · {0} sırada", remaining))
            if (ev.wifiOnly && remaining > 0) append(StringResources.localize(" (Wi\u2011Fi bekleniyor)"))
            append(StringResources.localize(" · {0}'de biter", end))
        }

        val builder = NotificationCompat.Builder(ctx, "sync").apply {
            setSmallIcon(R.drawable.ic_stat_moments)
            setColor(0xFF2E3A32.toInt())
            setContentTitle(title)
            setContentText(detail)
            // Ongoing stops the user from swiping it away. Alert-once and silent keep the frequent
            // count updates from making any sound or vibration.
            setOngoing(true)
            setOnlyAlertOnce(true)
            setSilent(true)
            setCategory(NotificationCompat.CATEGORY_PROGRESS)
            setContentIntent(contentPendingIntent(ctx, ev.eventId, "event"))

            // Pause and Resume are shown one at a time depending on the state, so the notification
            // always has exactly two buttons together with Stop.
            if (paused) {
                addAction(
                    NotificationCompat.Action(
                        0,
                        StringResources.localize("Devam et"),
                        actionPendingIntent(ctx, ev.eventId, "com.quareno.android.RESUME")
                    )
                )
            } else {
                addAction(
                    NotificationCompat.Action(
                        0,
                        StringResources.localize("Duraklat"),
                        actionPendingIntent(ctx, ev.eventId, "com.quareno.android.PAUSE")
                    )
                )
            }

            addAction(
                NotificationCompat.Action(
                    0,
                    StringResources.localize("Durdur"),
                    actionPendingIntent(ctx, ev.eventId, "com.quareno.android.STOP")
                )
            )

            // If this notification is used for a foreground service, the system shows it at once
            // instead of delaying it.
            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }

        return builder.build()
    }
    // endregion

    // region Ekleme / BW sayımı
    fun insertEvent(ctx: Context, ev: Event, mode: String, wifiOnly: Boolean) {
        // The existing row is read first so that a re-insert keeps PAUSED and the two reminder
        // flags. Any other prior state, including STOPPED, becomes ACTIVE.
        val state = SyncDatabase.getDatabase(ctx).getEventById(ev.id)
        // Instant.parse needs ISO-8601 instants and throws on malformed text. toleranceMinutes=15
        // becomes 900000 ms.
        val localEvent = LocalEvent(
            eventId = ev.id, name = ev.name, startAt = Instant.parse(ev.startAt).toEpochMilli(),
            endAt = Instant.parse(ev.endAt).toEpochMilli(), deleteAt = Instant.parse(ev.deleteAt).toEpochMilli(),
            toleranceMs = TimeUnit.MINUTES.toMillis(ev.toleranceMinutes.toLong()), mode = mode, wifiOnly = wifiOnly,
            state = if (state?.state != "PAUSED") "ACTIVE" else "PAUSED",
            // Hatırlatma durumlarına dokunma
            startNotified = state?.startNotified ?: false, endNotified = state?.endNotified ?: false
        )
        val db = SyncDatabase.getDatabase(ctx).writableDatabase
        val values = ContentValues().apply {
            put("eventId", localEvent.eventId)
            put("name", localEvent.name)
            put("startAt", localEvent.startAt)
            put("endAt", localEvent.endAt)
            put("deleteAt", localEvent.deleteAt)
            put("toleranceMs", localEvent.toleranceMs)
            put("mode", mode)
            put("wifiOnly", if (wifiOnly) 1 else 0)
            put("state", localEvent.state)
            put("startNotified", if (localEvent.startNotified) 1 else 0)
            put("endNotified", if (localEvent.endNotified) 1 else 0)
        }
        // CONFLICT_REPLACE overwrites the row for an existing key. runCatchupNow=true then makes
        // scheduleUpload replace any pending upload job.
        db.insertWithOnConflict("events", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        // Gerekli çalışanları yeniden programla
        scheduleEvent(ctx, localEvent, runCatchupNow = true)
    }

    fun countDueCandidatesNow(ctx: Context, c: LocalEvent): Int = countDueCandidates(ctx, c, System.currentTimeMillis())

    /**
     * Returns 0 for PAUSED, STOPPED and non-background events. The count covers only scanned ids
     * for which updateQueueItem returns true, so it can be lower than the number of items scanned.
     */
    fun countDueCandidates(ctx: Context, ev: LocalEvent, now: Long): Int {
        var received = 0
        // Yalnızca ACTIVE ve BACKGROUND etkinliklerde
        if (ev.state != "ACTIVE" || ev.mode != "background") return 0
        // The scan end is clamped to now so future time is never queried. If toleranceStart is
        // 9:45 and now is 9:30, windowEnd is before the start and the method returns 0.
        val windowEnd = minOf(now, ev.toleranceEnd())
        if (windowEnd < ev.toleranceStart()) return 0

        // Duraklatma aralıklarını da vererek pencere içindeki medyayı tara
        val scanned = MediaItemMapper.queryMedia(
            ctx,
            ev.toleranceStart(),
            windowEnd, SyncDatabase.getDatabase(ctx).queryPauses(ev.eventId)
        )
        for (mediaId in scanned) {
            if (SyncDatabase.getDatabase(ctx).updateQueueItem(ev.eventId, mediaId, "PENDING")) {
                received++
            }
        }
        return received
    }

    fun closeOpenSessions(ctx: Context) {
        val helper = SyncDatabase.getDatabase(ctx)
        val now = System.currentTimeMillis()
        // All open rows are collected and the cursor is closed by use before any update runs, so
        // writes never touch a table that is still being read.
        val openSessions = helper.readableDatabase
            .rawQuery("SELECT id, eventId, fromMs FROM sessions WHERE toMs IS NULL", null)
            .use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        add(Triple(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)))
                    }
                }
            }
        // Açık oturumları şimdi kapat
        for (session in openSessions) {
            // Every open session is closed with the same now value.
            helper.writableDatabase.execSQL("UPDATE sessions SET toMs=? WHERE id=?", arrayOf<Any>(now, session.first))
        }
        // Each range runs from the stored fromMs to now.
        val ranges = openSessions.map { it.second to (it.third..now) }
        for ((eventId, range) in ranges) {
            // Sessions of deleted or STOPPED events are still closed above, but no media is queued
            // for them.
            val ev = SyncDatabase.getDatabase(ctx).getEventById(eventId) ?: continue
            val state = ev.state
            if (state == "STOPPED") continue
            // Oturum aralığını 5 sn payla genişletip etkinlik penceresiyle kesiştir
            val margin = 5000L
            val from = maxOf(range.first - margin, ev.toleranceStart())
            val to = minOf(range.last + margin, ev.toleranceEnd())
            if (to > from) {
                val scanned = MediaItemMapper.queryMedia(ctx, from, to, SyncDatabase.getDatabase(ctx).queryPauses(eventId))
                for (mediaId in scanned) {
                    SyncDatabase.getDatabase(ctx).updateQueueItem(eventId, mediaId, "PENDING")
                }
                // PAUSED events get items queued but no upload; resumeEvent schedules the upload
                // later.
                if (state == "ACTIVE") {
                    scheduleUpload(ctx, ev, false)
                }
                updateProgressNotification(ctx, eventId)
            }
        }
    }
    // endregion

    // region Çalışan zamanlaması
    fun scheduleEvent(ctx: Context, ev: LocalEvent, runCatchupNow: Boolean) {
        val now = System.currentTimeMillis()
        val eventId = ev.eventId
        val alarmManager = ctx.getSystemService(AlarmManager::class.java)

        // Clears the start, end, observe and periodic jobs. The upload job and the start alarm are
        // not cancelled here.
        cancelWorkers(ctx, eventId) // eski işleri temizle
        // Saklama süresi bitmişse başarısız işaretle
        if (now > ev.deleteAt) {
            SyncDatabase.getDatabase(ctx).updateQueueStatus(eventId, "PENDING", "FAILED")
            NotificationManagerCompat.from(ctx).cancel(("sync-${eventId}").hashCode())
            return
        }
        val paused = ev.state == "PAUSED"
        val stopped = ev.state == "STOPPED"
        // Başlangıç tetiği (henüz başlamadıysa veya bildirilmediyse)
        if (!stopped) {
            // A future start that has already been notified matches neither branch, so only the
            // end job and the upload are set up.
            when {
                // Gelecekteki olaylar
                now < ev.startAt && !ev.startNotified -> {
                    // The start worker is enqueued under "start-<id>" with REPLACE, so
                    // rescheduling never produces two start jobs.
                    scheduleDelayedWork(ctx, "start-$eventId", ev.startAt, EventStartWorker::class.java, ev.eventId)

                    // BW için başlangıç anına alarm kur
                    if (ev.mode == "background") {
                        // The clock is read again because time has passed since now was taken.
                        if (ev.startAt > System.currentTimeMillis()) {
                            try {
                                // From Android 12 on, exact alarms need a special permission.
                                // Without it, and whenever SecurityException is thrown, an inexact
                                // alarm that can fire in idle is set instead.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                                    // Tam alarm izni yoksa yaklaşık alarm kullan
                                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, ev.startAt, ScannedMedia.alarmIntent(ctx, eventId))
                                } else {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, ev.startAt, ScannedMedia.alarmIntent(ctx, eventId))
                                }
                            } catch (_: SecurityException) { alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, ev.startAt, ScannedMedia.alarmIntent(ctx, eventId)) }
                        }
                    }
                }

                // Zaten pencerede
                ev.isInWindow(now) -> {
                    // Background events keep the live sync service running while inside the
                    // window.
                    if (ev.mode == "background") {
                        LiveSyncService.start(ctx)
                    }
                    // If the start has not been notified yet, the start worker runs at once.
                    // Otherwise background events get an immediate sweep and a periodic scan.
                    if (!ev.startNotified) {
                        scheduleDelayedWork(ctx, "start-$eventId", now, EventStartWorker::class.java, ev.eventId)
                    } else if (ev.mode == "background") {
                        // Kaçırılan medyayı topla ve periyodik taramayı başlat
                        countDueCandidatesNow(ctx, ev)
                        schedulePeriodicScan(ctx, ev)
                    }
                }
            }

            // fireAt is max(now, toleranceEnd()), so a window that has already ended makes the end
            // worker run at once.
            if (!ev.endNotified) {
                val fireAt = maxOf(now, ev.toleranceEnd())
                scheduleDelayedWork(ctx, "end-$eventId", fireAt, EventEndWorker::class.java, ev.eventId)
            }
        }
        // Yüklemeyi planla
        if (!paused) {
            scheduleUpload(ctx, ev, runCatchupNow)
        }
        // Refreshes or removes the progress notification, then signals LiveSyncService.changes.
        updateProgressNotification(ctx, eventId)
        LiveSyncService.changes.tryEmit(Unit)
    }
    // endregion

    // region Bekleyen aday yoklaması
    fun pollCandidates(ctx: Context, eventId: String): List<QueueItem> {
        // Unlike countDueCandidates this does not check state or mode. The items are marked
        // CANDIDATE instead of PENDING, and every CANDIDATE row is returned, including rows from
        // earlier polls.
        val ev = SyncDatabase.getDatabase(ctx).getEventById(eventId) ?: return emptyList()
        val windowEnd = minOf(System.currentTimeMillis(), ev.toleranceEnd())
        val scanned = MediaItemMapper.queryMedia(
            ctx, ev.toleranceStart(),
            windowEnd, SyncDatabase.getDatabase(ctx).queryPauses(eventId)
        )
        for (mediaId in scanned) {
            SyncDatabase.getDatabase(ctx).updateQueueItem(eventId, mediaId, "CANDIDATE")
        }
        return SyncDatabase.getDatabase(ctx).queryQueueItems(eventId, "CANDIDATE")
    }
    // endregion

    // region Çalışan zamanlaması
    fun scheduleDelayedWork(ctx: Context, uniqueName: String, at: Long, workerClass: Class<out ListenableWorker>, eventId: String) {
        // A time in the past gives a negative delay, which is clamped to 0 so the work runs at
        // once.
        var delay = at - System.currentTimeMillis() // Gecikme hesapla
        if (delay < 0) {
            delay = 0 // Zaman geçmişse hemen çalıştır
        }
        // The "ev-<id>" tag is set on start, end, observer and periodic work, but not on the
        // upload job.
        val request = OneTimeWorkRequest.Builder(workerClass).setInitialDelay(delay, TimeUnit.MILLISECONDS).setInputData(workDataOf("eventId" to eventId)).addTag("ev-${eventId}").build()
        WorkManager.getInstance(ctx).enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Triggers on changes under the image and video collections and their child URIs. It runs once
     * changes have been quiet for 3 s, or no later than 15 s after the first change.
     */
    fun scheduleObserver(ctx: Context, eventId: String, catchupNow: Boolean) {
        // Galeriye yeni fotoğraf/video eklendiğinde tetiklenir
        val constraints = Constraints.Builder()
            .addContentUriTrigger(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true)
            .addContentUriTrigger(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true)
            .setTriggerContentUpdateDelay(3L, TimeUnit.SECONDS)
            .setTriggerContentMaxDelay(15L, TimeUnit.SECONDS)
            .build()
        val request =
            OneTimeWorkRequestBuilder<ObserverWorker>()
                .setConstraints(constraints)
                .setInputData(workDataOf("eventId" to eventId))
                .addTag("ev-${eventId}")
                .build()

        // APPEND_OR_REPLACE chains the new work after an existing observer, while REPLACE discards
        // it. schedulePeriodicScan passes false.
        WorkManager.getInstance(ctx)
            .enqueueUniqueWork(
                "observe-$eventId",
                if (catchupNow) ExistingWorkPolicy.APPEND_OR_REPLACE else ExistingWorkPolicy.REPLACE,
                request
            )
    }

    /**
     * Leaves the start and end jobs untouched, so pausing does not skip the event's reminders.
     */
    fun cancelEventObservers(ctx: Context, eventId: String) {
        // Dinleyiciyi ve periyodik toplayıcıyı iptal et
        WorkManager.getInstance(ctx).cancelUniqueWork("observe-$eventId")
        WorkManager.getInstance(ctx).cancelUniqueWork("periodic-$eventId")
    }

    fun schedulePeriodicScan(ctx: Context, c: LocalEvent) {
        val eventId = c.eventId
        scheduleObserver(ctx, eventId, catchupNow = false)
        // 15 minutes is the shortest interval WorkManager allows for periodic work.
        val request = PeriodicWorkRequestBuilder<PeriodicScanWorker>(15, TimeUnit.MINUTES).setInputData(workDataOf("eventId" to eventId)).addTag("ev-${eventId}").build()
        // KEEP leaves an already enqueued periodic scan as it is. scheduleEvent cancels it first
        // through cancelWorkers.
        WorkManager.getInstance(ctx).enqueueUniquePeriodicWork("periodic-$eventId", ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun cancelWorkers(ctx: Context, eventId: String) {
        // "upload-<id>" is not listed, so rescheduling an event never interrupts its uploads.
        val sessions = listOf("start-$eventId", "end-$eventId", "observe-$eventId", "periodic-$eventId")
        for (name in sessions) WorkManager.getInstance(ctx).cancelUniqueWork(name)
    }
    // endregion

    // region Yükleme zamanlaması
    fun scheduleUpload(ctx: Context, ev: LocalEvent, runNow: Boolean) {
        val eventId = ev.eventId
        // UNMETERED is used for wifiOnly, so any unmetered network satisfies the constraint.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(if (ev.wifiOnly) NetworkType.UNMETERED else NetworkType.CONNECTED)
            .build()
        val request =
            OneTimeWorkRequestBuilder<UploadWorker>()
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
                .setInputData(workDataOf("eventId" to eventId))
                .build()
        val wm = WorkManager.getInstance(ctx)
        // REPLACE restarts even a running upload. KEEP leaves an existing job alone and enqueues
        // only when none is active.
        wm.enqueueUniqueWork(
            "upload-$eventId",
            if (runNow) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            request
        )
    }
    // endregion

    // region Durdurma / silme
    @JvmStatic fun stopEvent(ctx: Context, eventId: String, keepUploading: Boolean = true) {
        val c = SyncDatabase.getDatabase(ctx).getEventById(eventId) ?: return
        val now = System.currentTimeMillis()
        // A paused event gets its open pause closed at now. Otherwise a background event inside
        // its window is swept once more, so media up to the stop is queued.
        if (c.state == "PAUSED") {
            // Açık duraklatmayı şimdi kapat
            SyncDatabase.getDatabase(ctx).writableDatabase.execSQL("UPDATE pauses SET toMs=? WHERE eventId=? AND toMs IS NULL", arrayOf<Any>(now, eventId))
        } else {
            // Pencere içindeyse son adayları kuyruğa al
            if (c.mode == "background" && c.isInWindow(now)) countDueCandidates(ctx, c, now)
        }
        // Holding the same monitor as updateProgressNotification means no update can post the
        // notification again after this block cancels it.
        synchronized(this) {
            SyncDatabase.getDatabase(ctx).updateEventField(eventId, "state", "STOPPED")
            cancelWorkers(ctx, eventId)
            // Cancelling needs an equal PendingIntent, which is why the same
            // ScannedMedia.alarmIntent call builds it again.
            ctx.getSystemService(AlarmManager::class.java).cancel(ScannedMedia.alarmIntent(ctx, eventId))
            NotificationManagerCompat.from(ctx).cancel(("sync-$eventId").hashCode())
        }
        LiveSyncService.changes.tryEmit(Unit)
        if (keepUploading) {
            // Kuyruktaki yüklemeler sürsün
            val ev = SyncDatabase.getDatabase(ctx).getEventById(eventId)!!
            // KEEP lets a running upload continue instead of restarting it.
            scheduleUpload(ctx, ev, false)
        } else {
            // Bekleyen ve aday öğeleri atla, yüklemeyi durdur
            SyncDatabase.getDatabase(ctx).updateQueueStatus(eventId, "PENDING", "SKIPPED")
            SyncDatabase.getDatabase(ctx).updateQueueStatus(eventId, "CANDIDATE", "SKIPPED")
            WorkManager.getInstance(ctx).cancelUniqueWork("upload-$eventId")
        }
    }

    fun removeEvent(ctx: Context, eventId: String) {
        // Every job, the alarm and the notification are cancelled before the rows are deleted from
        // all four tables.
        cancelWorkers(ctx, eventId)
        ctx.getSystemService(AlarmManager::class.java).cancel(ScannedMedia.alarmIntent(ctx, eventId))
        WorkManager.getInstance(ctx).cancelUniqueWork("upload-$eventId")
        NotificationManagerCompat.from(ctx).cancel(("sync-${eventId}").hashCode())
        val db = SyncDatabase.getDatabase(ctx).writableDatabase
        db.delete("events", "eventId=?", arrayOf(eventId))
        db.delete("pauses", "eventId=?", arrayOf(eventId))
        db.delete("sessions", "eventId=?", arrayOf(eventId))
        db.delete("queue", "eventId=?", arrayOf(eventId))
        LiveSyncService.changes.tryEmit(Unit)
    }
    // endregion

    // region Duraklatma / devam
    fun pauseEvent(ctx: Context, eventId: String) {
        val c = SyncDatabase.getDatabase(ctx).getEventById(eventId) ?: return

        // Only ACTIVE events can be paused; any other state is ignored.
        if (c.state == "ACTIVE") {
            val now = System.currentTimeMillis()
            // Duraklatmadan önce şimdiye kadar toplanan adayları yoklayın
            countDueCandidates(ctx, c, now)
            // The pause row stays open, with toMs null, until resumeEvent or stopEvent closes it;
            // queryPauses supplies these ranges to every scan.
            SyncDatabase.getDatabase(ctx).writableDatabase.insert(
                "pauses", null, ContentValues().apply {
                    put("eventId", eventId)
                    put("fromMs", now)
                }
            )
            SyncDatabase.getDatabase(ctx).updateEventField(eventId, "state", "PAUSED")
            // Şu an yükleniyor olanı durdur
            WorkManager.getInstance(ctx).cancelUniqueWork("upload-$eventId")
            // Dinleyiciyi durdur
            cancelEventObservers(ctx, eventId)
            updateProgressNotification(ctx, eventId)
            LiveSyncService.changes.tryEmit(Unit)
        }
    }

    fun resumeEvent(ctx: Context, eventId: String) {
        val c = SyncDatabase.getDatabase(ctx).getEventById(eventId) ?: return
        if (c.state != "PAUSED") return

        val now = System.currentTimeMillis()
        // En son açık duraklatmayı kapat
        SyncDatabase.getDatabase(ctx).writableDatabase.execSQL("UPDATE pauses SET toMs=? WHERE eventId=? AND toMs IS NULL", arrayOf<Any>(now, eventId))
        SyncDatabase.getDatabase(ctx).updateEventField(eventId, "state", "ACTIVE")
        // The row is read again so scheduleEvent sees ACTIVE. runCatchupNow=true replaces the
        // upload job, and the observers are re-armed.
        val ac = SyncDatabase.getDatabase(ctx).getEventById(eventId)!!
        scheduleEvent(ctx, ac, true)
    }
    // endregion

    // region Uygulama ve alıcı girişleri
    fun initialize(ctx: Context) = createChannels(ctx)
    /**
     * Closes sessions still open and queues the media they cover.
     */
    fun reconcileSessions(ctx: Context) = closeOpenSessions(ctx)
    /**
     * Stops the event but keeps uploading items already in the queue.
     */
    fun stopSync(ctx: Context, eventId: String) = stopEvent(ctx, eventId, true)

    /** After a reboot alarms are gone: every stored event is scheduled again. */
    fun rescheduleAll(ctx: Context) {
        // runCatchupNow=false makes scheduleUpload keep any existing upload job. STOPPED events
        // also pass through scheduleEvent, so they still get their deleteAt check and an upload
        // job.
        for (e in SyncDatabase.getDatabase(ctx).queryEvents(null, null)) scheduleEvent(ctx, e, false)
    }

    /** The buttons of the progress notification; Stop keeps sending what is already queued. */
    fun handleAction(ctx: Context, intent: Intent, eventId: String) {
        // Any other action string is ignored.
        when (intent.action) {
            "com.quareno.android.PAUSE" -> pauseEvent(ctx, eventId)
            "com.quareno.android.RESUME" -> resumeEvent(ctx, eventId)
            "com.quareno.android.STOP" -> stopEvent(ctx, eventId, true)
        }
    }
    // endregion
}
