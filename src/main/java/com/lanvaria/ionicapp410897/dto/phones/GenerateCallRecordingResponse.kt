/*
 * Wraps a non-null CallSummaryDto in the generateCallSummary property.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class GenerateCallRecordingResponse(
    val generateCallSummary: CallSummaryDto
)
