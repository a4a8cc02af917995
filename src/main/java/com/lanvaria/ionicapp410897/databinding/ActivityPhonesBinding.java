/*
 * Wraps the activity_phones layout, whose ConstraintLayout root is the only view it exposes. The
 * inflate overloads build the tree, and bind only checks and casts the root.
 */
package com.lanvaria.ionicapp410897.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvaria.ionicapp410897.R;

/**
 * Creates, inflates, and binds instances of {@link ActivityPhonesBinding} instances.
 */
public final class ActivityPhonesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPhonesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonesBinding bind(@NonNull View rootView) {
    // No child lookups here would dereference rootView, so this explicit check is what rejects
    // null; the cast alone would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPhonesBinding((ConstraintLayout) rootView);
  }
}
