/*
 * Binds the fragment_bluetooth_reader layout, whose root is a ScrollView holding seven required
 * views: a ConstraintLayout, an ImageView, two LinearLayouts, a RecyclerView and two TextViews.
 * inflate builds the tree from the layout and passes it to bind. bind finds each view by id in a
 * fixed order and constructs the binding only when all seven are present. A missing id stops the
 * lookups at once, and bind throws NullPointerException carrying that id's resource name.
 * References are final, so a freshly inflated tree needs a new binding.
 */
package com.lanvaria.ionicapp410897.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaria.ionicapp410897.R;

public final class FragmentBluetoothReaderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clSearchingContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAllReaderContainer;

  @NonNull
  public final LinearLayout llLastUsedContainer;

  /**
   * Bound as a bare RecyclerView; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvButtonTroubleshootTips;

  @NonNull
  public final TextView tvSearching;

  /**
   * Private so that only bind, after confirming every view exists, can create an instance; it
   * stores the seven references unchanged.
   */
  private FragmentBluetoothReaderBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clSearchingContainer, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAllReaderContainer, @NonNull LinearLayout llLastUsedContainer,
      @NonNull RecyclerView rv, @NonNull TextView tvButtonTroubleshootTips,
      @NonNull TextView tvSearching) {
    this.rootView = rootView;
    this.clSearchingContainer = clSearchingContainer;
    this.ivClose = ivClose;
    this.llAllReaderContainer = llAllReaderContainer;
    this.llLastUsedContainer = llLastUsedContainer;
    this.rv = rv;
    this.tvButtonTroubleshootTips = tvButtonTroubleshootTips;
    this.tvSearching = tvSearching;
  }

  /**
   * Returns the ScrollView root itself, typed concretely so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBluetoothReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluetoothReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params; attaching happens separately, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bluetooth_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, findChildViewById finds nothing, and the error names
   * clSearchingContainer, the first id tried.
   */
  @NonNull
  public static FragmentBluetoothReaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it still names exactly the view that
      // was missing.
      id = R.id.clSearchingContainer;
      ConstraintLayout clSearchingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSearchingContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAllReaderContainer;
      LinearLayout llAllReaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAllReaderContainer == null) {
        break missingId;
      }

      id = R.id.llLastUsedContainer;
      LinearLayout llLastUsedContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLastUsedContainer == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvButtonTroubleshootTips;
      TextView tvButtonTroubleshootTips = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTroubleshootTips == null) {
        break missingId;
      }

      id = R.id.tvSearching;
      TextView tvSearching = ViewBindings.findChildViewById(rootView, id);
      if (tvSearching == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the ScrollView cast then throws
      // ClassCastException if the root is a different type.
      return new FragmentBluetoothReaderBinding((ScrollView) rootView, clSearchingContainer, ivClose,
          llAllReaderContainer, llLastUsedContainer, rv, tvButtonTroubleshootTips, tvSearching);
    }
    // For example, a layout without rv produces "Missing required view with ID:
    // com.lanvaria.ionicapp410897:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
