/*
 * Immutable screen state that starts as loading, with no error and no content; the view model
 * replaces it through copies built by the state factory.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.leadDetails

data class LeadDetailsViewState(
  val isLoading: Boolean = true,
  val isError: Boolean = false,
  val sourceIconUrl: String? = null,
  val name: String? = null,
  val source: String? = null,
  val summary: String? = null,
  val subject: String? = null,
  val fields: List<Pair<String, String>> = listOf(),
  val formattedTime: String? = null,
  val locationName: String? = null,
)
