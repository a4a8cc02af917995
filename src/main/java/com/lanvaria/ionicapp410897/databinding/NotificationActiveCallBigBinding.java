/*
 * Gives typed access to the two buttons and two text views of the notification_active_call_big
 * layout. inflate creates the tree and hands it to bind. bind checks the four children in a fixed
 * order, then either returns a binding holding them or throws with the name of the first one not
 * found. The muted variant of this layout uses the same four ids, each under its own binding
 * class.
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

public final class NotificationActiveCallBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activeCallNotificationEndButton;

  @NonNull
  public final Button activeCallNotificationMuteButton;

  @NonNull
  public final TextView activeCallNotificationTimer;

  @NonNull
  public final TextView activeCallNotificationTitle;

  private NotificationActiveCallBigBinding(@NonNull LinearLayout rootView,
      @NonNull Button activeCallNotificationEndButton,
      @NonNull Button activeCallNotificationMuteButton,
      @NonNull TextView activeCallNotificationTimer,
      @NonNull TextView activeCallNotificationTitle) {
    this.rootView = rootView;
    this.activeCallNotificationEndButton = activeCallNotificationEndButton;
    this.activeCallNotificationMuteButton = activeCallNotificationMuteButton;
    this.activeCallNotificationTimer = activeCallNotificationTimer;
    this.activeCallNotificationTitle = activeCallNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationActiveCallBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationActiveCallBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so the inflater returns the layout's own root
    // rather than the parent, and bind below receives the right view.
    View root = inflater.inflate(R.layout.notification_active_call_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationActiveCallBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.active_call_notification_end_button;
      // Each lookup sets id first, so a break leaves id naming the missing view. If the end button
      // and the timer are both absent, the end button is reported because it is checked first.
      Button activeCallNotificationEndButton = ViewBindings.findChildViewById(rootView, id);
      if (activeCallNotificationEndButton == null) {
        break missingId;
      }

      id = R.id.active_call_notification_mute_button;
      Button activeCallNotificationMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (activeCallNotificationMuteButton == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // with ClassCastException even when every child was found.
      return new NotificationActiveCallBigBinding((LinearLayout) rootView,
          activeCallNotificationEndButton, activeCallNotificationMuteButton,
          activeCallNotificationTimer, activeCallNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
