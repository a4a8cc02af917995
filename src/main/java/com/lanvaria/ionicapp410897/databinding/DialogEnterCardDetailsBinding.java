/*
 * Binds the dialog_enter_card_details layout: a LinearLayout root holding a save button, a card
 * form view, two EditText fields, a close icon and a title. The inflate overloads build the tree,
 * and bind looks up the six children by ID in a fixed order. It creates the binding only when all
 * six are present; otherwise it throws with the resource name of the first missing ID.
 */
package com.lanvaria.ionicapp410897.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanvaria.ionicapp410897.R;
import com.stripe.android.view.CardFormView;

/**
 * Creates, inflates, and binds instances of {@link DialogEnterCardDetailsBinding} instances.
 */
public final class DialogEnterCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bSave;

  /**
   * The view with this ID must be the imported card form class or a subclass of it. The generic
   * result of findChildViewById is cast on assignment, so any other class throws
   * ClassCastException there.
   */
  @NonNull
  public final CardFormView cardInputWidget;

  /**
   * etName and etPostCode are plain EditText fields bound by ID. This class neither reads nor
   * checks their text.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPostCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private DialogEnterCardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bSave, @NonNull CardFormView cardInputWidget,
      @NonNull EditText etName, @NonNull EditText etPostCode, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bSave = bSave;
    this.cardInputWidget = cardInputWidget;
    this.etName = etName;
    this.etPostCode = etPostCode;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, not the inflater. A true attachToParent with a null parent
    // is not allowed.
    View root = inflater.inflate(R.layout.dialog_enter_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterCardDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run in the order bSave, cardInputWidget, etName, etPostCode, ivClose, tvTitle. If
    // cardInputWidget and tvTitle are both absent, the message names cardInputWidget.
    missingId: {
      id = R.id.bSave;
      MaterialButton bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.cardInputWidget;
      CardFormView cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPostCode;
      EditText etPostCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostCode == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEnterCardDetailsBinding((LinearLayout) rootView, bSave, cardInputWidget,
          etName, etPostCode, ivClose, tvTitle);
    }
    // The break leaves id at the ID of the failed lookup, so the message points at exactly one
    // missing view, for example one ending in id/etPostCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
