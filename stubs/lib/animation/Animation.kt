package animation

// Stands in for Compose animation-core internals (androidx.compose.animation.core 1.7.6) that the
// per-frame bodies of running animations use: AnimationScope (SpringState), Animatable
// (SpringAnimation) with its AnimationState (SpringHolder), updateState and the motion duration
// scale (SpringMath), InfiniteTransition (AnimationGroup) and its animation states (SpringValue).

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

class SpringState(
    @JvmField val current: MutableState<Any?>,
    @JvmField val running: MutableState<Boolean>,
    @JvmField val onCancel: Any,
    @JvmField val converter: Converter,
    @JvmField val velocity: Any?
) {
    class Converter(@JvmField val convert: (Any?) -> Any?)
}

class SpringHolder(@JvmField val target: MutableState<Any?>)

/**
 * clamp bounds only Float values and passes others through; Animatable clamps every dimension of
 * any type through its converter.
 */
class SpringAnimation(@JvmField val state: SpringHolder, private val lower: Float, private val upper: Float) {
    companion object {
        /** The value kept within the animation's bounds. */
        fun clamp(animation: SpringAnimation, value: Any?): Any? =
            if (value is Float) value.coerceIn(animation.lower, animation.upper) else value
    }
}

/**
 * durationScale lacks the library's check that rejects a negative scale factor.
 */
object SpringMath {
    /** Copies the scope's current value into the animation state. */
    fun update(state: SpringState, holder: SpringHolder) {
        // Copies only the value; the library's updateState also copies the velocity, the frame
        // times and the running flag.
        holder.target.value = state.current.value
    }

    /** The motion duration scale of [context], 1 when it has none. */
    fun durationScale(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f
}

class AnimationGroup(@JvmField var startTime: Long) {
    @JvmField val animations = Animations()
    @JvmField val running: MutableState<Boolean> = mutableStateOf(false)

    class Animations {
        @JvmField var content: Array<Any?> = arrayOfNulls(0)
        val size: Int get() = content.size
    }
}

class SpringValue(@JvmField val group: Group, @JvmField val spec: Spec, @JvmField val current: MutableState<Any?>) {
    @JvmField var restart = false
    @JvmField var finished = false
    @JvmField var offset = 0L

    class Group(@JvmField val pending: MutableState<Boolean>)

    interface Spec {
        val target: Any?
        fun valueAt(playTimeNanos: Long): Any?
        fun isFinishedAt(playTimeNanos: Long): Boolean
    }
}
