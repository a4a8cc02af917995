/*
 * Builds a click handler for multi-choice selection that adds or removes an attribute in a
 * snapshot list and then reports the list.
 */
package com.lanvaria.ionicapp410897.ui.contacts.contactTextField

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lanvaria.ionicapp410897.entities.AvailableAttribute

private fun toggleAttributeSelection(
  selectedAttributes: SnapshotStateList<AvailableAttribute>,
  attribute: AvailableAttribute,
  onValueSelected: (List<AvailableAttribute>) -> Unit,
): () -> Unit = run {
  {
    if (selectedAttributes.contains(attribute)) {
      selectedAttributes.remove(attribute)
    } else {
      selectedAttributes += attribute
    }
    // Passes the live list itself after each toggle, not a copy of it.
    onValueSelected(selectedAttributes)
  }
}
