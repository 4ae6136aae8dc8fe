package functions

// Invented names of the Kotlin function interfaces (kotlin.jvm.functions.Function0..2), which Java
// classes of the app implement: each is an interface extending the real type.

interface Callback : () -> Any?

interface OneArgAction : (Any?) -> Any?

interface ComposableFunction : (Any?, Any?) -> Any?
