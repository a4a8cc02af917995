/*
 * Gives typed access to the dialog_due_date layout: a ScrollView root with a done button, a close
 * icon, six LinearLayout containers, five radio buttons and six text views. The inflate overloads
 * create the tree and pass it to bind, which looks up all nineteen child views by ID one after
 * another. The binding is built only when every view is present. The first missing ID stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package com.lanvaria.ionicapp410897.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanvaria.ionicapp410897.R;

/**
 * Creates, inflates, and binds instances of {@link DialogDueDateBinding} instances.
 */
public final class DialogDueDateBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. bind casts the given view to ScrollView, so a layout
   * with any other root type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * All nineteen public fields are set once in the constructor. The constructor is private and
   * bind calls it only after every lookup succeeds, so none of them is ever null.
   */
  @NonNull
  public final MaterialButton bDone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCustomDateContainer;

  @NonNull
  public final LinearLayout llEndOfMonthContainer;

  @NonNull
  public final LinearLayout llEndOfTodayContainer;

  @NonNull
  public final LinearLayout llNoDueDateContainer;

  @NonNull
  public final LinearLayout llSelectDateContainer;

  @NonNull
  public final LinearLayout llTomorrowContainer;

  /**
   * The five radio buttons are bound as separate fields. This class sets no checked state and
   * links none of them together.
   */
  @NonNull
  public final RadioButton rbEndOfMonth;

  @NonNull
  public final RadioButton rbEndOfToday;

  @NonNull
  public final RadioButton rbNoDueDate;

  @NonNull
  public final RadioButton rbSelectADate;

  @NonNull
  public final RadioButton rbTomorrow;

  @NonNull
  public final TextView tvEndOfMonthSubtext;

  @NonNull
  public final TextView tvEndOfTodaySubtext;

  @NonNull
  public final TextView tvSelectDateSubtext;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTomorrowSubtext;

  /**
   * The constructor stores the references without any checks. Its parameter order matches the
   * argument order in bind, so adding or removing a view means changing both together.
   */
  private DialogDueDateBinding(@NonNull ScrollView rootView, @NonNull MaterialButton bDone,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCustomDateContainer,
      @NonNull LinearLayout llEndOfMonthContainer, @NonNull LinearLayout llEndOfTodayContainer,
      @NonNull LinearLayout llNoDueDateContainer, @NonNull LinearLayout llSelectDateContainer,
      @NonNull LinearLayout llTomorrowContainer, @NonNull RadioButton rbEndOfMonth,
      @NonNull RadioButton rbEndOfToday, @NonNull RadioButton rbNoDueDate,
      @NonNull RadioButton rbSelectADate, @NonNull RadioButton rbTomorrow,
      @NonNull TextView tvEndOfMonthSubtext, @NonNull TextView tvEndOfTodaySubtext,
      @NonNull TextView tvSelectDateSubtext, @NonNull TextView tvSelectedDate,
      @NonNull TextView tvTitle, @NonNull TextView tvTomorrowSubtext) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.ivClose = ivClose;
    this.llCustomDateContainer = llCustomDateContainer;
    this.llEndOfMonthContainer = llEndOfMonthContainer;
    this.llEndOfTodayContainer = llEndOfTodayContainer;
    this.llNoDueDateContainer = llNoDueDateContainer;
    this.llSelectDateContainer = llSelectDateContainer;
    this.llTomorrowContainer = llTomorrowContainer;
    this.rbEndOfMonth = rbEndOfMonth;
    this.rbEndOfToday = rbEndOfToday;
    this.rbNoDueDate = rbNoDueDate;
    this.rbSelectADate = rbSelectADate;
    this.rbTomorrow = rbTomorrow;
    this.tvEndOfMonthSubtext = tvEndOfMonthSubtext;
    this.tvEndOfTodaySubtext = tvEndOfTodaySubtext;
    this.tvSelectDateSubtext = tvSelectDateSubtext;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTitle = tvTitle;
    this.tvTomorrowSubtext = tvTomorrowSubtext;
  }

  /**
   * Returns the same ScrollView that bind received, not a child of it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDueDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root takes its layout parameters from
    // no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDueDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_due_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDueDateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order and set id before each search, so when several views are missing
    // the message names the earliest one. For example, if llTomorrowContainer and tvTitle are both
    // absent, the block stops at llTomorrowContainer and never searches for tvTitle.
    missingId: {
      id = R.id.bDone;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. Each check below tests for that null.
      MaterialButton bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCustomDateContainer;
      LinearLayout llCustomDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomDateContainer == null) {
        break missingId;
      }

      id = R.id.llEndOfMonthContainer;
      LinearLayout llEndOfMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEndOfMonthContainer == null) {
        break missingId;
      }

      id = R.id.llEndOfTodayContainer;
      LinearLayout llEndOfTodayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEndOfTodayContainer == null) {
        break missingId;
      }

      id = R.id.llNoDueDateContainer;
      LinearLayout llNoDueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNoDueDateContainer == null) {
        break missingId;
      }

      id = R.id.llSelectDateContainer;
      LinearLayout llSelectDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDateContainer == null) {
        break missingId;
      }

      id = R.id.llTomorrowContainer;
      LinearLayout llTomorrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTomorrowContainer == null) {
        break missingId;
      }

      id = R.id.rbEndOfMonth;
      RadioButton rbEndOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbEndOfMonth == null) {
        break missingId;
      }

      id = R.id.rbEndOfToday;
      RadioButton rbEndOfToday = ViewBindings.findChildViewById(rootView, id);
      if (rbEndOfToday == null) {
        break missingId;
      }

      id = R.id.rbNoDueDate;
      RadioButton rbNoDueDate = ViewBindings.findChildViewById(rootView, id);
      if (rbNoDueDate == null) {
        break missingId;
      }

      id = R.id.rbSelectADate;
      RadioButton rbSelectADate = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectADate == null) {
        break missingId;
      }

      id = R.id.rbTomorrow;
      RadioButton rbTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (rbTomorrow == null) {
        break missingId;
      }

      id = R.id.tvEndOfMonthSubtext;
      TextView tvEndOfMonthSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOfMonthSubtext == null) {
        break missingId;
      }

      id = R.id.tvEndOfTodaySubtext;
      TextView tvEndOfTodaySubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOfTodaySubtext == null) {
        break missingId;
      }

      id = R.id.tvSelectDateSubtext;
      TextView tvSelectDateSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDateSubtext == null) {
        break missingId;
      }

      // tvSelectedDate is a separate view from tvSelectDateSubtext. Both IDs must exist, and the
      // subtext is checked first.
      id = R.id.tvSelectedDate;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTomorrowSubtext;
      TextView tvTomorrowSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowSubtext == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded. The root cast is the last step that
      // can fail.
      return new DialogDueDateBinding((ScrollView) rootView, bDone, ivClose, llCustomDateContainer,
          llEndOfMonthContainer, llEndOfTodayContainer, llNoDueDateContainer, llSelectDateContainer,
          llTomorrowContainer, rbEndOfMonth, rbEndOfToday, rbNoDueDate, rbSelectADate, rbTomorrow,
          tvEndOfMonthSubtext, tvEndOfTodaySubtext, tvSelectDateSubtext, tvSelectedDate, tvTitle,
          tvTomorrowSubtext);
    }
    // Runs only after a break. id still holds the ID of the failed lookup, and getResourceName
    // turns it into a package:type/name string, such as one ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
