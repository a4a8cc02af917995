/*
 * Holds typed references to the views of the activity_main layout, so callers reach them without
 * their own lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * finds the divider, the coordinator and the bottom navigation view by ID, and throws on the first
 * one it cannot find.
 */
package com.lanvaria.ionicapp410897.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvaria.ionicapp410897.R;

/**
 * Creates, inflates, and binds instances of {@link ActivityMainBinding} instances.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CoordinatorLayout mainActivityCoordinator;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * below it, so no lookup can fail for this field.
   */
  @NonNull
  public final FrameLayout rootContainer;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull CoordinatorLayout mainActivityCoordinator, @NonNull BottomNavigationView navView,
      @NonNull FrameLayout rootContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.mainActivityCoordinator = mainActivityCoordinator;
    this.navView = navView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters come from
    // no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so any attaching happens here through addView. The parent
    // still shapes the root's layout parameters, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the ID that was not
    // found. If divider and nav_view are both missing, the message names divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.main_activity_coordinator;
      CoordinatorLayout mainActivityCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityCoordinator == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      FrameLayout rootContainer = (FrameLayout) rootView;

      return new ActivityMainBinding((FrameLayout) rootView, divider, mainActivityCoordinator,
          navView, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
