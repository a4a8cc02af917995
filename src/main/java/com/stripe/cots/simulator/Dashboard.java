/*
 * Forwards each click to SimulatedContactlessPaymentActivity's static handleClick, together with
 * the activity captured at construction.
 */
package com.stripe.cots.simulator;

import android.view.View;

final class Dashboard implements View.OnClickListener {
  private final SimulatedContactlessPaymentActivity activity;

  public Dashboard(SimulatedContactlessPaymentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The clicked view is passed through unchanged.
    SimulatedContactlessPaymentActivity.handleClick(activity, view);
  }
}
