/*
 * Supplies a composable body that, unless the pass can skip, remembers a kind 0 PermissionLauncher
 * keyed on its inputs. It then passes that launcher to n0.a1_2.f with
 * ButtonContents.launchButtonContent. Invoking that launcher clears flag and hands a
 * BackgroundTaskLambda for the key to pa.y_2.s.
 */
package app.compose;

import android.content.Context;
import app.api.MomentsApi;

public final class PermissionRequestContent implements ea.e_2 {
    public final androidx.navigation.NavController navigator;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MomentsApi repo;
    public final String key;
    public final Context context;
    public final androidx.compose.runtime.MutableState flag;

    public PermissionRequestContent(Context context, MomentsApi repository, String key, androidx.navigation.NavController navigator, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState flag) {
        this.scope = scope;
        this.repo = repository;
        this.key = key;
        this.context = context;
        this.navigator = navigator;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // With the low two bits of changed equal to 2 and composer.getSkipping() true, only
        // composer.skipToGroupEnd() runs and nothing is emitted.
        if (((((Number) changed).intValue() & 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return o9.y_2.a;
        }

        composer.startReplaceGroup(-1224400529);
        // Each check is its own statement, so all five run on every pass and record current
        // values. The flag holder is not among them, so a reused launcher keeps the holder it was
        // built with.
        boolean invalid = false;
        invalid |= composer.changedInstance(this.scope);
        invalid |= composer.changedInstance(this.repo);
        invalid |= composer.changed(this.key);
        invalid |= composer.changedInstance(this.context);
        invalid |= composer.changedInstance(this.navigator);

        Object value = composer.rememberedValue();
        // The launcher is rebuilt and stored with updateRememberedValue on any key change, or when
        // rememberedValue() returns the Composer.Empty marker.
        if (invalid || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Arguments follow the order of the kind 0 PermissionLauncher constructor (context,
            // repository, key, navigator, scope, flag), which differs from this class's
            // constructor order.
            value = new PermissionLauncher(
                    this.context,
                    this.repo,
                    this.key,
                    this.navigator,
                    this.scope,
                    this.flag
            );
            composer.updateRememberedValue(value);
        }
        final ea.a_2 onClick = (ea.a_2) value;
        composer.endReplaceGroup();

        // The remembered launcher is the first argument; every other argument is fixed, so only a
        // rebuilt launcher changes what is passed.
        n0.a1_2.f(
                onClick,
                null,
                false,
                null,
                null,
                null,
                ButtonContents.launchButtonContent,
                composer,
                805306368,
                510
        );

        return o9.y_2.a;
    }
}
