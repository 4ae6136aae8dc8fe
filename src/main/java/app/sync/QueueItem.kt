package app.sync

/**
 * One queue row as read back; id comes from AUTOINCREMENT.
 */
data class QueueItem(
    val id: Long,
    val eventId: String,
    val uri: String,
    val mime: String,
    val takenAt: Long,
    val size: Long,
    val name: String,
    val durationMs: Long?,
    val width: Int?,
    val height: Int?,
    val status: String,
    val attempts: Int,
    val lastError: String?
)
