/*
 * Adapts a long-press callback to an Offset handler, discarding the press position.
 */
package com.lanvaria.ionicapp410897.ui.contacts.contactTextField

import androidx.compose.ui.geometry.Offset

private fun contactTextFieldsLongPressOffset(onLongPress: () -> Unit): (Offset) -> Unit = { onLongPress() }
