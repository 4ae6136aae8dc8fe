/*
 * Holds three shared ComposableLambda instances, each pairing a fixed key with an informational
 * card from EventDialogContent.
 */
package app.compose;

import lambdas.ComposableLambda;

public abstract class GalleryLambdas {

    public static final ComposableLambda lambda1 = new ComposableLambda(249650657, EventDialogContent.invitedOnlyCard, false);
    public static final ComposableLambda lambda2 = new ComposableLambda(1883056924, EventDialogContent.privacyNoticeCard, false);
    public static final ComposableLambda lambda3 = new ComposableLambda(-394726054, EventDialogContent.batteryNoticeCard, false);
}
