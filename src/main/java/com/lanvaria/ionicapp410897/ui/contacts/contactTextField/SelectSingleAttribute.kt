/*
 * Builds a click handler for single-choice selection that collapses the menu, records the chosen
 * attribute, then notifies the caller.
 */
package com.lanvaria.ionicapp410897.ui.contacts.contactTextField

import androidx.compose.runtime.MutableState
import com.lanvaria.ionicapp410897.entities.AvailableAttribute

private fun selectSingleAttribute(
  attribute: AvailableAttribute,
  onValueSelected: (AvailableAttribute?) -> Unit,
  selectionExpanded: MutableState<Boolean>,
  selectedAttribute: MutableState<AvailableAttribute?>,
): () -> Unit = run {
  {
    selectionExpanded.value = false
    selectedAttribute.value = attribute
    // Runs last, after both states are updated.
    onValueSelected(attribute)
  }
}
