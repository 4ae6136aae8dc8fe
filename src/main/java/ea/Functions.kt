/*
 * Lets app classes act as Kotlin functions of zero to four arguments: implementing one of these
 * interfaces makes an instance usable wherever that function type is expected.
 */
package ea

// Minified names of the Kotlin function interfaces (kotlin.jvm.functions.Function0..4). Java and
// Kotlin classes of the app implement them, so each is an interface extending the real type:
// its instances are real Function0..4 values. f_2 and g_2 name their method a and b.

interface a_2 : () -> Any?

interface c_2 : (Any?) -> Any?

interface e_2 : (Any?, Any?) -> Any?

interface f_2 : (Any?, Any?, Any?) -> Any? {
    /**
     * Override this, not invoke: invoke forwards its three arguments here in the same order.
     */
    fun a(o: Any?, o1: Any?, o2: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = a(p1, p2, p3)
}

interface g_2 : (Any?, Any?, Any?, Any?) -> Any? {
    fun b(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = b(p1, p2, p3, p4)
}

interface Callback : () -> Any?

interface Function3Action : (Any?, Any?, Any?) -> Any?
