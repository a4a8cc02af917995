/*
 * Binds the notification_active_call layout, whose end-call and mute controls are ImageButtons
 * rather than the Buttons of the big layout. The inflate overloads build the view tree and forward
 * it to bind. bind looks up timer, title, end-call and mute in that order and returns a binding
 * only when all four exist; otherwise it throws with the first missing name. Each field is final
 * and set once in the private constructor.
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

public final class NotificationActiveCallBinding implements ViewBinding {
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

  private NotificationActiveCallBinding(@NonNull LinearLayout rootView,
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
  public static NotificationActiveCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, so the root keeps no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationActiveCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself. Attaching is done
    // separately, so bind always receives that root and not the parent.
    View root = inflater.inflate(R.layout.notification_active_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationActiveCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.active_call_notification_timer;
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
      // Unlike in the big layout, this id carries the small_notification prefix, so the two
      // notification sizes do not share end-call or mute ids.
      ImageButton activeCallSmallNotificationEndCallButton = ViewBindings.findChildViewById(rootView, id);
      if (activeCallSmallNotificationEndCallButton == null) {
        break missingId;
      }

      id = R.id.active_call_small_notification_mute_button;
      ImageButton activeCallSmallNotificationMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (activeCallSmallNotificationMuteButton == null) {
        break missingId;
      }

      return new NotificationActiveCallBinding((LinearLayout) rootView, activeCallNotificationTimer,
          activeCallNotificationTitle, activeCallSmallNotificationEndCallButton,
          activeCallSmallNotificationMuteButton);
    }
    // Reached only through a break, when id holds the first absent view. For example, it holds the
    // timer id when the timer is missing, since the timer is checked before the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
