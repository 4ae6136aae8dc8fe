package motion

// Stands in for Compose animation values (Animatable / AnimationState, guess): an animated value and
// its state's current value.

interface AnimatedValue

class AnimatedValueImpl(@JvmField val state: State) : AnimatedValue {
    interface State {
        fun current(): Any?
    }
}
