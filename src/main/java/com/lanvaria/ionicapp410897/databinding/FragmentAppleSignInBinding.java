/*
 * Binds the fragment_apple_sign_in layout: a FrameLayout root holding a MaterialButton, a
 * CircularProgressIndicator and a WebView, all required. inflate creates the tree and always
 * routes it through bind, which resolves the three ids in declaration order. When an id is absent,
 * bind throws NullPointerException naming the first missing one. The binding only holds references
 * and sets no listeners, URLs or visibility itself.
 */
package com.lanvaria.ionicapp410897.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lanvaria.ionicapp410897.R;

public final class FragmentAppleSignInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btAppleSignInClose;

  @NonNull
  public final CircularProgressIndicator pbAppleSignIn;

  @NonNull
  public final WebView webViewAppleSignIn;

  /**
   * Stores the three views without checks; bind is its only caller and has already confirmed that
   * each view is non-null.
   */
  private FragmentAppleSignInBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btAppleSignInClose,
      @NonNull CircularProgressIndicator pbAppleSignIn, @NonNull WebView webViewAppleSignIn) {
    this.rootView = rootView;
    this.btAppleSignInClose = btAppleSignInClose;
    this.pbAppleSignIn = pbAppleSignIn;
    this.webViewAppleSignIn = webViewAppleSignIn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppleSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppleSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the root's layout params match that container; attachToParent true
    // with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.fragment_apple_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppleSignInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run button, indicator, then WebView; if several are missing, the earliest in this
      // order is the one named in the error.
      id = R.id.btAppleSignInClose;
      MaterialButton btAppleSignInClose = ViewBindings.findChildViewById(rootView, id);
      if (btAppleSignInClose == null) {
        break missingId;
      }

      id = R.id.pbAppleSignIn;
      CircularProgressIndicator pbAppleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (pbAppleSignIn == null) {
        break missingId;
      }

      id = R.id.webViewAppleSignIn;
      WebView webViewAppleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (webViewAppleSignIn == null) {
        break missingId;
      }

      // The FrameLayout cast is the only root-type check and runs after all three views are found.
      return new FragmentAppleSignInBinding((FrameLayout) rootView, btAppleSignInClose,
          pbAppleSignIn, webViewAppleSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
