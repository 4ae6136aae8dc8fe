package app.work.tasks

// Stands in for an unidentified animation state (library internal) whose DisposableEffect starts an
// animation, and the empty result of a transition.

class PagerState(@JvmField val runner: Any?, @JvmField val valueCallback: Any?, @JvmField val actionCallback: Any?) {
    @JvmField var session: anim.AnimationHandle? = null
    private var active = false

    fun isActive(): Boolean = active

    fun create(): PagerState {
        active = true
        return this
    }
}

class TransitionResultEmpty(val state: scroll.ScrollState, val value: Float)
