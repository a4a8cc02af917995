/*
 * Maps each payment or reader outcome to the result screen's resources: titles, light and dark
 * icons, button labels and colour, and whether a background animation plays. The constructor
 * defaults give a blue primary button, a null secondary button label and no animation, so each
 * entry lists only what differs.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lanvaria.ionicapp410897.R

/** What the result screen shows for each outcome; a secondaryTitleResourceId of -1 shows the error message instead. */
enum class PaymentSuccessFailureType(
    @StringRes val primaryTitleResourceId: Int,
    @StringRes val secondaryTitleResourceId: Int,
    @DrawableRes val iconResourceId: Int,
    @DrawableRes val iconResourceIdDark: Int,
    @StringRes val primaryButtonResourceId: Int,
    @ColorRes val primaryButtonColorResourceId: Int = R.color.podium_blue,
    @StringRes val secondaryButtonResourceId: Int? = null,
    val hasBackgroundAnimation: Boolean = false,
) {
    /**
     * The three payment successes carry identical values, so only the constant itself tells them
     * apart.
     */
    CHARGE_CARD_SUCCESS(R.string.payment_approved, R.string.payment_approved_from, R.drawable.ic_check_circle, R.drawable.ic_check_circle, R.string.send_review_invitation, secondaryButtonResourceId = R.string.done, hasBackgroundAnimation = true),
    TAP_TO_PAY_SUCCESS(R.string.payment_approved, R.string.payment_approved_from, R.drawable.ic_check_circle, R.drawable.ic_check_circle, R.string.send_review_invitation, secondaryButtonResourceId = R.string.done, hasBackgroundAnimation = true),
    MANUAL_ENTRY_SUCCESS(R.string.payment_approved, R.string.payment_approved_from, R.drawable.ic_check_circle, R.drawable.ic_check_circle, R.string.send_review_invitation, secondaryButtonResourceId = R.string.done, hasBackgroundAnimation = true),
    /**
     * Unlike the payment successes, this entry uses Done as its primary label and has no secondary
     * button.
     */
    SEND_REQUEST_SUCCESS(R.string.payment_request_sent, R.string.payment_request_sent_to, R.drawable.ic_check_circle, R.drawable.ic_check_circle, R.string.done, hasBackgroundAnimation = true),
    /**
     * Failures use the error image with a separate dark variant and have no background animation.
     */
    SEND_REQUEST_FAILURE(R.string.payment_request_not_sent, R.string.something_went_wrong_creating_invoice_try_again, R.drawable.img_payment_error, R.drawable.img_payment_error_dark, R.string.try_again),
    /**
     * -1 is not a resource id, so secondaryTitleResourceId must be checked before any string
     * lookup.
     */
    CARD_DECLINED_FAILURE(R.string.payment_card_declined, -1, R.drawable.img_payment_error, R.drawable.img_payment_error_dark, R.string.try_again),
    CARD_DETAILS_FAILURE(R.string.payment_card_details_failed, -1, R.drawable.img_payment_error, R.drawable.img_payment_error_dark, R.string.try_again, secondaryButtonResourceId = R.string.send_payment_request),
    TERMINAL_ERROR(R.string.payment_not_completed, -1, R.drawable.img_payment_error, R.drawable.img_payment_error_dark, R.string.try_again),
    /**
     * Differs from CONNECT_TO_READER_FAILURE below only in its buttons: select a card reader, with
     * sending a payment request as the second choice.
     */
    RECONNECT_READER_FAILURE(R.string.failed_to_connect_reader, R.string.please_try_again, R.drawable.img_payment_error, R.drawable.img_payment_error_dark, R.string.select_card_reader, secondaryButtonResourceId = R.string.send_payment_request),
    CONNECT_TO_READER_FAILURE(R.string.failed_to_connect_reader, R.string.please_try_again, R.drawable.img_payment_error, R.drawable.img_payment_error_dark, R.string.try_again),
    /**
     * These two reader entries are identical apart from their names.
     */
    READER_NOT_ACTIVATED_FAILURE(R.string.payment_reader_not_activated, -1, R.drawable.img_payment_error, R.drawable.img_payment_error_dark, R.string.done),
    READERS_NOT_ACTIVATED_FAILURE(R.string.payment_reader_not_activated, -1, R.drawable.img_payment_error, R.drawable.img_payment_error_dark, R.string.done),
}
