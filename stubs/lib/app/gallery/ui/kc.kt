package app.gallery.ui

// Stands in for Firebase's lazy component-registrar provider (not on this class path): made from a
// class name, it instantiates the registrar on first get.

class kc(kind: Int, val className: String) {
    /**
     * Unlike Firebase, nothing checks that the class is a ComponentRegistrar.
     */
    private val instance by lazy { Class.forName(className).getDeclaredConstructor().newInstance() }

    fun get(): Any = instance
}
