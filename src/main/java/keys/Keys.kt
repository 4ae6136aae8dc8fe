// Keys of the image loader's option map (loading.Extras). Coil 2 has no such map: the
// builder applies each option through its own call (builders.LoaderBuilder).
package keys

import coil.transition.Transition

/** The transition used when no option names one: none. */
object BaseKeys {
    /**
     * NONE swaps the result in at once, without animating from the placeholder.
     */
    val key: Transition.Factory = Transition.Factory.NONE
}

/** Key of the transition option (a Transition.Factory such as the crossfade). */
object ExtraKeys {
    /**
     * Compared by string equality when used as a key in Extras.map.
     */
    const val key = "transitionFactory"
}
