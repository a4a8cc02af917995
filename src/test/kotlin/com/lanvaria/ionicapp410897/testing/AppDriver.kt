package com.lanvaria.ionicapp410897.testing

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.RuntimeEnvironment
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.PodiumApp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.MainActivity
import localbackend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.runBlocking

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
        // Frames wait for the looper's clock, so an endless animation (a spinner) can't keep settle() from returning.
        ShadowChoreographer.setPaused(true)
    }

    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): AppDriver {
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
        return this
    }

    val activity: MainActivity get() = controller.get()

    private val others = mutableListOf<ActivityController<*>>()

    /** Opens another of the app's activities with [intent], as Android would; close() ends it too. */
    fun <A : android.app.Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).setup().also { others += it }.get()

    /** Runs the main looper, frames included, for a while. */
    fun settle(millis: Long = 500) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((millis / 50).toInt()) {
            looper.idleFor(Duration.ofMillis(50))
            layOutCompose()
        }
    }

    /** Compose lays out changed content when it draws, and Robolectric draws nothing: lay it out here. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun layOutCompose() = rootViews().flatMap(::composeRoots).forEach {
        if (it.hasPendingMeasureOrLayout) it.measureAndLayoutForTest()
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

    /** Waits for a node showing [text] that takes [action], as a screen may show the text before it takes input. */
    private fun find(text: String, action: (SemanticsNode) -> Boolean): SemanticsNode {
        fun match() = nodes().firstOrNull { node -> node.texts().any { it.contains(text) } && action(node) }
        waitUntil("a node with \"$text\" to act on") { match() != null }
        return match()!!
    }

    fun click(text: String) {
        find(text) { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Clicks the control that a caption names from beside it, such as an icon button over its label. */
    fun clickLabelled(label: String) {
        val root = rootViews().flatMap(::composeRoots).firstOrNull { root ->
            root.semanticsOwner.getAllSemanticsNodes(true).any { node -> node.texts().any { it == label } }
        } ?: error("No \"$label\" on screen; screen shows ${texts()}")
        val nodes = root.semanticsOwner.getAllSemanticsNodes(true)
        val at = nodes.first { node -> node.texts().any { it == label } }.boundsInRoot.center
        nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .minBy { (it.boundsInRoot.center - at).getDistance() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Whether the clickable node that shows [text] takes clicks (a button not greyed out). */
    fun isEnabled(text: String): Boolean =
        !find(text) { it.config.getOrNull(SemanticsActions.OnClick) != null }.config.contains(SemanticsProperties.Disabled)

    /** Presses the keyboard's action key (search, done, ...) in the text field that shows [label]. */
    fun imeAction(label: String) {
        find(label) { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
            .config[SemanticsActions.OnImeAction].action!!.invoke()
        settle()
    }

    /** Swipes the row that shows [text] leftwards across the screen, as a finger does. */
    fun swipeLeft(text: String) {
        val bounds = nodes().first { node -> node.texts().any { it.contains(text) } }.boundsInWindow
        val view = activity.window.decorView
        val start = bounds.right - 10f
        val end = start - view.width * 0.9f
        val downTime = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, bounds.center.y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, start)
        for (step in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            send(MotionEvent.ACTION_MOVE, start + (end - start) * step / 10)
        }
        send(MotionEvent.ACTION_UP, end)
        settle()
    }

    /** Types [value] into the text field that shows [label] (its label, hint or current text). */
    fun type(label: String, value: String) {
        find(label) { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    private val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment

    /** The id (R.id) of the navigation destination on screen. */
    val destination: Int? get() = navHost.navController.currentDestination?.id

    fun waitForDestination(id: Int, seconds: Int = 20) =
        waitUntil(activity.resources.getResourceEntryName(id), seconds) { destination == id }

    /** Whether the destination (R.id) is on the navigation back stack, on screen or under others. */
    fun inBackStack(id: Int) = runCatching { navHost.navController.getBackStackEntry(id) }.isSuccess

    /** A view (R.id) of the screen on show, for the screens made of classic views. */
    fun <T : View> view(id: Int): T = navHost.childFragmentManager.primaryNavigationFragment?.view?.findViewById(id)
        ?: error("No view ${activity.resources.getResourceEntryName(id)} on screen")

    /** A destination is current before its fragment's views exist: waits for them. */
    private fun waitForView(id: Int) =
        waitUntil(activity.resources.getResourceEntryName(id)) { runCatching { view<View>(id) }.isSuccess }

    /** Types [value] into a classic text field (R.id). */
    fun enter(id: Int, value: String) {
        waitForView(id)
        view<TextView>(id).text = value
        settle()
    }

    /** Clicks a classic view (R.id). */
    fun tap(id: Int) {
        waitForView(id)
        check(view<View>(id).performClick()) { "${activity.resources.getResourceEntryName(id)} took no click" }
        settle()
    }

    /** Clicks a view (R.id) of the activity's own layout, such as a bottom navigation tab. */
    fun tapInActivity(id: Int) {
        check(activity.findViewById<View>(id).performClick()) { "${activity.resources.getResourceEntryName(id)} took no click" }
        settle()
    }

    /** The texts of the classic TextViews on show in every window (a Snackbar's message among them). */
    fun viewTexts(): List<String> = rootViews().flatMap { root ->
        fun walk(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        walk(root)
    }

    /**
     * Logs in through the app's own screens: the tour's "Log in", the email screen, the password screen;
     * returns once the app has gone on to the inbox (which later screens such as the Terms may cover).
     */
    fun logIn(email: String, password: String) {
        waitForText("Log in")
        click("Log in")
        waitForDestination(R.id.fragmentLoginPhoneOrEmail)
        enter(R.id.etEmailOrPhone, email)
        tap(R.id.bNext)
        waitForDestination(R.id.fragmentEnterPassword)
        enter(R.id.etPassword, password)
        tap(R.id.bSignIn)
        waitUntil("the inbox") { inBackStack(R.id.fragmentConversationsList) }
    }

    /** Before [launch]: starts as a returning user, with an ID token for [email] saved as a sign-in leaves it. */
    fun signedInAs(email: String): AppDriver {
        val uid = backend.store().userByLogin(email)!!["uid"].toString()
        val app = RuntimeEnvironment.getApplication() as PodiumApp
        runBlocking { app.dataStoreWrapper.saveString(DataStoreWrapper.AUTH_TOKEN, backend.issueIdToken(uid)) }
        return this
    }

    override fun close() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        others.forEach { runCatching { it.pause().stop().destroy() } }
        // Lets Compose's frame dispatcher (shared by every test in this JVM) finish its pending frame.
        settle()
        backend.shutdown()
        System.clearProperty("app.backend")
    }
}
