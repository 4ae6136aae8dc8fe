/*
 * Wraps a single call to MomentsScreens.launchMediaLoad in a v9.i subclass, so it can run through
 * the two-argument invoke with a continuation. The seven values the call needs are captured at
 * construction and copied into each fresh instance.
 */
package app.compose;

import app.api.MomentsApi;
import app.gallery.ui.MomentsScreens;

public final class SaveCoroutine extends v9.i implements ea.e_2 {

    public final kotlinx.coroutines.CoroutineScope scope;

    public final MomentsApi repo;

    public final String key;

    public final androidx.compose.runtime.MutableState flag;

    public final androidx.compose.runtime.MutableState itemsState;

    public final androidx.compose.runtime.MutableState countState;

    public final androidx.compose.runtime.MutableState pending;

    public SaveCoroutine(kotlinx.coroutines.CoroutineScope coScope, MomentsApi momentsApi, String str, androidx.compose.runtime.MutableState flag, androidx.compose.runtime.MutableState itemsState, androidx.compose.runtime.MutableState countState, androidx.compose.runtime.MutableState pending, kotlin.coroutines.Continuation continuation) {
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
    public final kotlin.coroutines.Continuation e(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies every captured value into a new instance bound to the given continuation; only
        // the continuation is taken from the arguments.
        return new SaveCoroutine(scope, repo, key, flag, itemsState, countState, pending, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SaveCoroutine coroutine = (SaveCoroutine) e(coroutineScope, (kotlin.coroutines.Continuation) continuation);
        // g runs on the fresh copy returned by e, not on this instance, and receives o9.y_2.a.
        coroutine.g(o9.y_2.a);
        return o9.y_2.a;
    }

    @Override
    public final Object g(Object obj) {
        o9.a_2.e(obj);
        // launchMediaLoad is an ordinary call with no continuation, so g returns o9.y_2.a as soon
        // as that call returns.
        MomentsScreens.launchMediaLoad(scope, repo, key, flag, itemsState, countState, pending);
        return o9.y_2.a;
    }
}
