/*
 * Implements three unrelated no-argument click actions in one class, selected by the kind each
 * constructor fixes. Kind 0 clears a flag and hands a BackgroundTaskLambda to pa.y_2.s. Kind 1
 * walks the permission request chain. Kind 2 hands a LoadEventListsCoroutine to pa.y_2.s. Each
 * constructor stores its arguments in the shared slots first to fifth and flagState, in a
 * different order per kind, and invoke casts them back by the same mapping. A slot change in one
 * constructor must therefore be mirrored in the matching branch.
 */
package app.compose;

import android.content.Context;
import android.os.Build;
import app.api.MomentsApi;
import app.work.tasks.BackgroundTaskLambda;

public final class PermissionLauncher implements ea.a_2 {
    public final int kind;
    /**
     * Slot meaning depends on kind. For example, fifth is the MomentsApi for kinds 0 and 2 but the
     * notification-permission state for kind 1. Likewise flagState is the cleared flag, the
     * media-permission state or the all-events loading state.
     */
    public final Object first;
    public final androidx.compose.runtime.MutableState flagState;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public PermissionLauncher(Context context, MomentsApi repo, String eventKey, androidx.navigation.NavController navigator, kotlinx.coroutines.CoroutineScope coScope, androidx.compose.runtime.MutableState flag) {
        this.kind = 0;
        this.first = coScope;
        this.flagState = flag;
        this.second = context;
        this.third = eventKey;
        this.fourth = navigator;
        this.fifth = repo;
    }

    public PermissionLauncher(androidx.activity.result.ActivityResultLauncher activityResultLauncher, androidx.activity.result.ActivityResultLauncher activityResultLauncher2, ea.a_2 onPermissionsGranted, androidx.compose.runtime.MutableState hasMediaPermission, androidx.compose.runtime.MutableState hasOtherMediaPermission, androidx.compose.runtime.MutableState hasNotificationPermission) {
        this.kind = 1;
        this.first = activityResultLauncher;
        this.second = activityResultLauncher2;
        this.third = onPermissionsGranted;
        this.flagState = hasMediaPermission;
        this.fourth = hasOtherMediaPermission;
        this.fifth = hasNotificationPermission;
    }

    public PermissionLauncher(kotlinx.coroutines.CoroutineScope coScope, MomentsApi repo, androidx.compose.runtime.MutableState allEventsLoading, androidx.compose.runtime.MutableState allEvents, androidx.compose.runtime.MutableState joinedEventsLoading, androidx.compose.runtime.MutableState joinedEvents) {
        this.kind = 2;
        this.first = coScope;
        this.fifth = repo;
        this.flagState = allEventsLoading;
        this.second = allEvents;
        this.third = joinedEventsLoading;
        this.fourth = joinedEvents;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.first;
                Context context = (Context) this.second;
                String eventKey = (String) this.third;
                androidx.navigation.NavController navigator = (androidx.navigation.NavController) this.fourth;
                MomentsApi repo = (MomentsApi) this.fifth;
                // The flag is cleared first, on the calling thread. The context, event key,
                // navigator and repository then go into the BackgroundTaskLambda, which is passed
                // with the scope.
                this.flagState.setValue(Boolean.FALSE);
                pa.y_2.s(scope, null, null, new BackgroundTaskLambda(context, eventKey, navigator, repo, 5), 3);
                return o9.y_2.a;
            case 1:
                androidx.activity.result.ActivityResultLauncher requestMedia = (androidx.activity.result.ActivityResultLauncher) this.first;
                androidx.activity.result.ActivityResultLauncher requestNotifications = (androidx.activity.result.ActivityResultLauncher) this.second;
                ea.a_2 onPermissionsGranted = (ea.a_2) this.third;
                androidx.compose.runtime.State hasOtherMediaPermission = (androidx.compose.runtime.MutableState) this.fourth;
                androidx.compose.runtime.State hasNotificationPermission = (androidx.compose.runtime.MutableState) this.fifth;
                // The Booleans are unboxed, so each state must hold a non-null value. Media is
                // requested only when both media states are false; if either is true, the chain
                // moves on to notifications. Notifications are requested only on API 33 or later,
                // where POST_NOTIFICATIONS is a runtime permission. Example: media granted,
                // notifications not granted, SDK 31: neither launch runs, and onPermissionsGranted
                // is invoked.
                if (!(Boolean) this.flagState.getValue() && !(Boolean) hasOtherMediaPermission.getValue()) {
                    requestMedia.launch(PermissionScreens.requiredPermissions());
                } else if (!(Boolean) hasNotificationPermission.getValue() && Build.VERSION.SDK_INT >= 33) {
                    requestNotifications.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    onPermissionsGranted.invoke();
                }
                return o9.y_2.a;
            default:
                kotlinx.coroutines.CoroutineScope coScope = (kotlinx.coroutines.CoroutineScope) this.first;
                MomentsApi repo2 = (MomentsApi) this.fifth;
                androidx.compose.runtime.MutableState allEvents = (androidx.compose.runtime.MutableState) this.second;
                androidx.compose.runtime.MutableState joinedEventsLoading = (androidx.compose.runtime.MutableState) this.third;
                androidx.compose.runtime.MutableState joinedEvents = (androidx.compose.runtime.MutableState) this.fourth;
                // For kind 2, flagState is the all-events loading state. It goes with the
                // repository and the other three states into LoadEventListsCoroutine, whose final
                // argument is null, and that coroutine is passed with coScope to pa.y_2.s.
                pa.y_2.s(coScope, null, null, new LoadEventListsCoroutine(repo2, this.flagState, allEvents, joinedEventsLoading, joinedEvents, null), 3);
                return o9.y_2.a;
        }
    }
}
