/*
 * Zero-argument function object that returns null each time it is invoked.
 */
package app.noop

object NullSupplier : Function0<Any?> {
    override fun invoke(): Any? = null
}
