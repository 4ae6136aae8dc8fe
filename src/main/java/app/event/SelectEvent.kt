/*
 * A UI event holding an event id, printed as Select(eventId=...).
 */
package app.event

data class SelectEvent(val eventId: String) : UiEvent() {
    override fun toString(): String = "Select(eventId=$eventId)"
}
