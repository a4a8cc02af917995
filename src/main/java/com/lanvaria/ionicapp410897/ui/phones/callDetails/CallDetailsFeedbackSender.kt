/*
 * Narrows a three-argument feedback callback to one taking only the id, fixing the other two
 * arguments.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

private class CallDetailsFeedbackSender(
    private val sendFeedback: (String, Boolean, String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(summaryUid: String) {
        sendFeedback(summaryUid, true, "")
    }
}
