/*
 * Composable content that computes checked as the inverse of busyState and pairs it with a
 * remembered StartSyncAction. The action is rebuilt only when scope, repository, event, context or
 * navigator change, or when nothing has been remembered yet. The action, checked and
 * ComposableSingletonsTwo.deleteButtonLambda are then passed to n0.a1_2.f.
 */
package app.compose;

import android.content.Context;

import com.quareno.android.data.Event;

public final class SyncToggleContent implements ea.e_2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final app.api.MomentsApi repository;
    public final Event event;
    public final Context context;
    public final androidx.navigation.NavController navigator;
    public final androidx.compose.runtime.MutableState busyState;
    public final androidx.compose.runtime.MutableState itemsState;
    public final androidx.compose.runtime.MutableState pendingState;

    public SyncToggleContent(
            final Context context,
            final Event event,
            final app.api.MomentsApi repository,
            final androidx.navigation.NavController navigator,
            final androidx.compose.runtime.MutableState busyState,
            final androidx.compose.runtime.MutableState itemsState,
            final androidx.compose.runtime.MutableState pendingState,
            final kotlinx.coroutines.CoroutineScope scope
    ) {
        this.scope = scope;
        this.repository = repository;
        this.event = event;
        this.context = context;
        this.navigator = navigator;
        this.busyState = busyState;
        this.itemsState = itemsState;
        this.pendingState = pendingState;
    }

    @Override
    public Object invoke(Object composerRaw, Object changedRaw) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRaw;
        int changed = ((Number) changedRaw).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Read on every non-skipped pass, so a new busyState value is picked up here; the cast
            // fails if the state holds a non-Boolean, and a null value throws on unboxing.
            boolean checked = !(Boolean) this.busyState.getValue();
            // Opens a replace group around the remember logic; it is paired with endReplaceGroup
            // before n0.a1_2.f runs.
            composer.startReplaceGroup(-1224400529);
            kotlinx.coroutines.CoroutineScope scope = this.scope;
            // Uses bitwise | instead of || so that every composer.changedInstance call runs on every
            // pass. Only scope, repository, event, context and navigator enter invalid. Replacing a
            // state holder alone does not force a new action.
            boolean invalid = composer.changedInstance(scope) | composer.changedInstance(this.repository);
            Event event = this.event;
            invalid |= composer.changedInstance(event) | composer.changedInstance(this.context) | composer.changedInstance(this.navigator);
            Object remembered = composer.rememberedValue();
            // A new StartSyncAction is also built when composer.rememberedValue() returns
            // Composer.Empty.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new StartSyncAction(this.context, event, this.repository, this.navigator, this.busyState, this.itemsState, this.pendingState, scope);
                // Stored so that the next pass reuses this same instance while invalid stays
                // false.
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // The cast to ea.a_2 holds because every value this method stores is a
            // StartSyncAction, which implements ea.a_2.
            n0.a1_2.f((ea.a_2) remembered, null, checked, null, null, null, ComposableSingletonsTwo.deleteButtonLambda, composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return o9.y_2.a;
    }
}
