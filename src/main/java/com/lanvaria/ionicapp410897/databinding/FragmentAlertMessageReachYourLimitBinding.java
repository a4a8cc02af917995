/*
 * Binds the fragment_alert_message_reach_your_limit layout, a ConstraintLayout root whose only
 * required child is ivClose. inflate builds the tree and always passes it to bind, which looks up
 * ivClose and either returns the binding or throws NullPointerException naming the missing id.
 */
package com.lanvaria.ionicapp410897.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaria.ionicapp410897.R;

public final class FragmentAlertMessageReachYourLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  private FragmentAlertMessageReachYourLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertMessageReachYourLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertMessageReachYourLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the next step does the attaching, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alert_message_reach_your_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertMessageReachYourLimitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after ivClose is found, so a tree with a valid ivClose
      // but a different root type fails with ClassCastException, not the missing-view message.
      return new FragmentAlertMessageReachYourLimitBinding((ConstraintLayout) rootView, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
