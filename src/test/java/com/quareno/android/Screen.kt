/*
 * Reads the Compose semantics trees of all of an activity's windows under Robolectric and acts on
 * them by text: listing texts, checking for text, clicking, typing and taking a screenshot. Every
 * read first idles the main looper, then walks each window's views down to their Compose roots,
 * lays them out and flattens their semantics nodes. click and type climb from the node found by
 * text to the nearest ancestor carrying the needed action. Creating a Screen also runs any frame
 * that Compose's main dispatcher still has pending.
 */
package com.quareno.android

import android.app.Activity
import android.graphics.Bitmap
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.coroutines.ContinuationInterceptor

/** Reads and drives the Compose screen of an activity in Robolectric, the way a person would. */
class Screen(private val activity: Activity) {
    /**
     * A coroutine of the test before (a screen's refresh loop) may resume just as that test ends:
     * Robolectric then drops the main looper's task that Compose's main-thread dispatcher waits
     * for, and nothing would recompose again in this JVM. Running the dispatcher's frame here runs
     * what it holds and clears its flags.
     */
    init {
        // The dispatcher's private fields are read by reflection; getDeclaredField throws if a
        // name is absent.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        fun field(name: String) = dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
        // In the clock that Robolectric's frames use.
        val frameTime = android.os.SystemClock.uptimeMillis() * 1_000_000
        if (field("scheduledTrampolineDispatch") == true || field("scheduledFrameDispatch") == true)
            // Up to three frames run, each inside runCatching so a throwing callback does not stop
            // construction.
            repeat(3) { runCatching { (field("dispatchCallback") as Choreographer.FrameCallback).doFrame(frameTime) } }
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun roots(): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            // Laid out first: lazy lists compose their items during layout.
            if (v is ViewRootForTest) found += v.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode
            // Recurses into children, so Compose views nested inside ordinary layouts are found
            // too.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // Dialogs and sheets live in windows of their own.
        val global = Class.forName("android.view.WindowManagerGlobal")
        // WindowManagerGlobal is a hidden platform class, reached by reflection for its list of
        // window root views.
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        // Falls back to the activity's decor view when no window is registered; toList walks a
        // copy of the list.
        views.ifEmpty { listOf(activity.window.decorView) }.toList().forEach { walk(it) }
        return found
    }

    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        // Depth-first, parent before children, so texts come out in tree order.
        fun walk(n: SemanticsNode) { all += n; n.children.forEach { walk(it) } }
        roots().forEach { walk(it) }
        return all
    }

    /**
     * Text entries, then the editable text if any, then content descriptions, so an icon with a
     * description can be found and clicked by it.
     */
    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText))).map(AnnotatedString::text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * Five rounds of draining the main looper with 20 ms pauses let work finished on other threads
     * post back.
     */
    fun idle(): Screen { repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }; return this }

    /**
     * Idles first, so the texts reflect the latest state.
     */
    fun texts(): List<String> = idle().nodes().flatMap { it.texts() }

    /**
     * Substring match: has("Share") is also true for a node showing "Share link".
     */
    fun has(text: String) = texts().any { it.contains(text) }

    private fun find(text: String, last: Boolean = false): SemanticsNode {
        idle()
        // Tries in order: with last, the last exact match; then the first exact match; then the
        // first node whose text contains it; otherwise throws, listing the screen's texts. nodes()
        // is rebuilt for each try.
        val node = (if (last) nodes().lastOrNull { n -> n.texts().any { it == text } } else null)
            ?: nodes().firstOrNull { n -> n.texts().any { it == text } }
            ?: nodes().firstOrNull { n -> n.texts().any { it.contains(text) } }
            ?: error("no \"$text\" on screen: ${texts()}")
        return node
    }

    /** Clicks the nearest clickable node at or above the (or, with [last], the last) one showing [text]. */
    fun click(text: String, last: Boolean = false): Screen {
        var n: SemanticsNode? = find(text, last)
        // Text usually sits inside the clickable row or button, so this climbs to the nearest
        // ancestor with a click action.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        val action = n?.config?.getOrNull(SemanticsActions.OnClick) ?: error("\"$text\" is not clickable")
        // Calls the click handler directly, with no touch events, then idles so its effects show.
        action.action?.invoke()
        return idle()
    }

    /** Types [value] into the text field labelled or showing [label]. */
    fun type(label: String, value: String): Screen {
        var n: SemanticsNode? = find(label)
        // Climbs from the label to the enclosing node that accepts SetText.
        while (n != null && n.config.getOrNull(SemanticsActions.SetText) == null) n = n.parent
        // If no ancestor takes text, falls back to the first editable node whose own texts contain
        // the label; first() throws when there is none.
        val field = n ?: nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && it.texts().any { t -> t.contains(label) } }
        // Sets the field's whole text to value rather than appending to it.
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        return idle()
    }

    fun screenshot(file: File) {
        val view = activity.window.decorView
        // At least 1×1 because createBitmap rejects a zero size, as a view has before its first
        // layout.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless and ignores the quality argument; use closes the stream.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
