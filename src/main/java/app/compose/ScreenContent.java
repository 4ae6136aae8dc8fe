/*
 * Builds the content of a delete-confirmation sheet. On each composition it either skips or reuses
 * a remembered LaunchLoader, rebuilding the loader only when one of its key inputs changes. It
 * then shows SheetHost with that loader as the callback and DialogLambdas.lambda10 as the body.
 * All six states and the scope are passed through unchanged to LaunchLoader, which does the actual
 * work when the sheet's callback fires.
 */
package app.compose;

import android.content.Context;
import app.api.MomentsApi;
import app.ui.compose.SheetHost;
import kotlin.Unit;
import functions.Callback;
import functions.ComposableFunction;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenContent implements ComposableFunction {
    public final Context context;
    public final MutableState dateState;
    public final MutableState errorState;
    public final MutableState eventsState;
    public final MutableState loadingState;
    public final CoroutineScope scope;
    public final MutableState timeState;
    public final MutableState selectedState;
    public final String query;
    public final MomentsApi repository;

    public ScreenContent(Context context, MomentsApi momentsApi, String str, MutableState composeState, MutableState composeState2, MutableState composeState3, MutableState composeState4, MutableState composeState5, MutableState composeState6, CoroutineScope scopeHolder) {
        this.scope = scopeHolder;
        this.repository = momentsApi;
        this.query = str;
        this.context = context;
        this.eventsState = composeState;
        this.loadingState = composeState2;
        this.selectedState = composeState3;
        this.dateState = composeState4;
        this.timeState = composeState5;
        this.errorState = composeState6;
    }

    @Override
    public final Object invoke(Object obj, Object changedValue) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the low two bits of the change flags equal 2 and the
        // composer reports that it may skip. Otherwise, the remember logic and the sheet run every
        // time.
        if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The start call must stay paired with endReplaceableGroup below on every path through
            // the else branch, or the composer's group structure breaks.
            composer.startReplaceableGroup(-1224400529);
            // Bitwise OR is used instead of ||, so all four changed calls run on every
            // composition. The composer records each compared value in order, so skipping any of
            // them would misalign later comparisons. Only these four values act as keys; passing a
            // different MutableState object alone does not rebuild the loader.
            boolean zChanged = composer.changedInstance(this.scope) | composer.changedInstance(this.repository) | composer.changed(this.query) | composer.changedInstance(this.context);
            Object objRememberedValue = composer.rememberedValue();
            // On first composition the slot holds Empty, so a loader is created. On later
            // compositions where scope, API client, query and context are unchanged, the same
            // LaunchLoader instance is reused.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                LaunchLoader launchLoader = new LaunchLoader(this.context, this.repository, this.query, this.eventsState, this.loadingState, this.selectedState, this.dateState, this.timeState, this.errorState, this.scope);
                composer.updateRememberedValue(launchLoader);
                objRememberedValue = launchLoader;
            }
            composer.endReplaceableGroup();
            // The remembered value is always a LaunchLoader, set either here or on an earlier
            // pass, so the cast to Callback holds.
            SheetHost.show((Callback) objRememberedValue, null, false, null, null, null, DialogLambdas.lambda10, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
