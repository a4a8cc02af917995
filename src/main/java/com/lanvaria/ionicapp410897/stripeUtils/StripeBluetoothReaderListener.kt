/*
 * Relays Stripe Terminal reader events to callback fields that other code assigns after injection,
 * so one shared instance can feed card-charging state and software-update progress into the
 * payments flow. Input requests and display messages become ChargeCardState updates that carry the
 * SDK object's text. Update events drive the start, percent-progress and finish callbacks.
 * Nullable callbacks are skipped when unset, but reportUpdateAvailable must be assigned before any
 * update is reported.
 */
package com.lanvaria.ionicapp410897.stripeUtils

import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.ReaderListener
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class StripeBluetoothReaderListener @Inject constructor() : ReaderListener {

    /**
     * Both charge-state events go through this one field, and because the class is a singleton,
     * whichever code assigned it last receives them.
     */
    var updateChargingCardState: ((PaymentRepo.ChargeCardState, String?) -> Unit)? = null
    var updateReaderDownloadProgress: ((Int) -> Unit)? = null
    var startUpdateDownload:  (() -> Unit)? = null
    var finishUpdateDownload: ((TerminalException?) -> Unit)? = null
    /**
     * Unlike the nullable callbacks, reading this before assignment throws
     * UninitializedPropertyAccessException, so an available-update report arriving first fails.
     */
    lateinit var reportUpdateAvailable: ((update: ReaderSoftwareUpdate) -> Unit)

    override fun onRequestReaderInput(options: ReaderInputOptions) {
        Timber.tag("StripeDebug").d("onRequestReaderInput() $options")
        updateChargingCardState?.invoke(PaymentRepo.ChargeCardState.WAITING_FOR_CARD, options.toString())
    }

    override fun onRequestReaderDisplayMessage(message: ReaderDisplayMessage) {
        updateChargingCardState?.invoke(PaymentRepo.ChargeCardState.READER_MESSAGE, message.toString())
    }

    //low on battery
    override fun onReportLowBatteryWarning() {
        Timber.tag("StripeDebug").i("in StripeBluetoothReaderListener: onReportLowBatteryWarning")
    }

    override fun onReportAvailableUpdate(update: ReaderSoftwareUpdate) {
        Timber.tag("StripeDebug").i("in StripeBluetoothReaderListener: onReportAvailableUpdate")
        reportUpdateAvailable.invoke(update)
    }

    override fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, cancelable: Cancelable?) {
        Timber.tag("StripeDebug").i("in StripeBluetoothReaderListener: onStartInstallingUpdate")
        startUpdateDownload?.invoke()
    }


    override fun onReportReaderSoftwareUpdateProgress(progress: Float) {
        Timber.tag("StripeDebug").i("in StripeBluetoothReaderListener: onReportReaderEvent progress=${progress}")
        // Converts the fraction to a truncated whole percent, so 0.457 becomes 45, not 46.
        updateReaderDownloadProgress?.invoke((progress * 100).toInt())
    }

    override fun onFinishInstallingUpdate(update: ReaderSoftwareUpdate?, e: TerminalException?) {
        Timber.tag("StripeDebug").i("in StripeBluetoothReaderListener: onFinishInstallingUpdate")
        // Only the exception, which may be null, is passed on; the update object is dropped.
        finishUpdateDownload?.invoke(e)
    }


}
