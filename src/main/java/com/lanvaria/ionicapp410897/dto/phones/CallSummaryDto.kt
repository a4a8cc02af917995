/*
 * Holds a call summary result and turns it into a CallSummaryModel.
 */
package com.lanvaria.ionicapp410897.dto.phones

import com.lanvaria.ionicapp410897.ui.phones.callDetails.CallSummaryModel

data class CallSummaryDto(
    val uid: String?,
    val outputs: List<CallSummaryOutput>,
    val message: String?,
    val response: String?,
    val status: String?
) {
    /**
     * Keeps uid and only the non-null outputs and drops message, response and status; for example,
     * outputs "a", null, "b" become ["a", "b"].
     */
    fun toModel() = CallSummaryModel(
        uid,
        outputs.mapNotNull { it.output },
    )
}
