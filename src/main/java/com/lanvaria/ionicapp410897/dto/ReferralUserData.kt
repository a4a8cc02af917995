/*
 * Wraps one nullable ReferralUser in a field named user.
 */
package com.lanvaria.ionicapp410897.dto

data class ReferralUserData(val user: ReferralUser?)
