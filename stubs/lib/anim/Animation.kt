package anim

// Stands in for unidentified Compose animation internals that a DisposableEffect body uses to start
// an animation: the owner with its dispatcher and current handle, the spec, the clock, the handle.

import java.util.concurrent.atomic.AtomicReference

interface AnimationSpec

interface AnimationClock

class AnimationOwner(@JvmField val dispatcher: Dispatcher) {
    @JvmField val current = AtomicReference<AnimationHandle?>(null)

    /** Starts animations; what it runs belongs to the library and is not reproduced. */
    interface Dispatcher {
        fun start(spec: AnimationSpec, clock: AnimationClock, estimator: Any, onAction: Any?)
    }
}

class AnimationHandle(@JvmField val owner: AnimationOwner, @JvmField val dispatcher: AnimationOwner.Dispatcher)
