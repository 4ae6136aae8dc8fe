package app.sync

/**
 * Media found by a scan, before it is queued for an event.
 */
data class ScannedMedia(
    val uri: String,
    val mime: String,
    val takenAt: Long,
    val size: Long,
    val name: String,
    val durationMs: Long?,
    val width: Int?,
    val height: Int?
)
