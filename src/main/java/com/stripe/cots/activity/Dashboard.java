/*
 * Forwards each click to ContactlessPaymentFragment's static handleClick, together with the
 * fragment captured at construction.
 */
package com.stripe.cots.activity;

import android.view.View;

final class Dashboard implements View.OnClickListener {
  private final ContactlessPaymentFragment contactlessPaymentFragment;

  public Dashboard(ContactlessPaymentFragment contactlessPaymentFragment) {
    this.contactlessPaymentFragment = contactlessPaymentFragment;
  }

  @Override
  public final void onClick(View view) {
    // The handler is static, so it gets the fragment as an explicit argument.
    ContactlessPaymentFragment.handleClick(contactlessPaymentFragment, view);
  }
}
