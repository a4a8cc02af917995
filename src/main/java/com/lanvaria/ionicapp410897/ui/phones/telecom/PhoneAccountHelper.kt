/*
 * Builds, registers and looks up one self-managed Telecom phone account bound to
 * PodiumConnectionService. Every path starts from getPhoneHandle, which always yields the same
 * component and id, so registration and lookup address the same account. registerAccount picks one
 * of two builders from a feature flag, and both attach the VoIP-audio extra on Android 12 and
 * later. When the injected Optional holds no TelecomManager, getPhoneAccount returns null and
 * registerAccount returns without doing anything.
 */
package com.lanvaria.ionicapp410897.ui.phones.telecom

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.optionals.getOrNull

@Singleton
class PhoneAccountHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val optionalTelecomManager: Optional<TelecomManager>,
    private val featureFlagsWrapper: FeatureFlagsWrapper
) {
    // This String must be unique for your application's package
    private val PHONE_HANDLE_ID = "podium_softphone"

    // This label will be shown to the system in the list of calling accounts
    private val PHONE_HANDLE_LABEL = "Acme Phone"

    /**
     * A new handle object is made on each call, but Telecom matches handles by component and id,
     * so the account registered earlier is still found.
     */
    private fun getPhoneHandle(): PhoneAccountHandle {
        // Create a PhoneAccountHandle with the PodiumConnectionService
        val componentName = ComponentName(context, PodiumConnectionService::class.java)
        // Create a reference to your existing PhoneAccountHandle
        @Suppress("USELESS_CAST")
        return PhoneAccountHandle(
            componentName, PHONE_HANDLE_ID
        ) as PhoneAccountHandle
    }

    /**
     * Builder used when the shouldUseBuildAccount2 flag is off.
     */
    private fun buildPhoneAccount(): PhoneAccount {

        val handle = getPhoneHandle()
        val builder = PhoneAccount.Builder(handle, PHONE_HANDLE_LABEL)

        val capabilities = PhoneAccount.CAPABILITY_CALL_PROVIDER

        builder.setCapabilities(capabilities).setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED)

        // Always use VoIP audio mode on Android 12 and above
        val extras = Bundle()
        // Below Android 12 the Bundle stays empty but is still set, so both variants always carry
        // an extras Bundle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            extras.putBoolean(
                PhoneAccount.EXTRA_ALWAYS_USE_VOIP_AUDIO_MODE,
                true
            )
        }
        builder.setExtras(extras)
        return builder.build()
    }

    /**
     * Builder used when the flag is on; it sets only the self-managed capability.
     */
    private fun buildPhoneAccount2(): PhoneAccount {

        val handle = getPhoneHandle()
        val builder = PhoneAccount.Builder(handle, PHONE_HANDLE_LABEL)

        builder.setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED)

        // Always use VoIP audio mode on Android 12 and above
        val extras = Bundle()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            extras.putBoolean(
                PhoneAccount.EXTRA_ALWAYS_USE_VOIP_AUDIO_MODE,
                true
            )
        }
        builder.setExtras(extras)
        return builder.build()
    }

    fun getPhoneAccount() : PhoneAccount? {
        val telecomManager = this.optionalTelecomManager.getOrNull() ?: return null
        val phoneHandle = getPhoneHandle()
        // Any exception from the lookup becomes null, so a caller cannot tell an unregistered
        // account from a failed lookup.
        return try {
            telecomManager.getPhoneAccount(phoneHandle)
        } catch (ignore: Exception) {
            null
        }
    }

    suspend fun registerAccount() {
        val shouldUseBuildAccount2 = featureFlagsWrapper.shouldUseBuildAccount2
        val telecomManager = this.optionalTelecomManager.getOrNull() ?: return
        val phoneAccount = if (shouldUseBuildAccount2) buildPhoneAccount2() else buildPhoneAccount()
        // Registering a handle that is already registered updates that account; any exception is
        // swallowed, so this suspend call returns normally either way.
        try {
            telecomManager.registerPhoneAccount(phoneAccount)
        } catch (ignore: Exception) {
        }
    }
}
