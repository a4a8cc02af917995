/*
 * Binds the dialog_payment_methods layout: a ScrollView root, a done button, two material switches
 * and two text views. The inflate overloads create the tree, and bind looks up the five children
 * by ID in sequence. It builds the binding only when every child is found; otherwise it throws
 * NullPointerException with the resource name of the first missing ID.
 */
package com.lanvaria.ionicapp410897.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lanvaria.ionicapp410897.R;

/**
 * Creates, inflates, and binds instances of {@link DialogPaymentMethodsBinding} instances.
 */
public final class DialogPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton bDone;

  /**
   * The two switches are independent fields. This class reads no checked state and does not stop
   * both from being on or both from being off.
   */
  @NonNull
  public final SwitchMaterial switchBankTransfer;

  @NonNull
  public final SwitchMaterial switchCardsAndDigital;

  @NonNull
  public final TextView tvPleaseSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given. bind is the only caller and passes the views in this parameter
   * order.
   */
  private DialogPaymentMethodsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton bDone,
      @NonNull SwitchMaterial switchBankTransfer, @NonNull SwitchMaterial switchCardsAndDigital,
      @NonNull TextView tvPleaseSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.switchBankTransfer = switchBankTransfer;
    this.switchCardsAndDigital = switchCardsAndDigital;
    this.tvPleaseSelect = tvPleaseSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is not attached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView does, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentMethodsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves the missing ID in it. If switchBankTransfer and
    // tvTitle are both absent, the block stops at switchBankTransfer and the message names it.
    missingId: {
      id = R.id.bDone;
      MaterialButton bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.switchBankTransfer;
      SwitchMaterial switchBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (switchBankTransfer == null) {
        break missingId;
      }

      id = R.id.switchCardsAndDigital;
      SwitchMaterial switchCardsAndDigital = ViewBindings.findChildViewById(rootView, id);
      if (switchCardsAndDigital == null) {
        break missingId;
      }

      id = R.id.tvPleaseSelect;
      TextView tvPleaseSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPaymentMethodsBinding((ScrollView) rootView, bDone, switchBankTransfer,
          switchCardsAndDigital, tvPleaseSelect, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
