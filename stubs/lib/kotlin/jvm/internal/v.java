package kotlin.jvm.internal;

// Stands in for a Kotlin Ref holder (kotlin.jvm.internal.Ref, guess): one mutable element that a
// lambda captures. Java: Kotlin sources may not declare the kotlin package.

public final class v {
    public Object element;
}
