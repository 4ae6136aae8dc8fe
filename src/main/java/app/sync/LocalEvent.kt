package app.sync

data class LocalEvent(
    val eventId: String,
    val name: String,
    val startAt: Long,
    val endAt: Long,
    val deleteAt: Long,
    val toleranceMs: Long,
    val mode: String,
    var wifiOnly: Boolean,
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
    fun toleranceStart() = windowStart()
    fun toleranceEnd() = windowEnd()
    fun syncWindowStart() = windowStart()
    fun syncWindowEnd() = windowEnd()
    fun effectiveEnd() = windowEnd()
    fun currentState() = state
    val id get() = eventId
}
