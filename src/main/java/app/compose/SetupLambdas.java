/*
 * Holds eight shared ComposableLambda instances for the event setup and join flow. Each pairs a
 * distinct fixed key with content from EventDialogContent or DialogContent, and all are created
 * once when the class initializes.
 */
package app.compose;

import lambdas.ComposableLambda;

public abstract class SetupLambdas {

    /**
     * As in the other lambda holders, the third argument is false for every entry.
     */
    public static final ComposableLambda lambda1 = new ComposableLambda(-1137073164, EventDialogContent.inviteCodeButton, false);
    public static final ComposableLambda lambda2 = new ComposableLambda(-103590026, EventDialogContent.eventsHeader, false);
    public static final ComposableLambda lambda3 = new ComposableLambda(1410430381, EventDialogContent.joinedHeader, false);
    public static final ComposableLambda lambda4 = new ComposableLambda(-1412258322, EventDialogContent.noEventsPlaceholder, false);
    public static final ComposableLambda lambda5 = new ComposableLambda(795657616, EventDialogContent.continueButton, false);
    public static final ComposableLambda lambda6 = new ComposableLambda(1657491218, EventDialogContent.cancelJoinButton, false);
    public static final ComposableLambda lambda7 = new ComposableLambda(1987212119, DialogContent.inviteCodeLabel, false);
    public static final ComposableLambda lambda8 = new ComposableLambda(-1120150319, DialogContent.inviteCodeInfo, false);
}
