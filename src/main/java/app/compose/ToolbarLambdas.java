/*
 * Holds five shared toolbar ComposableLambda instances, each pairing a fixed key with its content
 * and created once when the class loads.
 */
package app.compose;

import lambdas.ComposableLambda;

public abstract class ToolbarLambdas {

    public static final ComposableLambda lambda1 = new ComposableLambda(-763876315, EventDialogContent.openSettingsButton, false);
    /**
     * This entry and the next take their content from TextButtonContent constants instead of the
     * dialog content holders.
     */
    public static final ComposableLambda lambda2 = new ComposableLambda(264638611, TextButtonContent.UPLOAD_BUTTON, false);
    public static final ComposableLambda lambda3 = new ComposableLambda(752685717, TextButtonContent.CANCEL_BUTTON, false);
    public static final ComposableLambda lambda4 = new ComposableLambda(-1709538278, DialogContent.exportDialog, false);
    public static final ComposableLambda lambda5 = new ComposableLambda(681968923, DialogContent.disableAllSyncDialog, false);
}
