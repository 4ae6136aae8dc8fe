/*
 * Activity that styles the system bars, hosts the Compose UI, and turns incoming intents into a
 * Destination kept in observable state. onCreate applies bar styling before super.onCreate, then
 * parses the launch intent and sets the MainContent block as content. onNewIntent writes
 * destinations from later intents into the same state value.
 */
package com.quareno.android

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.p0_2
import app.backnav.BarColors
import app.backnav.BarStyle
import app.backnav.BarStyler
import app.backnav.BarStylerApi30
import app.backnav.BaseActivity
import app.backnav.ResourceCheck
import app.event.DeepLink
import app.event.Destination
import app.event.MainContent
import app.event.OpenEvent
import app.event.SelectEvent
import app.gallery.ui.PathSanitizer
import app.gallery.ui.SavedStateOwners
import composables.ComposableBlock
import content.ContentLayout
import hosting.ComposeHostView
import state.ComposeKeys
import state.MutableStateValue
import state.StatePolicies

class MainActivity : BaseActivity() {
    val destination: MutableStateValue =
        ComposeKeys.stateOf(null, StatePolicies.DEFAULT)

    companion object {
        @JvmStatic
        fun parseDestination(intent: Intent?): Destination? {
            if (intent == null) return null
            // A data URI takes precedence over extras: its string is sanitized and, if that yields
            // a value, becomes a DeepLink.
            intent.data?.toString()?.let { PathSanitizer.sanitize(it) }?.let { return DeepLink(it) }
            val id = intent.getStringExtra("eventId") ?: return null
            // Example: eventId "42" with open="select" gives SelectEvent("42"); any other or
            // missing open value gives OpenEvent("42").
            return if (intent.getStringExtra("open") == "select") SelectEvent(id) else OpenEvent(id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val defaultLight = BarColors.light
        val darkModeCheck = ResourceCheck.instance
        val clearStyle = BarStyle(0, 0, darkModeCheck)
        val light = BarColors.light
        val dark = BarColors.dark
        val scrimStyle = BarStyle(light, dark, darkModeCheck)
        val decorView: View = window.decorView
        // Both flags come from the same resource check on the decor view's resources.
        val clearDark = darkModeCheck.invoke(decorView.resources) as Boolean
        val scrimDark = darkModeCheck.invoke(decorView.resources) as Boolean
        val styler: BarStyler =
            if (Build.VERSION.SDK_INT >= 30) {
                BarStylerApi30()
            } else {
                BarStyler()
            }
        styler.apply(clearStyle, scrimStyle, window, decorView, clearDark, scrimDark)
        styler.applyWindow(window)
        super.onCreate(savedInstanceState)
        destination.value = parseDestination(intent)
        val mainContent = MainContent(this, 1)
        val content = ComposableBlock(1103221702, mainContent, true)
        val params = ContentLayout.defaultParams
        // If the content frame already holds a ComposeHostView, it is reused and only given new
        // content, so no second view is added.
        val existingComposeView = window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? ComposeHostView
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null)
            existingComposeView.setContent(content)
        } else {
            val composeView = ComposeHostView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            val rootView = window.decorView
            // Each owner is attached to the decor view only when none is found, so existing ones
            // are not overwritten.
            if (p0_2.f(rootView) == null) p0_2.i(rootView, this)
            if (p0_2.g(rootView) == null) rootView.setTag(R.id.view_tree_view_model_store_owner, this)
            if (SavedStateOwners.find(rootView) == null) rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            setContentView(composeView, ContentLayout.defaultParams)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent makes later getIntent calls return it rather than the launch
        // intent.
        setIntent(intent)
        val dest = parseDestination(intent)
        // A later intent with no recognised destination leaves the current value unchanged.
        if (dest != null) destination.value = dest
    }
}
