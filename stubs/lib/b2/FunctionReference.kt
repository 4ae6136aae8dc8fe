package b2

// Stands in for a Kotlin function-reference class (kotlin.jvm.internal.FunctionReferenceImpl
// subclass): a reference to the method [name] of [receiver], called by reflection.

import kotlinx.serialization.descriptors.SerialDescriptor

class r_2(
    val arity: Int, val receiver: Any, val owner: Class<*>, val name: String, val signature: String, val flags: Int, val kind: Int
) : (SerialDescriptor, Int) -> Boolean {
    /**
     * Looks up a public method by name on every call and ignores the signature.
     */
    override fun invoke(descriptor: SerialDescriptor, index: Int): Boolean =
        owner.getMethod(name, SerialDescriptor::class.java, Int::class.javaPrimitiveType).invoke(receiver, descriptor, index) as Boolean
}
