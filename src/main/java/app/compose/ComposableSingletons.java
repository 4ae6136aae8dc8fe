/*
 * Holds five static z0.a_2 objects, each built from an integer key, one DialogContent or
 * EventDialogContent singleton and false, so every caller shares the same instance.
 */
package app.compose;

public abstract class ComposableSingletons {
    public static final z0.a_2 deleteLambda = new z0.a_2(-258444218, DialogContent.mediaDeleteDialog, false);
    public static final z0.a_2 emailLambda = new z0.a_2(-637339537, DialogContent.inviteEmailDialog, false);
    public static final z0.a_2 inviteLambda = new z0.a_2(-579357264, DialogContent.emailDialog, false);
    public static final z0.a_2 confirmLambda = new z0.a_2(-1581913105, EventDialogContent.addEventButton, false);
    public static final z0.a_2 syncLambda = new z0.a_2(471315288, DialogContent.removeButton, false);
}
