package kotlin.jvm.internal;

// Stands in for a Kotlin Ref holder (kotlin.jvm.internal.Ref, guess) kept in a continuation's spill
// slot. Java: Kotlin sources may not declare the kotlin package.

public final class w_2 {
    public Object element;
}
