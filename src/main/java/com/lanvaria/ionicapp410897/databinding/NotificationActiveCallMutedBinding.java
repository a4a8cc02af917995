/*
 * Holds typed references to the views of notification_active_call_muted: a timer and a title text
 * view plus end-call and mute image buttons. Both inflate overloads feed the inflated root into
 * bind. bind resolves the four children one after another and throws as soon as one is absent.
 * Fields, ids and types mirror the non-muted small binding, so the only difference between the two
 * classes is the inflated layout resource.
 */
package com.lanvaria.ionicapp410897.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaria.ionicapp410897.R;

public final class NotificationActiveCallMutedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeCallNotificationTimer;

  @NonNull
  public final TextView activeCallNotificationTitle;

  @NonNull
  public final ImageButton activeCallSmallNotificationEndCallButton;

  @NonNull
  public final ImageButton activeCallSmallNotificationMuteButton;

  private NotificationActiveCallMutedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeCallNotificationTimer,
      @NonNull TextView activeCallNotificationTitle,
      @NonNull ImageButton activeCallSmallNotificationEndCallButton,
      @NonNull ImageButton activeCallSmallNotificationMuteButton) {
    this.rootView = rootView;
    this.activeCallNotificationTimer = activeCallNotificationTimer;
    this.activeCallNotificationTitle = activeCallNotificationTitle;
    this.activeCallSmallNotificationEndCallButton = activeCallSmallNotificationEndCallButton;
    this.activeCallSmallNotificationMuteButton = activeCallSmallNotificationMuteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationActiveCallMutedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationActiveCallMutedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params. The real attachment happens through
    // addView, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_active_call_muted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationActiveCallMutedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.active_call_notification_timer;
      // If this lookup fails, control skips the remaining three lookups and jumps straight to the
      // error path with id still set to the timer's id.
      TextView activeCallNotificationTimer = ViewBindings.findChildViewById(rootView, id);
      if (activeCallNotificationTimer == null) {
        break missingId;
      }

      id = R.id.active_call_notification_title;
      TextView activeCallNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeCallNotificationTitle == null) {
        break missingId;
      }

      id = R.id.active_call_small_notification_end_call_button;
      ImageButton activeCallSmallNotificationEndCallButton = ViewBindings.findChildViewById(rootView, id);
      if (activeCallSmallNotificationEndCallButton == null) {
        break missingId;
      }

      id = R.id.active_call_small_notification_mute_button;
      ImageButton activeCallSmallNotificationMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (activeCallSmallNotificationMuteButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The unchecked root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new NotificationActiveCallMutedBinding((LinearLayout) rootView,
          activeCallNotificationTimer, activeCallNotificationTitle,
          activeCallSmallNotificationEndCallButton, activeCallSmallNotificationMuteButton);
    }
    // The message joins the fixed prefix with the full resource name of the missing id, for
    // example the title's name when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
