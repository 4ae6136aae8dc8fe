/*
 * Reads the device's photos and videos from MediaStore for a time window and maps gallery items to
 * their shareable address. queryMedia runs one query per collection with the same columns and date
 * filter, gathers the rows, then drops paused times and sorts.
 */
package app.gallery.ui

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import app.sync.ScannedMedia
import com.quareno.android.data.MediaItem

object MediaItemMapper {
    /**
     * The device's images and videos taken from..to (both inclusive), oldest first, minus those
     * taken inside one of the pauses.
     */
    fun queryMedia(ctx: Context, from: Long, to: Long, pauses: List<LongRange>): List<ScannedMedia> {
        val found = mutableListOf<ScannedMedia>()
        // Rows are read by position, so this order must match the indexes below, 0 for the id up
        // to 7 for the height.
        val columns = arrayOf(MediaColumns._ID, MediaColumns.MIME_TYPE, MediaColumns.DATE_TAKEN, MediaColumns.SIZE,
            MediaColumns.DISPLAY_NAME, MediaColumns.DURATION, MediaColumns.WIDTH, MediaColumns.HEIGHT)
        for (base in listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            ctx.contentResolver.query(base, columns, "${MediaColumns.DATE_TAKEN} BETWEEN ? AND ?",
                arrayOf(from.toString(), to.toString()), null)?.use { c ->
                fun num(i: Int) = if (c.isNull(i)) null else c.getLong(i)
                while (c.moveToNext()) {
                    found.add(ScannedMedia(ContentUris.withAppendedId(base, c.getLong(0)).toString(), c.getString(1),
                        c.getLong(2), c.getLong(3), c.getString(4).orEmpty(), num(5), num(6)?.toInt(), num(7)?.toInt()))
                }
            }
        }
        // Both collections are gathered first, so pauses cover images and videos alike; sortedBy
        // is stable, so equal times keep images ahead of videos.
        return found.filter { m -> pauses.none { m.takenAt in it } }.sortedBy { it.takenAt }
    }

    /** The address a gallery item is shared by: its download address. */
    fun map(item: MediaItem): Uri = Uri.parse(item.downloadUrl)
}
