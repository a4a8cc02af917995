/*
 * Application class that starts the app's SDKs and services and publishes launcher shortcuts.
 * onCreate first sets up Firebase, runs Hilt's injection through super.onCreate() and registers
 * the payment configuration. It stops there when running in the Stripe service process; otherwise
 * it initializes each injected wrapper and repository in a fixed order on the main thread.
 * Shortcut and logout handling run as coroutines on the injected process-lifetime scope and main
 * dispatcher, so they keep collecting for as long as the process lives. All shortcut changes go
 * through addNewShortcut and removeShortcuts, which use the optional ShortcutManager to avoid
 * adding the same id twice.
 */
package com.lanvaria.ionicapp410897

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ShortcutManager
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import coil.Coil
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import com.aghajari.emojiview.AXEmojiManager
import com.aghajari.emojiview.appleprovider.AXAppleEmojiProvider
import com.google.firebase.FirebaseApp
import com.lanvaria.ionicapp410897.common.ApplicationEventBus
import com.lanvaria.ionicapp410897.common.DoNotDisturbPublisher
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.common.FirebaseAnalyticsWrapper
import com.lanvaria.ionicapp410897.common.UserLogoutEvent
import com.lanvaria.ionicapp410897.common.di.Main
import com.lanvaria.ionicapp410897.common.di.ProcessLifecycleScope
import com.lanvaria.ionicapp410897.common.fcm.NotificationHubRegistrationManager
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.domain.auth.LogoutUseCase
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.phones.TwilioWrapper
import com.lanvaria.ionicapp410897.ui.settings.SettingsRepo
import com.stripe.android.PaymentConfiguration
import com.stripe.stripeterminal.TerminalApplicationDelegate
import dagger.hilt.android.HiltAndroidApp
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@HiltAndroidApp
class PodiumApp : Hilt_PodiumApp() {

    @Inject
    lateinit var dataStoreWrapper: DataStoreWrapper

    @Inject
    lateinit var applicationEventBus: ApplicationEventBus

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    @Inject
    lateinit var optionalShortcutManager: Optional<ShortcutManager>

    @Inject
    lateinit var oneSignalWrapper: OneSignalWrapper

    @Inject
    lateinit var amplitudeWrapper: AmplitudeWrapper

    @Inject
    lateinit var dataDogWrapper: DataDogWrapper

    @Inject
    lateinit var twilioWrapper: TwilioWrapper

    @Inject
    lateinit var permissionsRepo: PermissionsRepo

    @Inject
    lateinit var firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper

    @Inject
    lateinit var doNotDisturbPublisher: DoNotDisturbPublisher

    @Inject
    lateinit var phonesRepo: PhonesRepo

    @Inject
    lateinit var settingsRepo: SettingsRepo

    @Inject
    lateinit var featureFlagsWrapper: FeatureFlagsWrapper

    @Inject
    lateinit var notificationHubRegistrationManager: NotificationHubRegistrationManager

    @Inject
    @ProcessLifecycleScope
    lateinit var processScope: CoroutineScope

    @Inject
    @Main
    lateinit var uiDispatcher: CoroutineDispatcher

    override fun onCreate() {
        // The process name is read once and used twice: to tag the Firebase warning and to decide
        // whether to skip the rest of startup.
        val processName = Application.getProcessName()
        try {
            // The apps list is checked first because FirebaseApp.initializeApp throws if a default
            // app already exists in this process.
            if (FirebaseApp.getApps(this).isEmpty()) {
                FirebaseApp.initializeApp(this)
            }
        } catch (e: Exception) {
            dataDogWrapper.logWarning(
                message = "FirebaseApp.initializeApp failed",
                ex = e,
                attributes = mapOf("process" to processName)
            )
        }
        // Hilt's generated base class injects the @Inject fields during this call, so every field
        // use below depends on it running first.
        super.onCreate()
        // Runs before the process check, so the Stripe service process also gets a payment
        // configuration.
        setupPaymentConfiguration()

        // Skip the rest of app init in the Stripe AIDL service process.
        if (processName == "com.stripe.cots.aidlservice") return

        // Reached only outside the Stripe service process; these calls run one after another on
        // the main thread before onCreate returns.
        featureFlagsWrapper.initialize()
        dataDogWrapper.initialize(applicationContext)
        TerminalApplicationDelegate.onCreate(this)
        oneSignalWrapper.initialize(applicationContext)
        amplitudeWrapper.initialize(this)
        twilioWrapper.initialize()
        permissionsRepo.initialize()
        firebaseAnalyticsWrapper.initialize()
        phonesRepo.initialize()
        setupCoilImageLoader()
        AXEmojiManager.install(applicationContext, AXAppleEmojiProvider(applicationContext))
        doNotDisturbPublisher.initialize()
        // Both shortcut and logout setup start coroutines and return at once, so onCreate does not
        // wait for shortcut updates or the first logout event.
        setupShortcuts()
        setupLogoutListener()
        notificationHubRegistrationManager.initialize()
    }

    /**
     * Publishes the launcher shortcuts. The phone dialer shortcut is decided once per process
     * start, the DnD shortcut follows every state emission, and the contact and conversation
     * shortcuts are always requested.
     */
    private fun setupShortcuts() {
        //enable phones shortcut
        processScope.launch(uiDispatcher) {
            try {
                // Checked only at startup, so a change in phone availability takes effect on the
                // next process start.
                val phonesEnabled = phonesRepo.isPhonesEnabled()
                if (phonesEnabled) {
                    addNewShortcut(
                        "open_dialer",
                        "ACTION_OPEN_PHONE_DIALER",
                        R.string.new_phone_call,
                        R.drawable.ic_phone_call
                    )
                } else {
                    // Removing the shortcut keeps a dialer shortcut from an earlier run from
                    // staying when phones are now disabled.
                    removeShortcuts(listOf("open_dialer"))
                }
            } catch (_: Exception) {
            }
        }

        //handle dnd changes
        processScope.launch(uiDispatcher) {
            doNotDisturbPublisher.observableDnDState.collect {
                // The old shortcut is removed first because addNewShortcut returns early when the
                // id already exists, so without this the icon would never change. For example,
                // true adds ic_dnd_inactive and false adds ic_dnd_active.
                removeShortcuts(listOf("toggle_dnd"))
                if (it) {
                    addNewShortcut(
                        "toggle_dnd",
                        "ACTION_TOGGLE_DND",
                        R.string.do_not_disturb,
                        R.drawable.ic_dnd_inactive
                    )

                } else {
                    addNewShortcut(
                        "toggle_dnd",
                        "ACTION_TOGGLE_DND",
                        R.string.do_not_disturb,
                        R.drawable.ic_dnd_active
                    )
                }
            }
        }


        //work with the other shortcuts
        try {

            // These two are pushed straight away on the calling thread; the id check in
            // addNewShortcut makes repeat launches no-ops.
            addNewShortcut(
                "new_contact",
                "ACTION_OPEN_NEW_CONTACT",
                R.string.new_contact,
                R.drawable.ic_add_contact_dark
            )

            addNewShortcut(
                "new_conversation",
                "ACTION_OPEN_NEW_MESSAGE",
                R.string.new_conversation,
                R.drawable.ic_new_conversation_dark
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Installed as Coil's global loader during startup, so image requests anywhere in the app get
     * video-frame decoding and crossfade.
     */
    private fun setupCoilImageLoader() {
        val imageLoader = ImageLoader.Builder(this).components {
            add(VideoFrameDecoder.Factory())
        }.crossfade(true).build()
        Coil.setImageLoader(imageLoader)
    }

    private fun setupPaymentConfiguration() {
        PaymentConfiguration.init(applicationContext, "pk_live_PLACEHOLDER")
    }

    /**
     * Works like addNewShortcut, but targets a fixed activity by explicit component name and sets
     * both labels directly instead of from resources.
     */
    private fun addDebugVoiceShortcut() {

        val shortcutManager = optionalShortcutManager.getOrNull() ?: return
        val alreadyAdded = shortcutManager.dynamicShortcuts.any { it.id == "voice_debug" }
        if (alreadyAdded) return
        val debugIntent = Intent().apply {
            action = Intent.ACTION_MAIN
            component = ComponentName(
                "com.lanvaria.ionicapp410897",
                "com.lanvaria.ionicapp410897.ui.phones.DebugActivity"
            )
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val debug = ShortcutInfoCompat.Builder(this, "voice_debug")
            .setLongLabel("Voice Debug")
            .setShortLabel("Voice Debug")
            .setIcon(IconCompat.createWithResource(this, R.drawable.ic_call_filled))
            .setIntent(debugIntent)
            .build()

        ShortcutManagerCompat.pushDynamicShortcut(this, debug)
    }

    /**
     * Adds one dynamic shortcut that opens the given activity with a custom action string.
     * activity defaults to MainActivity.
     */
    private fun addNewShortcut(
        shortcutId: String,
        action: String,
        label: Int,
        icon: Int,
        activity: Class<*> = MainActivity::class.java
    ) {
        // Devices where no ShortcutManager was injected get no shortcuts, and the call returns
        // silently.
        val shortcutManager = optionalShortcutManager.getOrNull() ?: return
        // Only existing dynamic shortcuts are compared, by id, so an existing shortcut is never
        // replaced; callers must remove it first to change its label or icon.
        val alreadyAdded = shortcutManager.dynamicShortcuts.any { it.id == shortcutId }
        if (alreadyAdded) return

        // The activity tells shortcuts apart by this action string. NEW_TASK is needed to start an
        // activity from the application context.
        val launchIntent = Intent(applicationContext, activity).apply {
            this.action = action
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val shortcut = ShortcutInfoCompat.Builder(applicationContext, shortcutId)
            .setShortLabel(resources.getString(label))
            .setIcon(IconCompat.createWithResource(applicationContext, icon))
            .setIntent(launchIntent)
            .build()
        ShortcutManagerCompat.pushDynamicShortcut(applicationContext, shortcut)
    }

    /**
     * Unlike addNewShortcut, this does not check for a ShortcutManager and goes straight to the
     * compat call.
     */
    fun removeShortcuts(ids: List<String>) {
        ShortcutManagerCompat.removeDynamicShortcuts(applicationContext, ids)
    }

    /**
     * Collects for the life of the process scope; each UserLogoutEvent runs
     * logoutUseCase.execute() again, including duplicates.
     */
    private fun setupLogoutListener() {
        processScope.launch(uiDispatcher) {
            val events = applicationEventBus.observableEvents
            events.filter { it is UserLogoutEvent }.collect {
                logoutUseCase.execute()
            }
        }
    }
}
