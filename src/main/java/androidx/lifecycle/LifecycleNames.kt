package androidx.lifecycle

// Minified names inside Jetpack Lifecycle (androidx.lifecycle 2.8.7).

typealias t_2 = LifecycleOwner
