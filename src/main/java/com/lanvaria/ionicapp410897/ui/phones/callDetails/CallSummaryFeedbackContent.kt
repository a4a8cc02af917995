/*
 * Shows the summary feedback prompt only when a summary id exists, binding that id into the
 * positive callback.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

internal class CallSummaryFeedbackContent(
    private val summaryUid: String?,
    private val sendPositiveFeedback: (String) -> Unit,
    private val negativeFeedbackClicked: () -> Unit
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer?,
        changed: Int
    ) {
        // A local copy lets the null check smart-cast it, so the lambda captures a non-null id; a
        // null id emits nothing.
        val idWrapped = summaryUid
        if (idWrapped != null) {
            SummaryFeedback(
                {
                    sendPositiveFeedback(idWrapped)
                },
                negativeFeedbackClicked,
                composer,
                0
            )
        }
    }
}
