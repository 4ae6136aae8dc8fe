package app.compose;

import android.content.Context;
import app.gallery.ui.SyncScreenKt;
import kotlin.Unit;
import functions.Callback;

/**
 * Callback that starts camera capture with the stored context and message, then returns Unit.
 */
public final class ShowMessage implements Callback {
    // 0 passes false as the last flag, other values pass true.
    public final int variant;
    public final Context context;
    public final String message;

    public ShowMessage(int variant, Context context, String str) {
        this.variant = variant;
        this.context = context;
        this.message = str;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                SyncScreenKt.launchCameraCapture(this.context, this.message, false);
                break;
            default:
                SyncScreenKt.launchCameraCapture(this.context, this.message, true);
                break;
        }
        return Unit.INSTANCE;
    }
}
