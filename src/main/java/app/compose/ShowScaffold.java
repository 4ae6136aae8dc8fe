/*
 * Shows a captured title as plain text through TextComponents.Text, skipping the work when the
 * composer allows it. The stored variant chooses among three branches, but all three contain the
 * same code and produce the same output.
 */
package app.compose;

import app.ui.compose.TextComponents;
import kotlin.Unit;
import functions.ComposableFunction;
import androidx.compose.runtime.Composer;

public final class ShowScaffold implements ComposableFunction {
    /**
     * Any int is accepted. Values other than 0 and 1 fall into the default branch, so a variant of
     * 5 renders exactly like 0.
     */
    public final int variant;
    public final String title;

    public ShowScaffold(String str, int i) {
        this.variant = i;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object changedValue) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The text is skipped only when the low two bits of the change flags equal 2 and
                // the composer may skip. Otherwise it is emitted again.
                if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the title and composer vary between calls; every other argument is a
                    // constant and is identical across the three branches.
                    TextComponents.Text(this.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextComponents.Text(this.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextComponents.Text(this.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
