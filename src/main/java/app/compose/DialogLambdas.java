/*
 * Holds shared ComposableLambda instances for the dialog and gallery screens, created once when
 * the class initializes. Each instance pairs a fixed integer key with a content object taken from
 * EventDialogContent or DialogContent. Every field passes false as the third argument, so only the
 * key and the content differ. Callers read these fields directly; ScreenContent, for example,
 * hands lambda10 to SheetHost.show as the sheet body.
 */
package app.compose;

import lambdas.ComposableLambda;

public abstract class DialogLambdas {

    /**
     * The fifteen integer keys are all distinct and are passed unchanged. Keep each key tied to
     * its content when editing, since the key is the only per-field value besides the content.
     */
    public static final ComposableLambda lambda1 = new ComposableLambda(-1925378159, EventDialogContent.emptyMediaItem, false);
    public static final ComposableLambda lambda2 = new ComposableLambda(-1847632902, EventDialogContent.mediaHeader, false);
    public static final ComposableLambda lambda3 = new ComposableLambda(2104450585, EventDialogContent.sentHeader, false);
    public static final ComposableLambda lambda4 = new ComposableLambda(1761566776, EventDialogContent.emptyMediaPlaceholder, false);
    public static final ComposableLambda lambda5 = new ComposableLambda(-896560389, DialogContent.selectAllIcon, false);
    public static final ComposableLambda lambda6 = new ComposableLambda(-1137127310, DialogContent.downloadButton, false);
    public static final ComposableLambda lambda7 = new ComposableLambda(1144109462, DialogContent.deleteButton, false);
    public static final ComposableLambda lambda8 = new ComposableLambda(1965942157, EventDialogContent.selectButton, false);
    public static final ComposableLambda lambda9 = new ComposableLambda(-1735543427, EventDialogContent.emptyEventsItem, false);
    /**
     * ScreenContent uses this instance as the content of the sheet that it opens with its
     * remembered LaunchLoader.
     */
    public static final ComposableLambda lambda10 = new ComposableLambda(1314218222, EventDialogContent.deleteMediaButton, false);
    public static final ComposableLambda lambda11 = new ComposableLambda(-1581795472, EventDialogContent.cancelInviteButton, false);
    public static final ComposableLambda lambda12 = new ComposableLambda(-758462602, DialogContent.permanentDeleteDialog, false);
    public static final ComposableLambda lambda13 = new ComposableLambda(1141311877, DialogContent.playButton, false);
    public static final ComposableLambda lambda14 = new ComposableLambda(-2107599282, DialogContent.closeButton, false);
    /**
     * Static fields initialize in textual order, so the two aliases below, declared after lambda8
     * and lambda9, receive the built instances. Moving them above those fields would leave them
     * null.
     */
    public static final ComposableLambda lambda15 = new ComposableLambda(-85588539, DialogContent.downloadAction, false);
    /** The gallery grid's loading item. */
    public static final ComposableLambda placeholderItem = lambda9;
    /** The "Seç" label of the gallery top bar's select-all button. */
    public static final ComposableLambda topBarActionIcon = lambda8;
}
