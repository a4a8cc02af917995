/*
 * Adapts a plain click callback to an Offset handler, ignoring the position.
 */
package com.lanvaria.ionicapp410897.ui.contacts.contactTextField

import androidx.compose.ui.geometry.Offset

private fun contactTextFieldsClickOffset(onClick: () -> Unit): (Offset) -> Unit = { onClick() }
