/*
 * Hosts the app's navigation host and keeps the bottom navigation bar, the floating button flags,
 * runtime permission checks, the inbox badge and the ongoing-call overlays in step with the
 * current destination. onCreate runs a fixed order: splash, view model setup with the update
 * launcher, layout inflation, then the nav controller, inset handling, intent routing and
 * destination listeners, and finally the call-state collectors. isFromVoice is set while routing
 * the launch intent and is read by both the inset listener and the destination listener to keep
 * the bottom bar hidden during a call. The CallsManager state flow adds or removes two ComposeView
 * overlays in root_container, found again by their tags so each is attached at most once. View
 * model events are observed only between onResume and onPause.
 */
package com.lanvaria.ionicapp410897.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.play.core.install.model.AppUpdateType
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.MainActivityCallWarningBannerModel
import com.lanvaria.ionicapp410897.common.composables.CallWarningBanner
import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.databinding.ActivityMainBinding
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper
import com.lanvaria.ionicapp410897.ui.mainActivity.MainActivityViewModel
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.phones.CallsManager
import com.lanvaria.ionicapp410897.ui.phones.widget.ActiveCallWidgetContainer
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    // Lazy loading Viewmodel.
    val viewModel: MainActivityViewModel by viewModels()

    @Inject
    lateinit var oneSignalWrapper: OneSignalWrapper

    @Inject
    lateinit var paymentRepo: PaymentRepo

    @Inject
    lateinit var phonesRepo: PhonesRepo

    @Inject
    lateinit var callsManager: CallsManager

    @Inject
    lateinit var phonesIntentFactory: PhonesIntentFactory

    @Inject
    lateinit var mainActivityCallWarningBannerModel: MainActivityCallWarningBannerModel

    /**
     * Assigned in onCreate; every view helper below and onDestroy read it, so none of them may run
     * before setContentView.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * The single badge view, created on first use and then reused, so showInboxBadge and
     * removeInboxBadge act on the same instance; it stays null until a badge is first shown.
     */
    private var notificationsBadge: View? = null

    /**
     * Launchers must be registered before the activity reaches STARTED, so this one is created as
     * a field; it receives a map from each requested permission to whether it was granted.
     */
    private val permissionsResultCallback =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            var allGranted = true
            for (permission in it.keys) {
                allGranted = allGranted && (it[permission] ?: false)
                // The map value is not read here, so RECORD_AUDIO appearing among the results
                // starts the microphone follow-up whether it was granted or denied.
                if (permission == Manifest.permission.RECORD_AUDIO) {
                    requestPermissionForMicrophone()
                }
            }
        }

    /**
     * Passed to the view model in onCreate and onResume for the in-app update flow; only a
     * cancelled IMMEDIATE update closes the activity, while flexible updates or other result codes
     * leave it running.
     */
    private val appUpdateResult =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if ((viewModel.observableModel.value.updateType == AppUpdateType.IMMEDIATE) &&
                (it.resultCode == Activity.RESULT_CANCELED)) {
                finish()
            }
        }

    /**
     * Destinations of the payment flow; reaching any destination outside this set clears payment
     * data and shows the divider.
     */
    private val paymentFragments = setOf(
        R.id.fragmentPaymentRedesignKeypad, R.id.fragmentPaymentRedesignInvoice,
        R.id.fragmentPaymentRedesignItem, R.id.fragmentBillingBankSelection,
        R.id.fragmentBillingLocationsSelection, R.id.fragmentPaymentCollection,
        R.id.fragmentChargebackProtection,  R.id.fragmentPaymentRedesignInvoice,
        R.id.fragmentPaymentRedesignItem, R.id.fragmentTaxesAndFees,
        R.id.fragmentPaymentSelectContact, R.id.fragmentCardReaderSetup,
        R.id.fragmentCardReaderList, R.id.fragmentCardReaderDetail,
        R.id.fragmentPaymentMethods, R.id.fragmentPaymentSchedule,
        R.id.fragmentDueDate, R.id.fragmentPaymentSuccessFailure,
        R.id.fragmentNewContact, R.id.fragmentTapToPayLearnMore,
    )

    /**
     * Becomes true when the activity is opened for a call still in progress; it is only reset to
     * false when onIntentAction handles no action, and that runs once per onCreate, so it holds
     * for the life of this instance.
     */
    private var isFromVoice = false

    /**
     * Compose state read by the active call widget, so the widget rearranges itself whenever the
     * destination listener updates these flags.
     */
    internal val isFabVisible = mutableStateOf(true)
    internal val isNavBarVisible = mutableStateOf(true)

    /**
     * Tags used with findViewWithTag in root_container to detect an overlay that is already
     * attached.
     */
    private val widgetViewTag = "active_call_widget"
    private val callWarningViewTag = "call_warning_banner"

    companion object {
        // Intent actions
        const val ACTION_TOGGLE_DND = "ACTION_TOGGLE_DND"
        const val ACTION_OPEN_PHONE_DIALER = "ACTION_OPEN_PHONE_DIALER"
        const val ACTION_OPEN_NEW_CONVERSATION = "ACTION_OPEN_NEW_MESSAGE"
        const val ACTION_OPEN_CONTACT_DETAILS = "ACTION_OPEN_CONTACT_DETAILS"
        const val ACTION_OPEN_NEW_NOTE = "ACTION_OPEN_NEW_NOTE"
        const val ACTION_OPEN_CONVERSATION = "ACTION_OPEN_CONVERSATION"
        const val ACTION_OPEN_NEW_CONTACT = "ACTION_OPEN_NEW_CONTACT"

        // Intent params
        const val ARG_IS_CALL_ENDED = "arg:isCallEnded"
    }

    /**
     * Mutable because setupBottomNavBarItems can add fragmentReviewDetail at runtime; the inset
     * listener and the destination listener both read it.
     */
    private val screensWithBottomNav = mutableSetOf(
        R.id.fragmentConversationsList,
        R.id.fragmentPaymentRedesignKeypad,
        R.id.fragmentContacts,
        R.id.fragmentReviews,
        R.id.fragmentCalls,
        R.id.fragmentTeamchatConversationsList,
        R.id.fragmentContacts,
        R.id.fragmentAllContacts,
    )

    /**
     * Destinations whose id sets isFabVisible to true in the destination listener.
     */
    private val screensWithFab = mutableSetOf(
        R.id.fragmentConversationsList,
        R.id.fragmentReviews,
        R.id.fragmentCalls,
        R.id.fragmentContacts,
        R.id.fragmentAllContacts,
    )

    /**
     * installSplashScreen must come before super.onCreate; the binding must be set as content
     * before findNavController can locate the host. The destination listener is added after intent
     * routing, and Navigation calls a new listener at once with the current destination, so the
     * bar state for a deep-linked screen is still applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        viewModel.onCreate(appUpdateResult)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        setUpKeyboardInsets(navController)
        onIntentAction(navController)
        setupNavigationListeners(navController)

        // Observe CallsManager.state for the active call widget and the call warning banner.
        observeCallManagerState()
    }

    /**
     * Both collectors run in lifecycleScope, so they keep running while the activity is stopped
     * and stop only when it is destroyed.
     */
    private fun observeCallManagerState() {
        // Widget visibility only
        lifecycleScope.launch {
            // Every emission reaches here; showActiveCallWidget returns early when its tagged view
            // exists, so repeated emissions during one call add nothing.
            callsManager.state.collect { callsState ->
                if (callsState.activeCall != null) showActiveCallWidget()
                else removeActiveCallWidget()
            }
        }

        // Call warning banner visibility
        // Observe call warning state and show/hide banner accordingly
        lifecycleScope.launch {
            // distinctUntilChanged on the pair lets only changes in call presence or in the
            // warnings list through. No call removes the banner, a call with warnings shows it,
            // and a call with an empty list removes it.
            callsManager.state
                .map { Pair(it.activeCall != null, it.callQualityWarnings) }
                .distinctUntilChanged()
                .collect { (hasActiveCall, warnings) ->
                    if (!hasActiveCall) {
                        removeCallWarningBanner()
                    } else if (warnings.isNotEmpty()) {
                        showCallWarningBanner()
                    } else {
                        removeCallWarningBanner()
                    }
                }
        }
    }

    /**
     * Routes the launch intent once, from onCreate; each handled action returns early so
     * isFromVoice keeps its value, while a null or unknown action falls through to reset it.
     */
    private fun onIntentAction(navController: NavController) {
        val activityAction = intent?.action
        if (activityAction != null) {
            when (intent?.action) {
                ACTION_TOGGLE_DND -> {
                    // Instead of navigating, the graph is reset with start arguments, so the start
                    // destination opens with arg:ShowDndDialog set to true.
                    navController.setGraph(
                        R.navigation.main_navigation,
                        bundleOf("arg:ShowDndDialog" to true)
                    )
                    return
                }

                ACTION_OPEN_PHONE_DIALER -> {
                    navController.navigate(R.id.fragmentDialer)
                    return
                }

                ACTION_OPEN_NEW_CONVERSATION -> {
                    navController.navigate(R.id.fragmentNewMessage)
                    return
                }

                ACTION_OPEN_CONTACT_DETAILS,
                ACTION_OPEN_CONVERSATION,
                ACTION_OPEN_NEW_NOTE -> {
                    // The three call-related actions share one path; the ended-call extra decides
                    // whether the bottom bar stays visible.
                    navigateFromPhoneCall(
                        action = intent.action,
                        navController = navController,
                        isCallFromOtherApps = intent.getBooleanExtra(ARG_IS_CALL_ENDED, false)
                    )
                    return
                }

                ACTION_OPEN_NEW_CONTACT -> {
                    navController.navigate(R.id.fragmentNewContact)
                    return
                }
            }
        }
        isFromVoice = false
    }

    /**
     * With the extra true, isFromVoice becomes false and the bar shows; with it false or missing,
     * isFromVoice becomes true and the bar is hidden here and by both listeners afterwards.
     */
    private fun navigateFromPhoneCall(
        action: String?,
        navController: NavController,
        isCallFromOtherApps: Boolean
    ) {
        isFromVoice = !isCallFromOtherApps
        // Hide bottom nav if call is in progress.
        binding.navView.isVisible = if (isCallFromOtherApps) {
            true
        } else {
            false
        }
        // Any other action falls back to the conversation list; only the three actions routed
        // above reach this method from this class.
        val destination = when (action) {
            ACTION_OPEN_CONTACT_DETAILS -> R.id.fragmentContactProfile
            ACTION_OPEN_CONVERSATION -> R.id.fragmentConversationDetail
            ACTION_OPEN_NEW_NOTE -> R.id.fragmentNotes
            else -> R.id.fragmentConversationsList
        }

        // popUpTo with inclusive true removes an existing copy of the same destination from the
        // back stack before pushing it again, so repeated intents do not stack screens; the
        // intent's extras become the destination's arguments.
        val navOptions = NavOptions.Builder().setPopUpTo(destination, true).build()
        navController.navigate(destination, intent.extras, navOptions)
    }

    // For call
    fun checkPhonesPermissions(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            hasPermissions(
                context, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_PHONE_NUMBERS,
                android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            hasPermissions(
                context, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_PHONE_NUMBERS,
            android.Manifest.permission.BLUETOOTH
            )
        }
    }

    /**
     * Checks without requesting. On API 33 with every phone and Bluetooth permission granted but
     * POST_NOTIFICATIONS denied, it still returns false.
     */
    fun hasPhonesPermissions(context: Context): Boolean {
        val permissions = mutableListOf<String>()
        permissions.apply {
            add(Manifest.permission.READ_PHONE_STATE)
            add(Manifest.permission.RECORD_AUDIO)
            add(Manifest.permission.READ_PHONE_NUMBERS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(Manifest.permission.BLUETOOTH_SCAN)
                add(Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                add(Manifest.permission.BLUETOOTH)
            }

            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) return false
            }
        }
        return hasNotificationPermission()
    }

    /**
     * Same read-only check as hasPhonesPermissions without the Bluetooth permissions, and it also
     * requires notification permission.
     */
    fun hasAudioPermissions(context: Context): Boolean {
        val permissions = mutableListOf<String>()
        permissions.apply {
            add(Manifest.permission.READ_PHONE_STATE)
            add(Manifest.permission.RECORD_AUDIO)
            add(Manifest.permission.READ_PHONE_NUMBERS)
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) return false
            }
        }
        return hasNotificationPermission()
    }

    /**
     * Checks only the Bluetooth permission set for the running API level and, unlike the other
     * checks, ignores notification permission.
     */
    fun hasBluetoothPermissions(context: Context): Boolean {
        val permissions = mutableListOf<String>()
        permissions.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(Manifest.permission.BLUETOOTH_SCAN)
                add(Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                add(Manifest.permission.BLUETOOTH)
            }

            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) return false
            }
        }

        return true
    }

    /**
     * Collects every denied permission and asks for them in a single launch, so the user sees one
     * request flow rather than one per permission.
     */
    private fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        val unpermittedPermissions = mutableListOf<String>()
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) unpermittedPermissions.add(permission)
        }
        if (unpermittedPermissions.isNotEmpty()) {
            permissionsResultCallback.launch(
                unpermittedPermissions.toTypedArray()
            )
        }
        return unpermittedPermissions.isEmpty()
    }

    /**
     * When the system reports that a rationale should be shown, only a toast appears and nothing
     * is requested; otherwise the request goes through ActivityCompat, whose result is delivered
     * to onRequestPermissionsResult rather than to the launcher callback.
     */
    private fun requestPermissionForMicrophone() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                android.Manifest.permission.RECORD_AUDIO
            )
        ) {
            Toast.makeText(
                this, R.string.microphone_permission_needed,
                Toast.LENGTH_LONG
            ).show()
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(android.Manifest.permission.RECORD_AUDIO),
                123
            )
        }
    }

    /**
     * The permission state is re-read on every start, so a change made in system settings is
     * reported when the user returns.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart(hasNotificationPermission())
    }

    /**
     * Below API 33 notification permission is not a runtime permission, so the flag stays false
     * and the method returns true; on 33 and above it returns true only when POST_NOTIFICATIONS is
     * granted.
     */
    private fun hasNotificationPermission(): Boolean {
        val permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED

        return !permission
    }

    /**
     * Observation is added on each resume and removed in onPause, so observers do not pile up
     * across resumes. Each event runs with this activity and the nav controller looked up at that
     * moment.
     */
    override fun onResume() {
        super.onResume()
        viewModel.observableEvents.observe(this) {
            it.execute(this, findNavController(R.id.nav_host_fragment_activity_main))
        }

        viewModel.onResume(appUpdateResult)
    }

    override fun onPause() {
        viewModel.observableEvents.removeObservers(this)
        super.onPause()
    }

    /**
     * The view model is told first, then every child of the root layout is detached before the
     * framework tears the activity down.
     */
    override fun onDestroy() {
        viewModel.onDestroy()
        binding.root.removeAllViews()
        super.onDestroy()
    }


    /**
     * WindowInsets.Type.ime exists only from API 30, so on older devices the keyboard never
     * affects the bar. The listener replaces the decor view's own inset handling, so it must end
     * by calling view.onApplyWindowInsets for normal inset dispatch to go on. Example: on the
     * calls screen with the keyboard open, the bar is hidden; closing the keyboard shows it again
     * unless isFromVoice is set.
     */
    private fun setUpKeyboardInsets(navController: NavController) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.setOnApplyWindowInsetsListener { view, windowInsets ->
                val keyboardVisible = windowInsets.isVisible(WindowInsets.Type.ime())
                val currentScreenFragmentId =
                    navController.currentDestination?.id

                binding.navView.isVisible = (currentScreenFragmentId in screensWithBottomNav)
                        && (!isFromVoice) && (!keyboardVisible)
                view.onApplyWindowInsets(windowInsets)
            }
        }
    }

    /**
     * repeatOnLifecycle starts collecting at each STARTED and cancels at STOPPED, and each call to
     * this method adds another collector. Null permissions hide the payments and contacts tabs.
     * The bar set is never shrunk, so once fragmentReviewDetail is added it stays for this
     * instance.
     */
    fun setupBottomNavBarItems() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observableModel.collect {
                    binding.navView.menu.findItem(R.id.menu_payments).isVisible =
                        it.userPermissions?.canRequestPayments ?: false
                    binding.navView.menu.findItem(R.id.menu_contacts).isVisible =
                        it.userPermissions?.canViewContactsPage ?: false
                    val canRespondToReviews = it.userPermissions?.canRespondToReviews ?: false
                    if (!canRespondToReviews) {
                        screensWithBottomNav.add(R.id.fragmentReviewDetail)
                    }
                }
            }
        }
    }

    /**
     * Selecting a tab navigates to its mapped destination; returning true lets the bar mark that
     * item as selected.
     */
    private fun setupNavigationListeners(navController: NavController) {
        binding.navView.setOnItemSelectedListener {
            navController.navigate(menuItemIdToDestination(it.itemId))
            return@setOnItemSelectedListener true
        }

        // Runs on every destination change. Payment data is cleared for any destination outside
        // the payment set, so it survives only while moving between payment screens. The bar here
        // respects isFromVoice but not the keyboard, which only the inset listener checks.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (!paymentFragments.contains(destination.id)) {
                paymentRepo.resetPaymentData()

                // For collect payment
                binding.divider.isVisible = true
            }else {
                binding.divider.isVisible = false
            }

            setSelectedMenuItem(destination.id)
            isFabVisible.value = (destination.id in screensWithFab)
            isNavBarVisible.value = (destination.id in screensWithBottomNav)
            binding.navView.isVisible = (destination.id in screensWithBottomNav) && !isFromVoice
        }
    }

    /**
     * Any unmapped menu id opens the conversation list.
     */
    private fun menuItemIdToDestination(menuItem: Int): Int {
        return when (menuItem) {
            R.id.menu_inbox -> R.id.fragmentConversationsList
            R.id.menu_calls -> R.id.fragmentCalls
            R.id.menu_contacts -> R.id.fragmentContacts
            R.id.menu_reviews -> R.id.fragmentReviews
            R.id.menu_payments -> R.id.fragmentPaymentRedesignKeypad
            else -> R.id.fragmentConversationsList
        }
    }

    /**
     * For a destination that is not a tab root, the elvis return exits before findItem, so the
     * last checked tab stays highlighted on detail screens.
     */
    private fun setSelectedMenuItem(destination: Int) {
        binding.navView.menu.findItem(
            when (destination) {
                R.id.fragmentConversationsList -> R.id.menu_inbox
                R.id.fragmentCalls -> R.id.menu_calls
                R.id.fragmentContacts -> R.id.menu_contacts
                R.id.fragmentReviews -> R.id.menu_reviews
                R.id.fragmentPaymentRedesignKeypad -> R.id.menu_payments
                else -> null
            } ?: return
        )?.isChecked = true
    }

    /**
     * The casts expect the bar's first child to be its menu view and that view's first child to be
     * the inbox item; any other layout throws ClassCastException, which showInboxBadge catches.
     */
    private fun getInboxItemView() =
        (binding.navView.getChildAt(0) as BottomNavigationMenuView).getChildAt(0)
                as BottomNavigationItemView

    /**
     * Inflated with attachToRoot false so the caller decides where to attach it; later calls
     * return the cached view.
     */
    private fun getOrCreateBadge(parent: ViewGroup): View =
        notificationsBadge ?: LayoutInflater.from(this).inflate(
            R.layout.custom_badge_layout,
            parent,
            false
        ).also {
            notificationsBadge = it
        }

    /**
     * More than two children on the inbox item is taken to mean the badge is already there.
     * Otherwise the badge is removed and added again, which moves it to the end of the item's
     * children, and any exception leaves the bar unchanged.
     */
    fun showInboxBadge() {
        try {
            val inboxItem = getInboxItemView()
            if (inboxItem.childCount > 2) {
                return
            }
            getOrCreateBadge(inboxItem).also {
                inboxItem.removeView(it)
                inboxItem.addView(it)
            }
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Flags 0 hides the keyboard unconditionally for the window that owns the given view.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Detaches the cached badge from the inbox item, with no exception handling, unlike
     * showInboxBadge.
     */
    fun removeInboxBadge() {
        (binding.navView.getChildAt(0) as BottomNavigationMenuView).getChildAt(0)
            .let { it as BottomNavigationItemView }.removeView(notificationsBadge)
    }

    // Helper methods for call management
    internal fun showActiveCallWidget() {
        // The tag check keeps at most one widget attached. The active call is read once, outside
        // setContent, so the shown name does not follow a later change of call while the widget
        // stays attached.
        val rootContainer = findViewById<FrameLayout>(R.id.root_container)

        // Check if widget is already showing
        if (rootContainer.findViewWithTag<View>(widgetViewTag) != null) {
            return
        }

        val activeCall = callsManager.getActiveCall(false)

        val appContext = applicationContext
        // Built on the application context and sized to fill the container, with elevation 2 so it
        // draws above lower-elevation siblings; its composition is disposed when the view tree's
        // lifecycle is destroyed, and a click opens the active call screen.
        val widgetView = ComposeView(appContext).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            tag = widgetViewTag
            elevation = 2f
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val bannerState by mainActivityCallWarningBannerModel.observableBannerState.collectAsStateWithLifecycle()

                // Determine display name: anonymous -> "Anonymous Caller", otherwise contact name
                val displayName = when {
                    // The anonymous flag wins over any contact name; with no active call or no
                    // contact the name is null.
                    activeCall?.isAnonymous == true -> "Anonymous Caller"
                    else -> activeCall?.contact?.name
                }

                AppTheme {
                    ActiveCallWidgetContainer(
                        fullName = displayName,
                        isFabVisible = isFabVisible,
                        isNavBarVisible = isNavBarVisible,
                        isCallWarningBannerVisible = bannerState,
                        onClick = {
                            val intent = phonesIntentFactory.createActiveCallScreenIntent(appContext)
                            startActivity(intent)
                        }
                    )
                }
            }
        }

        rootContainer.addView(widgetView)
    }

    /**
     * Nothing happens when no widget is attached, so it can run on every emission that has no
     * active call.
     */
    internal fun removeActiveCallWidget() {
        val rootContainer = findViewById<FrameLayout>(R.id.root_container)
        val widgetView = rootContainer.findViewWithTag<View>(widgetViewTag)

        if (widgetView != null) {
            rootContainer.removeView(widgetView)
        }
    }

    internal fun showCallWarningBanner() {
        // State is set to true before the duplicate check, so a banner the user dismissed while
        // its view stayed attached becomes visible again on the next emission with warnings.
        mainActivityCallWarningBannerModel.updateBannerState(true)
        val rootContainer = findViewById<FrameLayout>(R.id.root_container)

        // Check if banner is already showing
        if (rootContainer.findViewWithTag<View>(callWarningViewTag) != null) {
            return
        }

        val appContext = applicationContext
        val warningView = ComposeView(appContext).apply {
            // Anchored to the bottom of the container at full width and its own height; the
            // composable adds 8 dp padding on three sides and 56 + 8 = 64 dp at the bottom.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
                bottomMargin = 0
            }
            tag = callWarningViewTag
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val bannerState by mainActivityCallWarningBannerModel.observableBannerState.collectAsStateWithLifecycle()
                AppTheme {
                    val density = LocalDensity.current
                    CallWarningBanner(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 8.dp,
                                top = 8.dp,
                                end = 8.dp,
                                bottom = 56.dp + 8.dp
                            ),
                        visible = bannerState,
                        message = stringResource(R.string.poor_network_connection),
                        onDismiss = {
                            mainActivityCallWarningBannerModel.updateBannerState(false)
                        }
                    )
                }
            }
        }

        rootContainer.addView(warningView)
    }

    /**
     * State goes back to false only when a banner view was actually removed, which keeps the
     * widget's isCallWarningBannerVisible in line with what is attached.
     */
    internal fun removeCallWarningBanner() {
        val rootContainer = findViewById<FrameLayout>(R.id.root_container)
        val warningView = rootContainer.findViewWithTag<View>(callWarningViewTag)

        if (warningView != null) {
            rootContainer.removeView(warningView)
            mainActivityCallWarningBannerModel.updateBannerState(false)
        }
    }
}
