/*
 * Maps an attribute to its label so it can be shown as text.
 */
package com.lanvaria.ionicapp410897.ui.contacts.contactTextField

import com.lanvaria.ionicapp410897.entities.AvailableAttribute

private val contactTextFieldsAttributeLabel: (AvailableAttribute) -> CharSequence = { it.label }
