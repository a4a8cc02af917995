/*
 * Holds typed references to the accept button and the web view of the terms-of-service layout.
 * Both inflate overloads end in the three-argument inflate. That overload inflates without
 * attaching, adds the root to the parent only when asked, and passes the root to bind. bind looks
 * up each required child by id, then either builds the binding or throws with the resource name of
 * the first id that was not found.
 */
package com.lanvaria.ionicapp410897.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanvaria.ionicapp410897.R;

/**
 * Creates, inflates, and binds instances of {@link FragmentTermsOfServiceBinding} instances.
 * The root is typed as View, so any root element of fragment_terms_of_service binds.
 */
public final class FragmentTermsOfServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was inflated or passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton bAcceptTos;

  @NonNull
  public final WebView wvTos;

  private FragmentTermsOfServiceBinding(@NonNull View rootView, @NonNull MaterialButton bAcceptTos,
      @NonNull WebView wvTos) {
    this.rootView = rootView;
    this.bAcceptTos = bAcceptTos;
    this.wvTos = wvTos;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params are not resolved against a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the root rather than the parent. When
    // attachToParent is true, the root is added below instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_terms_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsOfServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path, with id still
    // holding the view that was missing. Reaching the return means both views were found.
    missingId: {
      id = R.id.bAcceptTos;
      MaterialButton bAcceptTos = ViewBindings.findChildViewById(rootView, id);
      if (bAcceptTos == null) {
        break missingId;
      }

      id = R.id.wvTos;
      WebView wvTos = ViewBindings.findChildViewById(rootView, id);
      if (wvTos == null) {
        break missingId;
      }

      return new FragmentTermsOfServiceBinding(rootView, bAcceptTos, wvTos);
    }
    // Example: if bAcceptTos is found but wvTos is not, id holds R.id.wvTos and the message ends
    // with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
