/*
 * Shows a draggable floating widget for the active call as a system overlay window on top of other
 * apps. showOverlay builds the window parameters, and setupWidget fills a ComposeView with the
 * call widget, gives it a lifecycle owner and wires touch handling before the view is added to the
 * WindowManager. Drags move the window by rewriting the shared LayoutParams x and y. On release
 * the widget animates to an anchor from WidgetAnchorHelper, and a confirmed single tap opens the
 * active call screen.
 */
package com.lanvaria.ionicapp410897.ui.phones.services

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.PixelFormat
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import com.lanvaria.ionicapp410897.ui.phones.CallsManager
import com.lanvaria.ionicapp410897.ui.phones.PodiumCall
import com.lanvaria.ionicapp410897.ui.phones.widget.ActiveCallWidget
import com.lanvaria.ionicapp410897.ui.phones.widget.ActiveCallWidgetAnchor
import com.lanvaria.ionicapp410897.ui.phones.widget.MyLifecycleOwner
import com.lanvaria.ionicapp410897.ui.phones.widget.WidgetAnchorHelper
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.roundToInt

class ActiveCallWidgetOverlayManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val windowManager: WindowManager,
    private val callsManager: CallsManager,
    private val phonesIntentFactory: PhonesIntentFactory
) {
    /**
     * Holds the view currently added to the window manager, or null when nothing is shown;
     * hideOverlay removes only this view.
     */
    private var overlayView: ComposeView? = null

    fun showOverlay() {
        // The overlay window type needs the draw-over-other-apps permission, or addView fails.
        // FLAG_NOT_FOCUSABLE lets key input keep going to the app below.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            // Only a horizontal gravity is set, so params.x counts from the start edge of the
            // screen.
            gravity = Gravity.START
        }

        overlayView = ComposeView(context)
        // Setup must finish before addView, because the ComposeView needs its lifecycle owner when
        // it is attached.
        setupWidget(overlayView!!, params)
        windowManager.addView(overlayView, params)
    }

    fun hideOverlay() {
        overlayView?.let {
            windowManager.removeView(it)
            overlayView = null
        }
    }

    private fun setupWidget(composeView: ComposeView, params: WindowManager.LayoutParams) {
        // dimensions of the displayed metrics
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val widgetSize: Float = 64f
        // convert 56dp to pixels for padding to top of screen
        val topPadding: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, displayMetrics)
        // convert widget to pixels based on current screen
        val sizeOfWidget: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widgetSize, displayMetrics)
        val halfScreenWidth: Int = displayMetrics.widthPixels
        val halfScreenHeight: Int = displayMetrics.heightPixels

        composeView.setContent {
            AppTheme {
                // current call persisted from manager.
                val currentCall: PodiumCall? = callsManager.getActiveCall()
                // An anonymous call shows a fixed label instead of the contact name. With no
                // active call, the name passed is null.
                ActiveCallWidget(
                    if (currentCall?.isAnonymous == true) "Anonymous Caller" else currentCall?.contact?.name,
                    90.dp,
                    widgetSize.dp
                )
            }
        }

        setupLifecycleOwner(composeView)
        setupTouchHandling(composeView, params, sizeOfWidget, halfScreenWidth, halfScreenHeight, topPadding)
    }

    private fun setupLifecycleOwner(composeView: ComposeView) {
        // ComposeView needs a view-tree lifecycle and saved-state owner to compose outside an
        // activity. This owner is restored and moved to STARTED by hand because no activity drives
        // it.
        val lifecycleOwner = MyLifecycleOwner().apply {
            performRestore(null)
            handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
        composeView.setViewTreeLifecycleOwner(lifecycleOwner)
        composeView.setViewTreeSavedStateRegistryOwner(lifecycleOwner)
    }

    private fun setupTouchHandling(
        composeView: ComposeView,
        params: WindowManager.LayoutParams,
        widgetSize: Float,
        screenWidth: Int,
        screenHeight: Int,
        topPadding: Float
    ) {
        // Window position and raw finger position at ACTION_DOWN, kept by the listener lambda
        // across one gesture.
        var initialX = 0
        var initialY = 0
        var initialTouchX = 0f
        var initialTouchY = 0f

        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // The application context is not an activity, so NEW_TASK is required to start an
                // activity from it.
                val provider: Intent = phonesIntentFactory.createActiveCallScreenIntent(context)
                provider.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(provider)
                return true
            }
        })

        // Every event goes to the gesture detector first so taps are still recognised, then
        // dragging is handled below.
        composeView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            when (event.action) {
                // Returning true for ACTION_DOWN keeps the later MOVE and UP events of the gesture
                // coming to this listener.
                MotionEvent.ACTION_DOWN -> {
                    initialX = params.x
                    initialY = params.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    true
                }
                MotionEvent.ACTION_UP -> {
                    animateToNearestAnchor(event, params, composeView, widgetSize, screenWidth, screenHeight, topPadding)
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // The window follows the finger by the raw offset since ACTION_DOWN. With
                    // params.x at 100 at down and rawX going from 300 to 340, params.x becomes
                    // 140.
                    params.x = initialX + (event.rawX - initialTouchX).roundToInt()
                    params.y = initialY + (event.rawY - initialTouchY).roundToInt()
                    windowManager.updateViewLayout(composeView, params)
                    true
                }
                else -> false
            }
        }
    }

    private fun animateToNearestAnchor(
        event: MotionEvent,
        params: WindowManager.LayoutParams,
        composeView: ComposeView,
        widgetSize: Float,
        screenWidth: Int,
        screenHeight: Int,
        topPadding: Float
    ) {
        val logX: Float = event.rawX
        val logY: Float = event.rawY
        // Half the screen height, for example 1200 for a 2400-pixel-high screen, passed to the
        // anchor lookup.
        val offset: Float = screenHeight / 2f

        // The release point and the sizes in pixels pick the anchor. topPadding (56dp, 154 px at
        // density 2.75) is passed both as a positive and as a negative value.
        val target: ActiveCallWidgetAnchor = WidgetAnchorHelper.getAnchors(
            logX, logY, widgetSize, widgetSize, screenWidth.toFloat(), screenHeight.toFloat(),
            offset, 0f, 0f,
            topPadding, -topPadding, 0f,
            false, false, 0f
        )

        val animatorX: ValueAnimator = ValueAnimator.ofFloat(params.x.toFloat(), target.x)
        val animatorY: ValueAnimator = ValueAnimator.ofFloat(params.y.toFloat(), target.y)

        val duration: Long = 100L

        animatorX.duration = duration
        animatorY.duration = duration

        // Each frame writes one axis into the shared params and relayouts the window. Both
        // animators run together for 100 ms, so the snap moves diagonally.
        animatorX.addUpdateListener { animation ->
            params.x = (animation.animatedValue as Float).roundToInt()
            windowManager.updateViewLayout(composeView, params)
        }
        animatorY.addUpdateListener { animation ->
            params.y = (animation.animatedValue as Float).roundToInt()
            windowManager.updateViewLayout(composeView, params)
        }

        animatorX.start()
        animatorY.start()
    }

}
