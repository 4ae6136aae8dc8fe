/*
 * Holds four more static z0.a_2 wrappers around DialogContent and EventDialogContent singletons;
 * confirmLambda refers to the same object as ComposableSingletons.confirmLambda rather than
 * creating a second one.
 */
package app.compose;

public abstract class ComposableSingletonsTwo {
    public static final z0.a_2 deleteEventLambda = new z0.a_2(1619335452, DialogContent.deleteEventButton, false);
    public static final z0.a_2 deleteButtonLambda = new z0.a_2(-525590497, EventDialogContent.deleteButton, false);
    public static final z0.a_2 cancelButtonLambda = new z0.a_2(-187302947, EventDialogContent.cancelButton, false);
    public static final z0.a_2 deleteEventTitleLambda = new z0.a_2(-1881627464, DialogContent.deleteEventDialog, false);
    public static final z0.a_2 confirmLambda = ComposableSingletons.confirmLambda;
}
