/*
 * Maps each card brand to the drawable image shown for it.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import androidx.annotation.DrawableRes

import com.lanvaria.ionicapp410897.R

/**
 * resourceId must be a drawable resource ID, which the DrawableRes annotation lets lint check at
 * each entry.
 */
enum class CreditCardInformation(@DrawableRes val resourceId: Int) {
    Mastercard(R.drawable.img_mastercard_card),
    Visa(R.drawable.img_visa_card),
    AmEx(R.drawable.img_amex_card),
    Discover(R.drawable.img_discover_card),
    JCB(R.drawable.img_jcb_card),
    UnionPay(R.drawable.img_unionpay_card),
    DinersClub(R.drawable.img_dinersclub_card),
    Generic(R.drawable.img_generic_card)
}
