/*
 * A UI event holding a join code, printed as Join(code=...).
 */
package app.event

data class JoinEvent(val code: String) : UiEvent() {
    override fun toString(): String = "Join(code=$code)"
}
