package kotlin.jvm.internal;

// Stands in for a Kotlin class reference (kotlin.jvm.internal.ClassReference, guess). Java: Kotlin
// sources may not declare the kotlin package.

public interface e_2 {
}
