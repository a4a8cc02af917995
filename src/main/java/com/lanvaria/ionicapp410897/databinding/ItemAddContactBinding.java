/*
 * Gives typed access to the views of the item_add_contact layout. Both inflate overloads create
 * the view tree and pass it to bind. bind looks up each required child, then either returns a
 * filled binding or throws with the name of the first missing id.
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

public final class ItemAddContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivPlusBackground;

  @NonNull
  public final View vDivider;

  /**
   * Private, so every instance comes out of bind after each view has been found.
   */
  private ItemAddContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivPlusBackground,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivPlusBackground = ivPlusBackground;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the root detached. The root is added
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // clItem is the root itself, cast rather than looked up, so it needs no missing check and is
      // the same object as rootView.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.ivPlusBackground;
      ImageView ivPlusBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusBackground == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemAddContactBinding((ConstraintLayout) rootView, clItem, ivPlusBackground,
          vDivider);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
