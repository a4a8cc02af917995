/*
 * Gives typed access to two buttons, cancel and try-again, and two text views, error message and
 * update in progress, from a dialog layout. inflate creates the tree and forwards its root to
 * bind. bind checks the four children in that order and returns a binding only if all exist;
 * otherwise it throws with the first missing name.
 */
package com.lanvaria.ionicapp410897.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaria.ionicapp410897.R;

public final class StripeReaderUpdateErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bCancel;

  @NonNull
  public final Button bTryAgain;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvUpdateInProgress;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private StripeReaderUpdateErrorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button bCancel, @NonNull Button bTryAgain, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvUpdateInProgress) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bTryAgain = bTryAgain;
    this.tvErrorMessage = tvErrorMessage;
    this.tvUpdateInProgress = tvUpdateInProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StripeReaderUpdateErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeReaderUpdateErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root. Attaching is then
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stripe_reader_update_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeReaderUpdateErrorDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cancel is checked first, so if both buttons are absent the exception names bCancel.
      id = R.id.bCancel;
      Button bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.bTryAgain;
      Button bTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (bTryAgain == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvUpdateInProgress;
      TextView tvUpdateInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInProgress == null) {
        break missingId;
      }

      // Casting the root assumes the dialog layout's top element is a LinearLayout; otherwise this
      // throws ClassCastException.
      return new StripeReaderUpdateErrorDialogBinding((LinearLayout) rootView, bCancel, bTryAgain,
          tvErrorMessage, tvUpdateInProgress);
    }
    // Converts the numeric id into its resource name, so the error shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
