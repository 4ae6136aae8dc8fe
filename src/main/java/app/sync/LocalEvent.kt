package app.sync

data class LocalEvent(
    val eventId: String,
    val name: String,
    val startAt: Long,
    val endAt: Long,
    val deleteAt: Long,
    val toleranceMs: Long,
    val mode: String,
    val wifiOnly: Boolean,
    val state: String,
    val startNotified: Boolean,
    val endNotified: Boolean
) {
    /**
     * Tolerance widens both ends: startAt 1000, endAt 5000, toleranceMs 200 gives 800..5200, both
     * bounds inclusive.
     */
    fun windowStart() = startAt - toleranceMs
    fun windowEnd() = endAt + toleranceMs
    fun isInWindow(t: Long) = t in windowStart()..windowEnd()
}
