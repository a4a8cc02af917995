/*
 * Wraps the notification_active_call_big_muted layout with typed fields for its end and mute
 * buttons and its timer and title text views. Callers either inflate a fresh tree or bind an
 * existing one, and both paths end in bind. bind checks the four children in declaration order and
 * throws on the first one it cannot find. The ids, names and types match those of the non-muted
 * big binding, so code that fills one binding can fill the other field for field.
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

public final class NotificationActiveCallBigMutedBinding implements ViewBinding {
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

  /**
   * Only bind calls this, and only after all four lookups returned non-null views.
   */
  private NotificationActiveCallBigMutedBinding(@NonNull LinearLayout rootView,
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
  public static NotificationActiveCallBigMutedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationActiveCallBigMutedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view equal to the layout root.
    // Attaching afterwards with addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.notification_active_call_big_muted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationActiveCallBigMutedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.active_call_notification_end_button;
      // findChildViewById is generic, so the result is cast to Button on assignment. A view with
      // this id but of another class throws ClassCastException instead of reaching the missing-id
      // path.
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

      return new NotificationActiveCallBigMutedBinding((LinearLayout) rootView,
          activeCallNotificationEndButton, activeCallNotificationMuteButton,
          activeCallNotificationTimer, activeCallNotificationTitle);
    }
    // The numeric id is turned back into its resource name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
