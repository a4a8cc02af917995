/*
 * Binds the notification_incoming_call layout, the compact counterpart of the big incoming-call
 * binding. It uses the same three ids but ImageButtons instead of Buttons for accept and decline.
 * inflate creates the tree, and bind looks up accept, decline and title in turn, then either wraps
 * them or throws naming the first id not found.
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

public final class NotificationIncomingCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton incomingCallNotificationAcceptButton;

  @NonNull
  public final ImageButton incomingCallNotificationDeclineButton;

  @NonNull
  public final TextView incomingCallNotificationTitle;

  private NotificationIncomingCallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton incomingCallNotificationAcceptButton,
      @NonNull ImageButton incomingCallNotificationDeclineButton,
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
  public static NotificationIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root. The optional addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationIncomingCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.incoming_call_notification_accept_button;
      // The generic lookup result is cast to ImageButton here. A Button under this id in the
      // layout would throw ClassCastException rather than be reported as a missing view.
      ImageButton incomingCallNotificationAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallNotificationAcceptButton == null) {
        break missingId;
      }

      id = R.id.incoming_call_notification_decline_button;
      ImageButton incomingCallNotificationDeclineButton = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallNotificationDeclineButton == null) {
        break missingId;
      }

      id = R.id.incoming_call_notification_title;
      TextView incomingCallNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallNotificationTitle == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; any other root type throws here even
      // though all children were found.
      return new NotificationIncomingCallBinding((LinearLayout) rootView,
          incomingCallNotificationAcceptButton, incomingCallNotificationDeclineButton,
          incomingCallNotificationTitle);
    }
    // Only reached after a break, so id names the absent view and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
