/*
 * Turns content notifications into signals: each onChange, whatever selfChange says, tries to emit
 * Unit to LiveSyncService.mediaChanges without suspending.
 */
package events

import android.database.ContentObserver
import android.os.Handler
import com.quareno.android.sync.LiveSyncService

/** MediaStore changes of images and videos, passed to LiveSyncService as change signals. */
class MediaObserver(handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        LiveSyncService.mediaChanges.tryEmit(Unit)
    }
}
