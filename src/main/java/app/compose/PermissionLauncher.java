package app.compose;

import android.content.Context;
import android.os.Build;
import app.api.MomentsApi;
import app.work.tasks.BackgroundTaskLambda;

/**
 * Click action for three screens. The constructor fixes kind, and the type held in each slot
 * depends on it. In kind 1, flagState holds the media permission. In kind 2, it holds the
 * all-events loading state.
 */
public final class PermissionLauncher implements ea.a_2 {
    public final int kind;
    public final Object first;
    public final r0.s0_2 flagState;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public PermissionLauncher(Context context, MomentsApi repo, String eventKey, m4.c0_2 navigator, pa.w_2 coScope, r0.s0_2 flag) {
        this.kind = 0;
        this.first = coScope;
        this.flagState = flag;
        this.second = context;
        this.third = eventKey;
        this.fourth = navigator;
        this.fifth = repo;
    }

    public PermissionLauncher(d.j_2 activityResultLauncher, d.j_2 activityResultLauncher2, ea.a_2 onPermissionsGranted, r0.s0_2 hasMediaPermission, r0.s0_2 hasOtherMediaPermission, r0.s0_2 hasNotificationPermission) {
        this.kind = 1;
        this.first = activityResultLauncher;
        this.second = activityResultLauncher2;
        this.third = onPermissionsGranted;
        this.flagState = hasMediaPermission;
        this.fourth = hasOtherMediaPermission;
        this.fifth = hasNotificationPermission;
    }

    public PermissionLauncher(ua.c_2 coScope, MomentsApi repo, r0.s0_2 allEventsLoading, r0.s0_2 allEvents, r0.s0_2 joinedEventsLoading, r0.s0_2 joinedEvents) {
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
                pa.w_2 scope = (pa.w_2) this.first;
                Context context = (Context) this.second;
                String eventKey = (String) this.third;
                m4.c0_2 navigator = (m4.c0_2) this.fourth;
                MomentsApi repo = (MomentsApi) this.fifth;
                // The flag is cleared before the task is handed off, so it is already false while
                // BackgroundTaskLambda runs.
                this.flagState.setValue(Boolean.FALSE);
                pa.y_2.s(scope, null, null, new BackgroundTaskLambda(context, eventKey, navigator, repo, null, 5), 3);
                return o9.y_2.a;
            case 1:
                d.j_2 requestMedia = (d.j_2) this.first;
                d.j_2 requestNotifications = (d.j_2) this.second;
                ea.a_2 onPermissionsGranted = (ea.a_2) this.third;
                r0.b2_2 hasOtherMediaPermission = (r0.s0_2) this.fourth;
                r0.b2_2 hasNotificationPermission = (r0.s0_2) this.fifth;
                // Makes at most one request per click, checked in order. Media permissions come
                // first, while neither media flag is true. Notifications come next.
                // onPermissionsGranted runs only when neither request is needed.
                if (!(Boolean) this.flagState.getValue() && !(Boolean) hasOtherMediaPermission.getValue()) {
                    requestMedia.b(MediaShareComponents.getMediaPermissions());
                } else if (!(Boolean) hasNotificationPermission.getValue() && Build.VERSION.SDK_INT >= 33) {
                    requestNotifications.b("android.permission.POST_NOTIFICATIONS");
                } else {
                    onPermissionsGranted.invoke();
                }
                return o9.y_2.a;
            default:
                ua.c_2 coScope = (ua.c_2) this.first;
                MomentsApi repo2 = (MomentsApi) this.fifth;
                r0.s0_2 allEvents = (r0.s0_2) this.second;
                r0.s0_2 joinedEventsLoading = (r0.s0_2) this.third;
                r0.s0_2 joinedEvents = (r0.s0_2) this.fourth;
                // this.flagState is passed as the loading state for the all-events list.
                pa.y_2.s(coScope, null, null, new LoadEventListsCoroutine(repo2, this.flagState, allEvents, joinedEventsLoading, joinedEvents, null), 3);
                return o9.y_2.a;
        }
    }
}
