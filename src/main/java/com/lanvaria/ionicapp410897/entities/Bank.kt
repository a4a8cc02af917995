/*
 * Bank account name, number and id, plus a payments status DTO that may be null.
 */
package com.lanvaria.ionicapp410897.entities

import com.lanvaria.ionicapp410897.dto.PaymentsLocationAccountStatusDto

data class Bank (
    val bankName: String,
    val accountNumber: String,
    val bankId: String,
    val status: PaymentsLocationAccountStatusDto?
)
