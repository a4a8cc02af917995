/*
 * Holds one injected in-memory flag that the view model sets when the user taps Get started.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PhonesFreemiumSetupCache @Inject constructor() {

    var hasStartedPhonesFreemiumSetup: Boolean = false
}
