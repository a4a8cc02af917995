/*
 * Returns -40 for any input, the same as NegativeFortyLambdaOne.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import kotlin.jvm.functions.Function1

internal object NegativeFortyLambdaTwo : Function1<Int, Int> {
  override fun invoke(value: Int): Int = -40
}
