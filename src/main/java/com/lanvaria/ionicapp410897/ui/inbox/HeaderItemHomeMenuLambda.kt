/*
 * A shared callback taking no arguments whose invoke does nothing.
 */
package com.lanvaria.ionicapp410897.ui.inbox

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal object HeaderItemHomeMenuLambda : Function0<Unit> {
    override fun invoke() {}
}
