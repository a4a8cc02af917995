/*
 * Holds typed references to the views of the dialog_payment_schedule layout, whose root is a
 * ScrollView with 28 required child views, so callers skip repeated id lookups. Both inflate
 * methods build the view tree and pass it to bind. Callers that already have an inflated tree call
 * bind directly. bind resolves every child by id in a fixed order and only then calls the private
 * constructor, so a binding is either complete or never created. All references are final and set
 * once, which ties each binding to the single tree it was built from.
 */
package com.lanvaria.ionicapp410897.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanvaria.ionicapp410897.R;

public final class DialogPaymentScheduleBinding implements ViewBinding {
  /**
   * The tree's root exactly as passed to bind, narrowed to ScrollView; getRoot hands it out so
   * callers can attach or show the whole tree at once.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is resolved once by bind and never reassigned; none can be null,
   * because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final MaterialButton bDone;

  @NonNull
  public final EditText etNumberOfPayments;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llAlertMessage;

  @NonNull
  public final LinearLayout llOneTimeContainer;

  @NonNull
  public final LinearLayout llOngoingBottomContainer;

  @NonNull
  public final LinearLayout llOngoingContainer;

  @NonNull
  public final LinearLayout llPaymentPlanBottomContainer;

  @NonNull
  public final LinearLayout llPaymentPlanContainer;

  @NonNull
  public final LinearLayout llPaymentPlanFrequencyContainer;

  @NonNull
  public final LinearLayout llPaymentPlanRepeatOnContainer;

  @NonNull
  public final LinearLayout llRepeatOnContainer;

  /**
   * The three radio buttons are bound as independent views; this class links no listeners or
   * grouping between them.
   */
  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbOngoing;

  @NonNull
  public final RadioButton rbPaymentPlan;

  @NonNull
  public final Spinner spinnerFrequency;

  @NonNull
  public final Spinner spinnerPaymentPlanFrequency;

  @NonNull
  public final Spinner spinnerPaymentPlanRepeatOn;

  @NonNull
  public final Spinner spinnerRepeatOn;

  @NonNull
  public final TextView tvLockedTitle;

  @NonNull
  public final TextView tvOneDescription;

  @NonNull
  public final TextView tvOngoingDescription;

  @NonNull
  public final TextView tvPaymentPlanDescription;

  @NonNull
  public final TextView tvPaymentPlanFrequencyHeader;

  @NonNull
  public final TextView tvPaymentPlanRepeatOnTitle;

  @NonNull
  public final TextView tvRepeatOnTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes through bind, which has already found each argument in
   * the tree; the constructor only stores references and checks nothing itself.
   */
  private DialogPaymentScheduleBinding(@NonNull ScrollView rootView, @NonNull MaterialButton bDone,
      @NonNull EditText etNumberOfPayments, @NonNull ImageView ivClose, @NonNull ImageView ivLock,
      @NonNull LinearLayout llAlertMessage, @NonNull LinearLayout llOneTimeContainer,
      @NonNull LinearLayout llOngoingBottomContainer, @NonNull LinearLayout llOngoingContainer,
      @NonNull LinearLayout llPaymentPlanBottomContainer,
      @NonNull LinearLayout llPaymentPlanContainer, @NonNull LinearLayout llPaymentPlanFrequencyContainer,
      @NonNull LinearLayout llPaymentPlanRepeatOnContainer, @NonNull LinearLayout llRepeatOnContainer,
      @NonNull RadioButton rbOne, @NonNull RadioButton rbOngoing, @NonNull RadioButton rbPaymentPlan,
      @NonNull Spinner spinnerFrequency, @NonNull Spinner spinnerPaymentPlanFrequency,
      @NonNull Spinner spinnerPaymentPlanRepeatOn, @NonNull Spinner spinnerRepeatOn,
      @NonNull TextView tvLockedTitle, @NonNull TextView tvOneDescription,
      @NonNull TextView tvOngoingDescription, @NonNull TextView tvPaymentPlanDescription,
      @NonNull TextView tvPaymentPlanFrequencyHeader, @NonNull TextView tvPaymentPlanRepeatOnTitle,
      @NonNull TextView tvRepeatOnTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.etNumberOfPayments = etNumberOfPayments;
    this.ivClose = ivClose;
    this.ivLock = ivLock;
    this.llAlertMessage = llAlertMessage;
    this.llOneTimeContainer = llOneTimeContainer;
    this.llOngoingBottomContainer = llOngoingBottomContainer;
    this.llOngoingContainer = llOngoingContainer;
    this.llPaymentPlanBottomContainer = llPaymentPlanBottomContainer;
    this.llPaymentPlanContainer = llPaymentPlanContainer;
    this.llPaymentPlanFrequencyContainer = llPaymentPlanFrequencyContainer;
    this.llPaymentPlanRepeatOnContainer = llPaymentPlanRepeatOnContainer;
    this.llRepeatOnContainer = llRepeatOnContainer;
    this.rbOne = rbOne;
    this.rbOngoing = rbOngoing;
    this.rbPaymentPlan = rbPaymentPlan;
    this.spinnerFrequency = spinnerFrequency;
    this.spinnerPaymentPlanFrequency = spinnerPaymentPlanFrequency;
    this.spinnerPaymentPlanRepeatOn = spinnerPaymentPlanRepeatOn;
    this.spinnerRepeatOn = spinnerRepeatOn;
    this.tvLockedTitle = tvLockedTitle;
    this.tvOneDescription = tvOneDescription;
    this.tvOngoingDescription = tvOngoingDescription;
    this.tvPaymentPlanDescription = tvPaymentPlanDescription;
    this.tvPaymentPlanFrequencyHeader = tvPaymentPlanFrequencyHeader;
    this.tvPaymentPlanRepeatOnTitle = tvPaymentPlanRepeatOnTitle;
    this.tvRepeatOnTitle = tvRepeatOnTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implements ViewBinding with the narrower ScrollView return type, so callers get the concrete
   * root without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params resolved against a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static DialogPaymentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while keeping the returned view the inflated root rather than parent.
    View root = inflater.inflate(R.layout.dialog_payment_schedule, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The add happens before bind, so if bind throws for a missing id, the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree; the root must be a ScrollView, but that cast is only reached after
   * all 28 lookups succeed, so a wrong root type with valid children fails with ClassCastException
   * instead.
   */
  @NonNull
  public static DialogPaymentScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only the first missing view in this sequence is reported, even if several are absent,
    // because the first failed check leaves the block at once.
    missingId: {
      id = R.id.bDone;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself; if
      // rootView is not a ViewGroup, every lookup returns null and the error names bDone, the
      // first id tried.
      MaterialButton bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.etNumberOfPayments;
      EditText etNumberOfPayments = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfPayments == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.llAlertMessage;
      LinearLayout llAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (llAlertMessage == null) {
        break missingId;
      }

      id = R.id.llOneTimeContainer;
      LinearLayout llOneTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOneTimeContainer == null) {
        break missingId;
      }

      id = R.id.llOngoingBottomContainer;
      LinearLayout llOngoingBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOngoingBottomContainer == null) {
        break missingId;
      }

      id = R.id.llOngoingContainer;
      LinearLayout llOngoingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOngoingContainer == null) {
        break missingId;
      }

      id = R.id.llPaymentPlanBottomContainer;
      LinearLayout llPaymentPlanBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentPlanBottomContainer == null) {
        break missingId;
      }

      id = R.id.llPaymentPlanContainer;
      LinearLayout llPaymentPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentPlanContainer == null) {
        break missingId;
      }

      id = R.id.llPaymentPlanFrequencyContainer;
      LinearLayout llPaymentPlanFrequencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentPlanFrequencyContainer == null) {
        break missingId;
      }

      id = R.id.llPaymentPlanRepeatOnContainer;
      LinearLayout llPaymentPlanRepeatOnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentPlanRepeatOnContainer == null) {
        break missingId;
      }

      id = R.id.llRepeatOnContainer;
      LinearLayout llRepeatOnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatOnContainer == null) {
        break missingId;
      }

      id = R.id.rbOne;
      RadioButton rbOne = ViewBindings.findChildViewById(rootView, id);
      if (rbOne == null) {
        break missingId;
      }

      id = R.id.rbOngoing;
      RadioButton rbOngoing = ViewBindings.findChildViewById(rootView, id);
      if (rbOngoing == null) {
        break missingId;
      }

      id = R.id.rbPaymentPlan;
      RadioButton rbPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentPlan == null) {
        break missingId;
      }

      id = R.id.spinnerFrequency;
      Spinner spinnerFrequency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrequency == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentPlanFrequency;
      Spinner spinnerPaymentPlanFrequency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentPlanFrequency == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentPlanRepeatOn;
      Spinner spinnerPaymentPlanRepeatOn = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentPlanRepeatOn == null) {
        break missingId;
      }

      id = R.id.spinnerRepeatOn;
      Spinner spinnerRepeatOn = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRepeatOn == null) {
        break missingId;
      }

      id = R.id.tvLockedTitle;
      TextView tvLockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedTitle == null) {
        break missingId;
      }

      id = R.id.tvOneDescription;
      TextView tvOneDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDescription == null) {
        break missingId;
      }

      id = R.id.tvOngoingDescription;
      TextView tvOngoingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOngoingDescription == null) {
        break missingId;
      }

      id = R.id.tvPaymentPlanDescription;
      TextView tvPaymentPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPlanDescription == null) {
        break missingId;
      }

      id = R.id.tvPaymentPlanFrequencyHeader;
      TextView tvPaymentPlanFrequencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPlanFrequencyHeader == null) {
        break missingId;
      }

      id = R.id.tvPaymentPlanRepeatOnTitle;
      TextView tvPaymentPlanRepeatOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPlanRepeatOnTitle == null) {
        break missingId;
      }

      id = R.id.tvRepeatOnTitle;
      TextView tvRepeatOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatOnTitle == null) {
        break missingId;
      }

      // tvTitle is checked last, so its absence is reported only when every earlier view was
      // found; reordering these steps changes which id an error names, not whether bind succeeds.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null views; the ScrollView cast is the only
      // check on the root's type.
      return new DialogPaymentScheduleBinding((ScrollView) rootView, bDone, etNumberOfPayments,
          ivClose, ivLock, llAlertMessage, llOneTimeContainer, llOngoingBottomContainer,
          llOngoingContainer, llPaymentPlanBottomContainer, llPaymentPlanContainer,
          llPaymentPlanFrequencyContainer, llPaymentPlanRepeatOnContainer, llRepeatOnContainer,
          rbOne, rbOngoing, rbPaymentPlan, spinnerFrequency, spinnerPaymentPlanFrequency,
          spinnerPaymentPlanRepeatOn, spinnerRepeatOn, tvLockedTitle, tvOneDescription,
          tvOngoingDescription, tvPaymentPlanDescription, tvPaymentPlanFrequencyHeader,
          tvPaymentPlanRepeatOnTitle, tvRepeatOnTitle, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvTitle produces "Missing required view with ID:
    // com.lanvaria.ionicapp410897:id/tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
