/*
 * Holds three callbacks for a permission screen that share the states stateA, stateB and stateC.
 * PermissionResult handles a permission-request result: it recomputes those states through
 * PermissionScreens.refreshPermissionStates and sets resultState. SettingsLauncher handles a
 * Boolean callback and either launches the permission request or opens this app's system details
 * page. Observer runs as a DisposableEffect: it adds a LifecycleObserverCallback to the owner's
 * lifecycle and returns a DisposeHelper holding that owner and observer.
 */
package app.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.effects.DisposeHelper
import app.lifecycle.LifecycleObserverCallback

class PermissionDialogEffect {
    class PermissionResult : Function1<Map<String, Boolean>, Unit> {
        val context: Context
        val stateA: MutableState<Boolean>
        val stateB: MutableState<Boolean>
        val stateC: MutableState<Boolean>
        val resultState: MutableState<Boolean>

        constructor(context: Context, stateA: MutableState<Boolean>, stateB: MutableState<Boolean>, stateC: MutableState<Boolean>, resultState: MutableState<Boolean>) {
            this.context = context
            this.stateA = stateA
            this.stateB = stateB
            this.stateC = stateC
            this.resultState = resultState
        }

        /**
         * The granted map is never read. The states are recomputed instead, so they reflect what
         * refreshPermissionStates finds rather than the map's contents.
         */
        override fun invoke(it: Map<String, Boolean>): Unit {
            PermissionScreens.refreshPermissionStates(context, stateA, stateB, stateC)
            // Set to true after every result, whether or not anything was granted.
            resultState.value = true
        }
    }

    class SettingsLauncher : Function1<Boolean, Unit> {
        val launcher: ActivityResultLauncher<Array<String>>
        val stateA: MutableState<Boolean>
        val stateB: MutableState<Boolean>
        val stateC: MutableState<Boolean>
        val context: Context

        constructor(launcher: ActivityResultLauncher<Array<String>>, stateA: MutableState<Boolean>, stateB: MutableState<Boolean>, stateC: MutableState<Boolean>, context: Context) {
            this.launcher = launcher
            this.stateA = stateA
            this.stateB = stateB
            this.stateC = stateC
            this.context = context
        }

        /**
         * value is not read. The choice depends only on the three states.
         */
        override fun invoke(value: Boolean) : Unit {
            // Nothing happens while stateA is true.
            if (!stateA.value) {
                 // The request is launched when stateB is false or stateC is true. Only stateB
                 // true with stateC false opens settings. For example, stateB=true and
                 // stateC=false opens settings, while stateB=true and stateC=true launches the
                 // request.
                 if (!stateB.value || stateC.value) {
                     launcher.launch(PermissionScreens.requiredPermissions())
                 } else {
                     // A package URI built from this app's package name, the data form the
                     // application-details settings action takes.
                     val uri = Uri.fromParts("package", context.packageName, null)
                     context.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri))
                 }
            }
        }
    }
    class Observer : Function1<DisposableEffectScope, DisposableEffectResult> {
        val lifecycleOwner: LifecycleOwner
        val context: Context
        val stateA: MutableState<Boolean>
        val stateB: MutableState<Boolean>
        val stateC: MutableState<Boolean>

        constructor(lifecycleOwner: LifecycleOwner, context: Context, stateA: MutableState<Boolean>, stateB: MutableState<Boolean>, stateC: MutableState<Boolean>) {
            this.lifecycleOwner = lifecycleOwner
            this.context = context
            this.stateA = stateA
            this.stateB = stateB
            this.stateC = stateC
        }

        override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
            val observer = LifecycleObserverCallback(context, stateA, stateB, stateC, 1)
            // A new observer is built and added each time the effect runs.
            lifecycleOwner.lifecycle.addObserver(observer)
            // The helper gets the same observer instance that was added above.
            return DisposeHelper(6, lifecycleOwner, observer)
        }
    }
}
