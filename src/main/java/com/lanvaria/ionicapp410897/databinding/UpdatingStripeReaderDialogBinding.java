/*
 * View binding for a dialog layout holding a close icon, a circular progress indicator and two
 * text views. The inflate overloads turn the layout resource into a view tree and pass its root to
 * bind. bind looks up each required child by ID and wraps them, with the root, in one immutable
 * object whose public fields callers use directly. getRoot returns the view that goes into the
 * dialog.
 */
package com.lanvaria.ionicapp410897.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lanvaria.ionicapp410897.R;

public final class UpdatingStripeReaderDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final TextView tvUpdateInProgress;

  private UpdatingStripeReaderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull CircularProgressIndicator progress,
      @NonNull TextView tvProgressPercent, @NonNull TextView tvUpdateInProgress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progress = progress;
    this.tvProgressPercent = tvProgressPercent;
    this.tvUpdateInProgress = tvUpdateInProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatingStripeReaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatingStripeReaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root pointing at the layout's own root; attaching
    // here would return the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.updating_stripe_reader_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatingStripeReaderDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Lookups run in a fixed order and each sets id first, so a break leaves id on the missing
    // view and skips the return below.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvProgressPercent;
      TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = R.id.tvUpdateInProgress;
      TextView tvUpdateInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInProgress == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new UpdatingStripeReaderDialogBinding((ConstraintLayout) rootView, ivClose, progress,
          tvProgressPercent, tvUpdateInProgress);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
