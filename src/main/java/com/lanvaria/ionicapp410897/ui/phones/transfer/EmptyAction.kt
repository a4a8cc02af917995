/*
 * Shared stateless callback that does nothing when invoked, for required click slots.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
