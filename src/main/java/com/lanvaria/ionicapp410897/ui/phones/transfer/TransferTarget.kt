package com.lanvaria.ionicapp410897.ui.phones.transfer

/**
 * Base interface participants which can be set as a transfer target, as they
 * should have some sort of address or identification to generate a transfer.
 */
interface TransferTarget {
    /**
     * Returns a string representing the target of the transfer.
     */
    fun transferTarget(): String
}
