package app.compose;

import android.content.Context;

import com.quareno.android.data.Event;

public final class SyncToggleContent implements ea.e_2 {
    public final ua.c_2 scope;
    public final g9.p_2 repository;
    public final Event event;
    public final Context context;
    public final m4.c0_2 navigator;
    public final r0.s0_2 busyState;
    public final r0.s0_2 itemsState;
    public final r0.s0_2 pendingState;

    public SyncToggleContent(
            final Context context,
            final Event event,
            final g9.p_2 repository,
            final m4.c0_2 navigator,
            final r0.s0_2 busyState,
            final r0.s0_2 itemsState,
            final r0.s0_2 pendingState,
            final ua.c_2 scope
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
        r0.o_2 composer = (r0.o_2) composerRaw;
        int changed = ((Number) changedRaw).intValue();
        if ((changed & 3) != 2 || !composer.A()) {
            // busyState must hold a non-null Boolean, or unboxing throws. The control receives its
            // negation.
            boolean checked = !(Boolean) this.busyState.getValue();
            composer.T(-1224400529);
            ua.c_2 scope = this.scope;
            // Uses bitwise | instead of || so that every composer.h call runs on every pass. Only
            // scope, repository, event, context and navigator enter invalid. Replacing a state
            // holder alone does not force a new action.
            boolean invalid = composer.h(scope) | composer.h(this.repository);
            Event event = this.event;
            invalid |= composer.h(event) | composer.h(this.context) | composer.h(this.navigator);
            Object remembered = composer.J();
            // A new StartSyncAction is also built when composer.J() returns r0.l_2.a.
            if (invalid || remembered == r0.l_2.a) {
                remembered = new StartSyncAction(this.context, event, this.repository, this.navigator, this.busyState, this.itemsState, this.pendingState, scope);
                composer.c0(remembered);
            }
            composer.p(false);
            n0.a1_2.f((ea.a_2) remembered, null, checked, null, null, null, ComposableSingletonsTwo.deleteButtonLambda, composer, 805306368, 506);
        } else {
            composer.O();
        }
        return o9.y_2.a;
    }
}
