package com.lanvaria.ionicapp410897.testing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.RuntimeEnvironment
import com.lanvaria.ionicapp410897.ui.MainActivity
import localbackend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.file.Paths
import java.time.Duration

/**
 * Drives the app as a user would under Robolectric: starts the backend stand-in, points the app at it
 * through its one setting, launches MainActivity, and reads or acts on the Compose screens it shows.
 */
class AppDriver : AutoCloseable {
    val backend = BackendServer()
    lateinit var controller: ActivityController<MainActivity>

    init {
        backend.start(Paths.get("stubs/backend/seed.json"))
        System.setProperty("app.backend", backend.url())
    }

    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): AppDriver {
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
        return this
    }

    val activity: MainActivity get() = controller.get()

    /** Runs the main looper, frames included, for a while. */
    fun settle(millis: Long = 500) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((millis / 50).toInt()) { looper.idleFor(Duration.ofMillis(50)) }
    }

    /** Settles until [condition] holds, letting background work (the network) go on; fails after [seconds]. */
    fun waitUntil(what: String, seconds: Int = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what; screen shows ${texts()}" }
            Thread.sleep(50)
            settle(100)
        }
    }

    fun waitForText(text: String, seconds: Int = 20) = waitUntil("\"$text\"", seconds) { hasText(text) }

    private fun rootViews(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.map { wm.getRootView(it) }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup && view.isShown -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every semantics node on screen, merged as a user reads them (a button with its label). */
    fun nodes(): List<SemanticsNode> = rootViews().flatMap(::composeRoots).flatMap { root ->
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.rootSemanticsNode)
        all
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    fun hasText(text: String) = texts().any { it.contains(text) }

    private fun find(text: String, action: (SemanticsNode) -> Boolean): SemanticsNode =
        nodes().firstOrNull { node -> node.texts().any { it.contains(text) } && action(node) }
            ?: error("No node with \"$text\" to act on; screen shows ${texts()}")

    fun click(text: String) {
        find(text) { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types [value] into the text field that shows [label] (its label, hint or current text). */
    fun type(label: String, value: String) {
        find(label) { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    override fun close() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        backend.shutdown()
        System.clearProperty("app.backend")
    }
}
