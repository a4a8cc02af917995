/*
 * Receives Stripe Terminal connection, payment and disconnect events and hands them to optional
 * callbacks that other code assigns on this single shared instance. Status changes are forwarded
 * first, then logged, then passed to the interface's default handling.
 */
package com.lanvaria.ionicapp410897.stripeUtils

import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.Reader
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class StripeTerminalListener @Inject constructor(): TerminalListener {

    /**
     * Unset callbacks are skipped, so events that arrive before assignment are only logged.
     */
    var updateChargingCardState: ((PaymentRepo.ChargeCardState, String?) -> Unit)? = null
    var onPaymentStatusChange: ((PaymentStatus) -> Unit)? = null
    var onConnectionStatusChange: ((ConnectionStatus) -> Unit)? = null

    override fun onConnectionStatusChange(status: ConnectionStatus) {
        onConnectionStatusChange?.invoke(status)
        Timber.tag("StripeDebug").d("onConnectionStatusChange() ${status.name}")
        super.onConnectionStatusChange(status)
    }

    override fun onPaymentStatusChange(status: PaymentStatus) {
        onPaymentStatusChange?.invoke(status)
        Timber.tag("StripeDebug").d("onPaymentStatusChange() ${status.name}")
        super.onPaymentStatusChange(status)
    }

    //reader disconnect from the phone, unexpected!
    override fun onUnexpectedReaderDisconnect(reader: Reader) {
        // An unexpected disconnect is reported as ERROR_WITH_READER with no message text; the
        // reader id appears only in the log.
        Timber.tag("StripeDebug").d("onUnexpectedReaderDisconnect() reader id=${reader.id}")
        updateChargingCardState?.invoke(PaymentRepo.ChargeCardState.ERROR_WITH_READER, null)
    }

}
