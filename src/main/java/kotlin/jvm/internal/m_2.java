/*
 * An abstract Lambda base whose subclasses hand their parameter count to Lambda as its arity.
 */
package kotlin.jvm.internal;

// Minified name of Kotlin's Lambda (kotlin.jvm.internal), the base of compiled lambdas. Java:
// Kotlin sources may not declare the kotlin package.

public abstract class m_2 extends Lambda<Object> {
    protected m_2(int arity) {
        super(arity);
    }
}
