/*
 * Supplies an empty callback that does nothing when it is invoked.
 */
package com.lanvaria.ionicapp410897.ui.contacts.contactTextField

private val contactTextFieldsAttributeValueRow1: () -> Unit = { }
