/*
 * Holds thirteen shared ComposableLambda instances for screen dialogs and buttons, each pairing a
 * fixed integer key with content from DialogContent or EventDialogContent. They are created once
 * during class initialization, and every reader gets the same instance.
 */
package app.compose;

import lambdas.ComposableLambda;

public abstract class ScreenLambdas {

    /**
     * Every entry passes false as the third argument, so the key and the content object are the
     * only values that differ between fields. The keys are all distinct, and each must stay
     * matched with its content when entries are edited or reordered.
     */
    public static final ComposableLambda lambda1 = new ComposableLambda(-71157605, DialogContent.changeModeDialog, false);
    public static final ComposableLambda lambda2 = new ComposableLambda(-2019576715, EventDialogContent.grantPermissionsButton, false);
    public static final ComposableLambda lambda3 = new ComposableLambda(-1647772116, EventDialogContent.batteryLimitButton, false);
    public static final ComposableLambda lambda4 = new ComposableLambda(2007066735, EventDialogContent.retryButton, false);
    public static final ComposableLambda lambda5 = new ComposableLambda(1056380438, EventDialogContent.leaveEventButton, false);
    public static final ComposableLambda lambda6 = new ComposableLambda(1385102243, EventDialogContent.sendPendingButton, false);
    public static final ComposableLambda lambda7 = new ComposableLambda(844672737, EventDialogContent.cancelAllButton, false);
    public static final ComposableLambda lambda8 = new ComposableLambda(1209389692, DialogContent.stopSyncDialog, false);
    public static final ComposableLambda lambda9 = new ComposableLambda(-1208308709, DialogContent.pendingMediaDialog, false);
    public static final ComposableLambda lambda10 = new ComposableLambda(935616986, EventDialogContent.leaveButton, false);
    public static final ComposableLambda lambda11 = new ComposableLambda(1273904536, EventDialogContent.cancelDialogButton, false);
    public static final ComposableLambda lambda12 = new ComposableLambda(-420419981, DialogContent.leaveEventDialog, false);
    public static final ComposableLambda lambda13 = new ComposableLambda(-251276206, DialogContent.syncOffDialog, false);
}
