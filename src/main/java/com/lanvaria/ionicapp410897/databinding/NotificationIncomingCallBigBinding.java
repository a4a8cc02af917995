/*
 * Exposes the accept and decline buttons and the title text of the notification_incoming_call_big
 * layout as typed fields. inflate builds the tree and passes its root to bind. bind checks accept,
 * decline and title in that order, returning a binding when all three exist and otherwise throwing
 * with the name of the first missing one.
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

public final class NotificationIncomingCallBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button incomingCallNotificationAcceptButton;

  @NonNull
  public final Button incomingCallNotificationDeclineButton;

  @NonNull
  public final TextView incomingCallNotificationTitle;

  /**
   * Private, so a binding can only come from bind, with all three views already found.
   */
  private NotificationIncomingCallBigBinding(@NonNull LinearLayout rootView,
      @NonNull Button incomingCallNotificationAcceptButton,
      @NonNull Button incomingCallNotificationDeclineButton,
      @NonNull TextView incomingCallNotificationTitle) {
    this.rootView = rootView;
    this.incomingCallNotificationAcceptButton = incomingCallNotificationAcceptButton;
    this.incomingCallNotificationDeclineButton = incomingCallNotificationDeclineButton;
    this.incomingCallNotificationTitle = incomingCallNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationIncomingCallBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationIncomingCallBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag here makes the call return the inflated root rather than the parent.
    // Attaching afterwards keeps that result while still honoring attachToParent.
    View root = inflater.inflate(R.layout.notification_incoming_call_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationIncomingCallBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report the right view. With
      // accept present but decline absent, id holds the decline id at the break.
      id = R.id.incoming_call_notification_accept_button;
      Button incomingCallNotificationAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallNotificationAcceptButton == null) {
        break missingId;
      }

      id = R.id.incoming_call_notification_decline_button;
      Button incomingCallNotificationDeclineButton = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallNotificationDeclineButton == null) {
        break missingId;
      }

      id = R.id.incoming_call_notification_title;
      TextView incomingCallNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallNotificationTitle == null) {
        break missingId;
      }

      return new NotificationIncomingCallBigBinding((LinearLayout) rootView,
          incomingCallNotificationAcceptButton, incomingCallNotificationDeclineButton,
          incomingCallNotificationTitle);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
