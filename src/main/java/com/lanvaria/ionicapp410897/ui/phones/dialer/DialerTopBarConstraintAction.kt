/*
 * Snapshots the ConstraintLayout container as a RawConstraintSet each time it is invoked as a
 * plain () -> Unit. While either state is null, the snapshot seeds both start and end.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class DialerTopBarConstraintAction(
  private val scope: ConstraintLayoutScope,
  private val start: MutableState<RawConstraintSet?>,
  private val end: MutableState<RawConstraintSet?>,
  private val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {
  override fun invoke() {
    val raw = RawConstraintSet(scope.containerObject.clone())
    if (start.value == null || end.value == null) {
      start.value = raw
      end.value = start.value
    } else {
      // Later snapshots are offered without suspending, so one is dropped if the channel cannot
      // take it.
      channel.trySend(raw)
    }
  }
}
