package app.compose;

import kotlin.Unit;
import functions.Callback;
import functions.OneArgAction;

public final class InvokeNamed implements Callback {
    // Picks which of the bundled actions runs.
    public final int variant;
    public final OneArgAction action;
    public final ModeOption option;

    public InvokeNamed(OneArgAction oneArgAction, ModeOption modeOption, int variant) {
        this.variant = variant;
        this.action = oneArgAction;
        this.option = modeOption;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the option's id to the same action, so the variant does not
        // change the outcome.
        switch (this.variant) {
            case 0:
                this.action.invoke(this.option.getId());
                break;
            default:
                this.action.invoke(this.option.getId());
                break;
        }
        return Unit.INSTANCE;
    }
}
