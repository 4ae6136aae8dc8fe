/*
 * Models where the app should open, and turns each case into a navigation route string.
 */
package app.event

/** Where an intent opens the app (MainActivity.parseDestination); [route] is the screen it opens. */
sealed class Destination {
    /**
     * DeepLink and JoinEvent both lead to join/{code}. This when is an expression over a sealed
     * class, so every new subclass must get a branch here.
     */
    val route: String
        get() = when (this) {
            is DeepLink -> "join/$code"
            is OpenEvent -> "event/$eventId"
            is SelectEvent -> "select/$eventId"
            is GuestEvent -> "guest/$eventId"
            is JoinEvent -> "join/$code"
        }
}

typealias UiEvent = Destination

/** An invite link: the invite code it carries. */
data class DeepLink(val code: String) : Destination()

/** A notification of an event. */
data class OpenEvent(val eventId: String) : Destination()
