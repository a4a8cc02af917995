/*
 * Exposes the custom_badge_layout tree: a FrameLayout root and one TextView found by the
 * notifications_badge ID. Inflating creates the tree, and bind either returns a binding that holds
 * both views or throws NullPointerException naming the missing ID.
 */
package com.lanvaria.ionicapp410897.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaria.ionicapp410897.R;

/**
 * Creates, inflates, and binds instances of {@link CustomBadgeLayoutBinding} instances.
 */
public final class CustomBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is never null once the binding exists, because the private constructor is only
   * reached after bind's null check.
   */
  @NonNull
  public final TextView notificationsBadge;

  private CustomBadgeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationsBadge) {
    this.rootView = rootView;
    this.notificationsBadge = notificationsBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView adds it, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBadgeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With only one required view, the only failure path is a missing notifications_badge. The
    // message then carries its full resource name, ending in id/notifications_badge.
    missingId: {
      id = R.id.notifications_badge;
      TextView notificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBadge == null) {
        break missingId;
      }

      return new CustomBadgeLayoutBinding((FrameLayout) rootView, notificationsBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
