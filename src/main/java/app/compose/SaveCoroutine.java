package app.compose;

import app.api.MomentsApi;
import app.gallery.ui.MomentsScreens;

/**
 * Coroutine body that calls launchMediaLoad once with the captured arguments.
 */
public final class SaveCoroutine extends v9.i implements ea.e_2 {

    public final ua.c_2 scope;

    public final MomentsApi repo;

    public final String key;

    public final r0.s0_2 flag;

    public final r0.s0_2 itemsState;

    public final r0.s0_2 countState;

    public final r0.s0_2 pending;

    public SaveCoroutine(ua.c_2 coScope, MomentsApi momentsApi, String str, r0.s0_2 flag, r0.s0_2 itemsState, r0.s0_2 countState, r0.s0_2 pending, t9.c_2 continuation) {
        super(2, continuation);
        scope = coScope;
        repo = momentsApi;
        key = str;
        this.flag = flag;
        this.itemsState = itemsState;
        this.countState = countState;
        this.pending = pending;
    }

    @Override
    public final t9.c_2 e(Object obj, t9.c_2 continuation) {
        return new SaveCoroutine(scope, repo, key, flag, itemsState, countState, pending, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke runs on a fresh copy, so this instance itself is never resumed.
        SaveCoroutine coroutine = (SaveCoroutine) e(coroutineScope, (t9.c_2) continuation);
        coroutine.g(o9.y_2.a);
        return o9.y_2.a;
    }

    @Override
    public final Object g(Object obj) {
        o9.a_2.e(obj);
        MomentsScreens.launchMediaLoad(scope, repo, key, flag, itemsState, countState, pending);
        return o9.y_2.a;
    }
}
