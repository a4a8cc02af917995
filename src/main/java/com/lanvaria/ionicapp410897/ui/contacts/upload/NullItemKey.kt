package com.lanvaria.ionicapp410897.ui.contacts.upload

// Default lazy list lookup that yields no value for any item.
object NullItemKey : Function1<Nothing?, Any?> {
    /**
     * The Nothing? parameter type means only null can be passed.
     */
    override fun invoke(it: Nothing?): Any? = null
}
