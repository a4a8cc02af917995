/*
 * A predicate that returns true for every String, never inspecting it.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

object PreviewActiveCalLayoutStringPredicate14 : (String) -> Boolean {
    override fun invoke(it: String): Boolean = true
}
