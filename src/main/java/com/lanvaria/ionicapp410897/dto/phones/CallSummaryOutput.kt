/*
 * Wraps one nullable output string, and CallSummaryDto.toModel skips any entry where it is null.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class CallSummaryOutput(
    val output: String?
)
