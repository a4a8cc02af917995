/*
 * A one-argument function that ignores its input and always returns -40.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import kotlin.jvm.functions.Function1

internal object NegativeFortyLambdaOne : Function1<Int, Int> {
  override fun invoke(value: Int): Int = -40
}
