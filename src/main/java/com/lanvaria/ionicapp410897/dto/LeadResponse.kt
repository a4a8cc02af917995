/*
 * Wraps one LeadDto; the fields inside it are nullable, but the lead itself must be non-null.
 */
package com.lanvaria.ionicapp410897.dto

data class LeadResponse(
    val lead: LeadDto
)
