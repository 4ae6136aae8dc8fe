/*
 * Java bridges to composed modifiers: a wraps a factory into a composed element without inspector
 * info, and c expands such elements, running each factory in the composer while a node is emitted.
 */
package d1;

// Minified name of Compose UI's composed modifiers (androidx.compose.ui 1.7.6, ComposedModifierKt).
// Java: Kotlin does not resolve materializeModifier from the library's metadata.

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function3;

public final class a_2 {
    private a_2() {
    }

    /** {@code Composer.materializeModifier}: the modifier of a node being emitted. */
    public static Modifier c(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** {@code Modifier.composed(factory)}. */
    @SuppressWarnings("unchecked")
    public static Modifier a(Modifier modifier, Object factory) {
        // The cast checks only that factory is a Function3; wrong argument or result types fail
        // later, during materialization.
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), (Function3<Modifier, Composer, Integer, Modifier>) factory);
    }
}
