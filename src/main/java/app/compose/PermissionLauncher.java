package app.compose;

import android.content.Context;
import android.os.Build;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import app.api.MomentsApi;
import app.work.tasks.BackgroundTaskLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Click action for three screens. The constructor fixes kind, and the type held in each slot
 * depends on it. In kind 1, flagState holds the media permission. In kind 2, it holds the
 * all-events loading state.
 */
public final class PermissionLauncher implements ea.a_2 {
    public final int kind;
    public final Object first;
    public final MutableState flagState;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public PermissionLauncher(Context context, MomentsApi repo, String eventKey, NavController navigator, CoroutineScope coScope, MutableState flag) {
        this.kind = 0;
        this.first = coScope;
        this.flagState = flag;
        this.second = context;
        this.third = eventKey;
        this.fourth = navigator;
        this.fifth = repo;
    }

    public PermissionLauncher(ActivityResultLauncher activityResultLauncher, ActivityResultLauncher activityResultLauncher2, ea.a_2 onPermissionsGranted, MutableState hasMediaPermission, MutableState hasOtherMediaPermission, MutableState hasNotificationPermission) {
        this.kind = 1;
        this.first = activityResultLauncher;
        this.second = activityResultLauncher2;
        this.third = onPermissionsGranted;
        this.flagState = hasMediaPermission;
        this.fourth = hasOtherMediaPermission;
        this.fifth = hasNotificationPermission;
    }

    public PermissionLauncher(CoroutineScope coScope, MomentsApi repo, MutableState allEventsLoading, MutableState allEvents, MutableState joinedEventsLoading, MutableState joinedEvents) {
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
                CoroutineScope scope = (CoroutineScope) this.first;
                Context context = (Context) this.second;
                String eventKey = (String) this.third;
                NavController navigator = (NavController) this.fourth;
                MomentsApi repo = (MomentsApi) this.fifth;
                // The flag is cleared before the task is handed off, so it is already false while
                // BackgroundTaskLambda runs.
                this.flagState.setValue(Boolean.FALSE);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskLambda(context, eventKey, navigator, repo, 5));
                return o9.y_2.a;
            case 1:
                ActivityResultLauncher requestMedia = (ActivityResultLauncher) this.first;
                ActivityResultLauncher requestNotifications = (ActivityResultLauncher) this.second;
                ea.a_2 onPermissionsGranted = (ea.a_2) this.third;
                State hasOtherMediaPermission = (MutableState) this.fourth;
                State hasNotificationPermission = (MutableState) this.fifth;
                // Makes at most one request per click, checked in order. Media permissions come
                // first, while neither media flag is true. Notifications come next.
                // onPermissionsGranted runs only when neither request is needed.
                if (!(Boolean) this.flagState.getValue() && !(Boolean) hasOtherMediaPermission.getValue()) {
                    requestMedia.launch(MediaShareComponents.getMediaPermissions());
                } else if (!(Boolean) hasNotificationPermission.getValue() && Build.VERSION.SDK_INT >= 33) {
                    requestNotifications.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    onPermissionsGranted.invoke();
                }
                return o9.y_2.a;
            default:
                CoroutineScope coScope = (CoroutineScope) this.first;
                MomentsApi repo2 = (MomentsApi) this.fifth;
                MutableState allEvents = (MutableState) this.second;
                MutableState joinedEventsLoading = (MutableState) this.third;
                MutableState joinedEvents = (MutableState) this.fourth;
                // this.flagState is passed as the loading state for the all-events list.
                BuildersKt.launch(coScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadEventListsCoroutine(repo2, this.flagState, allEvents, joinedEventsLoading, joinedEvents, null));
                return o9.y_2.a;
        }
    }
}
