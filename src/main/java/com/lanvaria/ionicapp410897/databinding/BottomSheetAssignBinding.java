/*
 * Exposes the bottom_sheet_assign layout: a LinearLayout root, a ComposeView and an inner
 * LinearLayout called container. The inflate overloads create the tree, then bind looks up the two
 * children by ID in a fixed order. It throws on the first one it cannot find and names that ID in
 * the message.
 */
package com.lanvaria.ionicapp410897.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaria.ionicapp410897.R;

/**
 * Creates, inflates, and binds instances of {@link BottomSheetAssignBinding} instances.
 */
public final class BottomSheetAssignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeViewAssign;

  /**
   * bind finds this view by ID below the root, so it is a separate view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout container;

  private BottomSheetAssignBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeViewAssign, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.composeViewAssign = composeViewAssign;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAssignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, not the inflater. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAssignBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The ComposeView is checked before container, so if both are missing the message names
    // composeViewAssign. The final cast throws ClassCastException if the layout's root is not a
    // LinearLayout.
    missingId: {
      id = R.id.composeViewAssign;
      ComposeView composeViewAssign = ViewBindings.findChildViewById(rootView, id);
      if (composeViewAssign == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new BottomSheetAssignBinding((LinearLayout) rootView, composeViewAssign, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
