package app.compose;

import android.content.Context;
import app.api.MomentsApi;

/**
 * Button content whose click handler is a remembered PermissionLauncher of kind 0.
 */
public final class PermissionRequestContent implements ea.e_2 {
    public final m4.c0_2 navigator;
    public final pa.w_2 scope;
    public final MomentsApi repo;
    public final String key;
    public final Context context;
    public final r0.s0_2 flag;

    public PermissionRequestContent(Context context, MomentsApi repository, String key, m4.c0_2 navigator, pa.w_2 scope, r0.s0_2 flag) {
        this.scope = scope;
        this.repo = repository;
        this.key = key;
        this.context = context;
        this.navigator = navigator;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        final r0.o_2 composer = (r0.o_2) composerObj;
        // With the low two bits of changed equal to 2 and composer.A() true, only composer.O()
        // runs and nothing is emitted.
        if (((((Number) changed).intValue() & 3) == 2) && composer.A()) {
            composer.O();
            return o9.y_2.a;
        }

        composer.T(-1224400529);
        boolean invalid = false;
        // flag is left out of the key, so a reused launcher keeps the flag captured when it was
        // first built. Each check runs, because |= never short-circuits.
        invalid |= composer.h(this.scope);
        invalid |= composer.h(this.repo);
        invalid |= composer.f(this.key);
        invalid |= composer.h(this.context);
        invalid |= composer.h(this.navigator);

        Object value = composer.J();
        // The launcher is rebuilt and stored with c0 on any key change, or when J() returns the
        // r0.l_2.a marker.
        if (invalid || value == r0.l_2.a) {
            value = new PermissionLauncher(
                    this.context,
                    this.repo,
                    this.key,
                    this.navigator,
                    this.scope,
                    this.flag
            );
            composer.c0(value);
        }
        final ea.a_2 onClick = (ea.a_2) value;
        composer.p(false);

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
