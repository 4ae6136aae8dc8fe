package r

// Stands in for Compose animation-core's SeekableTransitionState internals (androidx.compose.animation
// .core 1.7.6) that its animateTo body uses: the state's fields and helpers (u0_2), and its seeking
// animation state (m0_2).

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

class u0_2(initial: Any?) {
    @JvmField val b: MutableState<Any?> = mutableStateOf(initial)
    @JvmField val c: MutableState<Any?> = mutableStateOf(initial)
    @JvmField var d: Any? = initial
    @JvmField var f: Long = 0L
    @JvmField val h = Fraction()
    @JvmField val j = Lock()
    @JvmField var l: Long = Long.MIN_VALUE
    @JvmField var n: m0_2? = null
    @JvmField val o: (Long) -> Unit = { frameTime -> l = frameTime }

    fun q(fraction: Float) = h.state.run { floatValue = fraction }
    fun e(target: Any?) { d = target }
    fun m() { l = Long.MIN_VALUE }

    /** The fraction of the seek, 0 to 1. */
    class Fraction {
        @JvmField val state: MutableFloatState = mutableFloatStateOf(0f)
        fun h(): Float = state.floatValue
    }

    /** The mutex the state's updates run under. */
    class Lock {
        private var held = false
        /**
         * Takes the lock at once even while it is held, and f frees it whatever the owner, whereas
         * a kotlinx.coroutines Mutex suspends in lock while held and throws from unlock when the
         * owner differs.
         */
        fun d() { held = true }
        fun f(owner: Any?) { held = false }
    }

    companion object {
        /** The default velocity of a seek. */
        @JvmField val s = AnimationVector1D(0f)
        @JvmField val r_3 = AnimationVector1D(0f)

        @JvmStatic fun h(state: u0_2) { state.n = null }
        @JvmStatic fun j(state: u0_2) { state.c.value = state.d }
        @JvmStatic fun k(state: u0_2) { state.b.value = state.d }
        @JvmStatic fun l(state: u0_2) { state.n?.a = 0L }
    }
}

class m0_2 {
    @JvmField var a: Long = 0L
    @JvmField var b: Spec? = null
    @JvmField var c = false
    @JvmField var d = 0f
    @JvmField val e = AnimationVector1D(0f)
    @JvmField var f: AnimationVector1D? = null
    @JvmField var g: Long = 0L
    @JvmField var h: Long = 0L

    /** The animation spec: [n] gives its velocity at a play time. */
    interface Spec {
        fun n(playTimeNanos: Long, start: AnimationVector1D, end: AnimationVector1D, velocity: AnimationVector1D): AnimationVector1D
    }
}
