/*
 * Wraps any back-press lambda, implementing the function type by delegating to it.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

class OnBackPressedAction(
    private val onBackPressed: () -> Unit
) : () -> Unit by onBackPressed
