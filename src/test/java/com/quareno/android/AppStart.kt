/*
 * Runs the whole app under Robolectric as a device would start it, printing the text on screen
 * after launch and after each scripted step and saving a PNG of the last screen. It starts the
 * StandIn server, registers the content providers Android would create, stores the account the
 * sign-in answers with, then loads the launcher intent's class and builds that activity. Steps
 * come from a system property and are carried out through Screen. Providers and settings are set
 * before the activity is built so they are in place when it is created.
 */
package com.quareno.android

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: launches QuareNo and MainActivity from the manifest with a launcher intent, as Android
 * does, lets the main looper run and prints what the screen shows. Run it with the README's start
 * command. -Dsteps="click:Text;type:Label=value;..." drives the screen (clicklast:Text takes the last match, a dialog's button; allow grants what the system's pages ask); after each step it prints
 * the screen again. The last screen is saved as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "tr")
class AppStart {
    @Test
    fun start() {
        // The component's class name is loaded by reflection below, so this intent alone decides
        // which activity is built.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.quareno.android", "com.quareno.android.MainActivity")
        StandIn.start()
        // Android creates the manifest's providers; this one starts WorkManager (Robolectric does not).
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.quareno.android.androidx-startup")
        // The device's MediaStore, which Robolectric lacks (stubs/mediastore/MediaStoreStandIn.kt).
        Robolectric.setupContentProvider(mediastore.MediaStoreStandIn::class.java, android.provider.MediaStore.AUTHORITY)
        // The account the Google sign-in stand-in (stubs/GoogleSignIn.kt) answers with.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("moments_settings", 0).edit()
            .putString("google_account", System.getProperty("account", "deniz@example.com")).commit()
        // An optional start.data property becomes the intent's data URI, for example a link the
        // app should open.
        System.getProperty("start.data")?.let { intent.data = android.net.Uri.parse(it) }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume with this intent.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        val screen = Screen(activity)
        println("SCREEN: " + screen.texts())
        // Steps are split on ';' with blanks dropped; each is verb:argument, split at the first
        // ':' only, so an argument may hold colons and a missing one is empty.
        System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach { step ->
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            // An unknown verb does nothing, but the screen is still printed after it.
            when (verb) {
                "click" -> screen.click(arg)
                "clicklast" -> screen.click(arg, last = true)
                "type" -> arg.split('=', limit = 2).let { screen.type(it[0], it[1]) }
                "wait" -> repeat(arg.toIntOrNull() ?: 10) { screen.idle(); Thread.sleep(100) }
                "allow" -> allow()
                "back" -> (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            }
            println("SCREEN after $step: " + screen.texts())
        }
        // The path is relative to the working directory.
        screen.screenshot(File("target/start.png"))
    }

    /** The system's pages and dialogs, which Robolectric has not: a person allows all they ask. */
    private fun allow() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Sets the battery, exact-alarm and media and notification permission state that the app
        // would otherwise ask the user for.
        shadowOf(app.getSystemService(android.os.PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.POST_NOTIFICATIONS")
    }
}
