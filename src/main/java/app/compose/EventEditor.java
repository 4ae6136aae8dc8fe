/*
 * Wraps PermissionScreens.PhotoSendOptionsScreen as a composable function. The constructor
 * captures an event, two strings, two one-argument actions, three booleans and a completion
 * callback. Each invoke forwards all of them, in constructor order, along with the Composer and a
 * flag word derived from the stored change bits.
 */
package app.compose;

import kotlin.Unit;
import com.quareno.android.data.Event;
import functions.Callback;
import functions.ComposableFunction;
import functions.OneArgAction;
import runtime.ComposeKeys;
import androidx.compose.runtime.Composer;

public final class EventEditor implements ComposableFunction {
    public final int $changed;
    public final Callback onDone;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Event event;
    public final OneArgAction onNameChange;
    public final String label;
    public final String name;
    public final boolean isPrimary;
    public final OneArgAction onAction;

    /**
     * Parameters map onto fields in the order of the later call: the name string and its change
     * action, then the primary flag and the second action, then enabled, label, visible and
     * onDone. Swapping two same-typed arguments here would compile and silently mix them up.
     */
    public EventEditor(Event event, String str, OneArgAction oneArgAction, boolean z, OneArgAction oneArgAction2, boolean z2, String str2, boolean z3, Callback onDone, int $changed) {
        this.event = event;
        this.name = str;
        this.onNameChange = oneArgAction;
        this.isPrimary = z;
        this.onAction = oneArgAction2;
        this.isEnabled = z2;
        this.label = str2;
        this.isVisible = z3;
        this.onDone = onDone;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // Bit 0 is ORed into the stored bits before they are converted, so a stored 6 becomes 7.
        // Both OneArgAction fields must also implement Function1, and onDone must implement
        // Function0, or the casts throw ClassCastException.
        PermissionScreens.PhotoSendOptionsScreen(this.event, this.name, (kotlin.jvm.functions.Function1) this.onNameChange, this.isPrimary, (kotlin.jvm.functions.Function1) this.onAction, this.isEnabled, this.label, this.isVisible, (kotlin.jvm.functions.Function0) this.onDone, (Composer) composer, ComposeKeys.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
