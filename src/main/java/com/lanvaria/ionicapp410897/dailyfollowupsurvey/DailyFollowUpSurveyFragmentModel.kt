/*
 * Immutable survey screen state; the view model swaps in copies and getEventJson turns the current
 * answers into an analytics payload.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey

import org.json.JSONArray
import org.json.JSONObject

data class DailyFollowUpSurveyFragmentModel constructor(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val surveyOptions: List<String> = emptyList(),
    val freeFormResponseText: String = "",
    val selectedOptions: List<String> = emptyList()
) {

    // The free-form text field appears once at least one option is selected
    val shouldShowFreeFormTextField: Boolean = selectedOptions.isNotEmpty()

    /**
     * Options keep their selection order, and no selection gives an empty array rather than a
     * missing key.
     */
    fun getEventJson(): JSONObject =
        JSONObject().apply {
            put("SurveyResponse", JSONArray(selectedOptions))
            put("OpenTextFeedback", freeFormResponseText)
        }
}
