/*
 * Wraps PermissionScreens.EventSetupScreen as a composable function, capturing the event, an
 * editable flag, a title and an action callback at construction and passing them on each invoke.
 */
package app.compose;

import kotlin.Unit;
import com.quareno.android.data.Event;
import functions.Callback;
import functions.ComposableFunction;
import runtime.ComposeKeys;
import androidx.compose.runtime.Composer;

public final class EventDetail implements ComposableFunction {
    public final Event event;
    public final boolean isEditable;
    public final Callback onAction;
    public final String title;

    public EventDetail(Event event, boolean z, String str, Callback onAction, int $changed) {
        this.event = event;
        this.isEditable = z;
        this.title = str;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // The cast to Function0 succeeds only if the supplied callback also implements Kotlin's
        // Function0; otherwise invoke throws ClassCastException. The flag word is the fixed value
        // from updateChangedFlags(9).
        PermissionScreens.EventSetupScreen(this.event, this.isEditable, this.title, (kotlin.jvm.functions.Function0) this.onAction, (Composer) composer, ComposeKeys.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
