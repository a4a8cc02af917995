/*
 * Wraps the Stripe Terminal SDK singleton for the app. It initializes the SDK with the injected
 * token provider and terminal listener, discovers and connects either Bluetooth readers or a local
 * mobile (COTS) reader, and runs the payment steps. Callback-based SDK calls become suspend
 * functions through suspendCancellableCoroutine, which resumes on the SDK's success or failure
 * callback. Many methods check Terminal.isInitialized() first, but several call
 * Terminal.getInstance() directly, so initTerminal must have succeeded before those are used. The
 * payment path goes from retrievePaymentIntent to collectPaymentMethod to processPayment, and each
 * step passes the returned intent to the next.
 */
package com.lanvaria.ionicapp410897.stripeUtils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * As a singleton, the connecting flag and stored listener below are shared by every injection site
 * in the app.
 */
@Singleton
class StripeTerminalWrapper @Inject constructor(
    private val stripeTerminalListener: StripeTerminalListener,
    private val stripeTokenProvider: StripeTokenProvider,
    private val dataDogWrapper: DataDogWrapper,
    @ApplicationContext val context: Context
) {
    /**
     * Marks a tryConnectLocalReader run in progress so that a second call returns early unless
     * forceReconnect is set; it is cleared in that method's finally block.
     */
    private var isConnectingToLocalReader: Boolean = false
    /**
     * Set by connectBluetoothReader to the listener handed to the SDK; nothing else in this class
     * reads it.
     */
    private var stripeBluetoothReaderListener: StripeBluetoothReaderListener? = null

    /**
     * Returns null when the SDK was already initialized or initialized cleanly; otherwise returns
     * the caught exception after logging it, so this method never throws.
     */
    fun initTerminal(): Exception? {
        var exception: Exception? = null

        if (!Terminal.isInitialized()) {
            try {
                Terminal.initTerminal(
                    context,
                    LogLevel.VERBOSE,
                    stripeTokenProvider,
                    stripeTerminalListener
                )
            } catch (e: Exception) {
                exception = e
                dataDogWrapper.logWarning("StripeTerminalWrapper initTerminal error", e)
            }
        }

        return exception
    }

    /**
     * Returns null without starting discovery, and without calling either argument, when either
     * location permission is missing or the SDK is uninitialized; otherwise returns the SDK's
     * Cancelable for stopping the scan.
     */
    fun discoverReaders(
        discoveryListener: DiscoveryListener,
        callback: Callback
    ): Cancelable? {
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && Terminal.isInitialized()
        ) {
            return Terminal.getInstance().discoverReaders(
                DiscoveryConfiguration.BluetoothDiscoveryConfiguration(0, false),
                discoveryListener,
                callback
            )
        }

        return null
    }

    /**
     * Returns quietly when the location id is null or local payment is unsupported, which includes
     * an uninitialized SDK. If a local reader is connected or a connect is already running, it
     * returns unless forceReconnect is true, and in that case it disconnects first. Discovery and
     * connection errors are logged and not rethrown.
     */
    suspend fun tryConnectLocalReader(stripeLocationId: String?, forceReconnect: Boolean) {
        if (stripeLocationId == null || !supportsLocalPayment()) {
            return
        }

        if (isConnectingToLocalReader || isConnectedToLocalReader()) {
            if (!forceReconnect) {
                return
            }

            disconnectLocalReader()
        }

        isConnectingToLocalReader = true

        try {
            val reader = discoverLocalReader()

            // Discovery found nothing, or the SDK was uninitialized; the finally block still
            // clears the flag.
            if (reader == null) {
                return
            }

            connectLocalReader(reader, stripeLocationId)
        } catch (e: Exception) {
            dataDogWrapper.logError("StripeTerminalWrapper discoverAndConnectLocalReader error", e)
        } finally {
            isConnectingToLocalReader = false
        }
    }

    /**
     * Suspends until the first discovery update and resumes with its first reader, or with null
     * when that list is empty or the SDK is uninitialized.
     */
    suspend fun discoverLocalReader(): Reader? = suspendCancellableCoroutine { continuation ->
        if (!Terminal.isInitialized()) {
            continuation.resume(null)
        } else {
            val discoveryConfig = DiscoveryConfiguration.LocalMobileDiscoveryConfiguration(false)
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                Terminal.getInstance().discoverReaders(discoveryConfig, object : DiscoveryListener {
                    override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
                        // Only the first reader is used; when several COTS candidates are
                        // reported, the others are ignored.
                        continuation.resume(readers.firstOrNull())
                    }
                }, object : Callback {
                    override fun onSuccess() {
                        // Do nothing
                    }

                    // Surfaces as a thrown TerminalException in the caller; tryConnectLocalReader
                    // catches and logs it.
                    override fun onFailure(e: TerminalException) {
                        continuation.resumeWithException(e)
                    }
                })
            }
        }
    }

    /**
     * Resumes with true on success and throws the TerminalException on failure, so a false result
     * never occurs.
     */
    suspend fun connectLocalReader(reader: Reader, stripeLocationId: String): Boolean = suspendCancellableCoroutine { continuation ->
        val connectionConfig = ConnectionConfiguration.LocalMobileConnectionConfiguration(stripeLocationId)
        Terminal.getInstance().connectLocalMobileReader(reader, connectionConfig, object : ReaderCallback {
            override fun onSuccess(reader: Reader) {
                continuation.resume(true)
            }

            override fun onFailure(e: TerminalException) {
                continuation.resumeWithException(e)
            }
        })
    }

    /**
     * Delegates to the SDK, which throws when it is not initialized; the annotation declares the
     * checked exception for Java callers.
     */
    @Throws(TerminalException::class)
    fun installReaderUpdate() {
        Terminal.getInstance().installAvailableUpdate()
    }

    /**
     * Callback form; the suspend overload below issues the same SDK call.
     */
    fun disconnectReaders(callback: Callback) {
        Terminal.getInstance().disconnectReader(callback)
    }

    /**
     * Suspends until the SDK reports the disconnect; a failure is logged as a warning and then
     * rethrown to the caller.
     */
    suspend fun disconnectReaders(): Unit = suspendCancellableCoroutine { continuation ->
        Terminal.getInstance().disconnectReader(object : Callback {
            override fun onSuccess() {
                continuation.resume(Unit)
            }

            override fun onFailure(e: TerminalException) {
                dataDogWrapper.logWarning(
                    "StripeTerminalWrapper disconnectReaders error",
                    e
                )
                continuation.resumeWithException(e)
            }

        })
    }

    /**
     * Initializes the SDK lazily, so callers need not call initTerminal first. Failures are
     * delivered through readerCallback.onFailure instead of being thrown, and the connection
     * result also arrives on readerCallback.
     */
    fun connectBluetoothReader(
        reader: Reader,
        connectionConfig: ConnectionConfiguration.BluetoothConnectionConfiguration,
        stripeBluetoothReaderListener: StripeBluetoothReaderListener,
        readerCallback: ReaderCallback,
    ) {
        var exception: Exception? = null

        if (!Terminal.isInitialized()) {
            exception = initTerminal()
        }

        // initTerminal returns an exception only when initialization threw. A TerminalException is
        // passed through unchanged, and any other exception is wrapped as BLUETOOTH_ERROR with the
        // original as its cause.
        if (exception != null && !Terminal.isInitialized()) {
            if (exception is TerminalException) {
                readerCallback.onFailure(exception)
            } else {
                readerCallback.onFailure(
                    TerminalException(
                        TerminalException.TerminalErrorCode.BLUETOOTH_ERROR,
                        "Failed to initialize terminal. Please try again.",
                        exception
                    )
                )
            }

            return
        }

        // Stored before the connect starts, so it is already set when the SDK begins calling the
        // listener.
        this.stripeBluetoothReaderListener = stripeBluetoothReaderListener

        Terminal.getInstance().connectBluetoothReader(
            reader,
            connectionConfig,
            stripeBluetoothReaderListener,
            readerCallback
        )
    }

    /**
     * Looks up the intent by its client secret; the result is what collectPaymentMethod expects.
     */
    suspend fun retrievePaymentIntent(clientSecret: String): PaymentIntent =
        suspendCancellableCoroutine { continuation ->
            Terminal.getInstance().retrievePaymentIntent(
                clientSecret,
                object : PaymentIntentCallback {
                    override fun onSuccess(paymentIntent: PaymentIntent) {
                        continuation.resume(paymentIntent)
                    }

                    override fun onFailure(e: TerminalException) {
                        continuation.resumeWithException(e)
                    }
                })
        }

    /**
     * Suspends while the reader waits for a card and returns the intent with the collected payment
     * method attached.
     */
    suspend fun collectPaymentMethod(paymentIntent: PaymentIntent): PaymentIntent? =
        suspendCancellableCoroutine { continuation ->
            val cancelable =
                Terminal.getInstance().collectPaymentMethod(
                    paymentIntent,
                    object : PaymentIntentCallback {
                        override fun onSuccess(paymentIntent: PaymentIntent) {
                            continuation.resume(paymentIntent)
                        }

                        override fun onFailure(e: TerminalException) {
                            continuation.resumeWithException(e)
                        }
                    })

            // Cancelling the calling coroutine also cancels the SDK's pending collection through
            // its Cancelable, so the reader stops waiting for a card.
            continuation.invokeOnCancellation {
                cancelable.cancel(object : Callback {
                    override fun onFailure(e: TerminalException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onSuccess() {
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                })
            }
        }

    /**
     * Confirms an intent that already went through collectPaymentMethod; the returned intent
     * carries the outcome, and a decline or error is thrown.
     */
    suspend fun processPayment(paymentIntent: PaymentIntent): PaymentIntent =
        suspendCancellableCoroutine { continuation ->
            Terminal.getInstance().confirmPaymentIntent(
                paymentIntent,
                object : PaymentIntentCallback {
                    override fun onSuccess(paymentIntent: PaymentIntent) {
                        continuation.resume(paymentIntent)
                    }

                    override fun onFailure(e: TerminalException) {
                        continuation.resumeWithException(e)
                    }
                })
        }

    /**
     * Returns false when the SDK is uninitialized; otherwise asks the SDK whether this device can
     * act as a COTS reader under local mobile discovery.
     */
    fun supportsLocalPayment(): Boolean {
        if (!Terminal.isInitialized()) {
            return false
        }

        return Terminal
            .getInstance()
            .supportsReadersOfType(
                DeviceType.COTS_DEVICE,
                DiscoveryConfiguration.LocalMobileDiscoveryConfiguration(false)
            )
            .isSupported
    }

    /**
     * Returns null both when the SDK is uninitialized and when no reader is connected.
     */
    private fun getConnectedDevice(): Reader? {
        if (!Terminal.isInitialized()) {
            return null
        }

        return Terminal.getInstance().connectedReader
    }

    fun isConnected(): Boolean {
        if (!Terminal.isInitialized()) {
            return false
        }

        return getConnectedDevice() != null
    }

    fun isConnectedToCardReader(): Boolean {
        if (!Terminal.isInitialized()) {
            return false
        }

        return getConnectedDevice()?.deviceType != DeviceType.COTS_DEVICE
    }

    /**
     * Returns true only for a connected COTS reader; with no reader, null?.deviceType is null,
     * which is not equal to COTS_DEVICE, so the result is false.
     */
    fun isConnectedToLocalReader(): Boolean {
        if (!Terminal.isInitialized()) {
            return false
        }

        return getConnectedDevice()?.deviceType == DeviceType.COTS_DEVICE
    }

    /**
     * Returns true only when a local reader was connected and the suspend disconnect finished. It
     * returns false when the SDK is uninitialized, when no local reader is connected (so a
     * Bluetooth reader is left alone), or when the disconnect failed, which is logged.
     */
    suspend fun disconnectLocalReader(): Boolean {
        if (!Terminal.isInitialized()) {
            return false
        }

        if (!isConnectedToLocalReader()) {
            return false
        }

        try {
            disconnectReaders()
            return true
        } catch (e: Throwable) {
            dataDogWrapper.logWarning(
                "StripeTerminalWrapper disconnectLocalReader error",
                e
            )
            return false
        }
    }
}
