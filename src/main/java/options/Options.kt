// Maps the crossfade option of the image loader to Coil 2's CrossfadeTransition.Factory
// (ValueOption(200) is a 200 ms crossfade).
package options

/**
 * Fades the loaded image in over the placeholder rather than swapping it.
 */
typealias ValueOption = coil.transition.CrossfadeTransition.Factory
