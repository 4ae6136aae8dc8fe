/*
 * A UI event holding an event id, printed as Guest(eventId=...).
 */
package app.event

data class GuestEvent(val eventId: String) : UiEvent() {
    override fun toString(): String = "Guest(eventId=$eventId)"
}
