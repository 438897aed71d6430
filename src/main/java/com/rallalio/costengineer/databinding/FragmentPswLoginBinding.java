/*
 * Turns the fragment_psw_login layout into a typed holder of its root ConstraintLayout and nine
 * child views: two ConstraintLayouts, three TextViews, three ImageViews and a LinearLayout.
 * inflate builds the tree and hands it to bind. bind looks up every id and returns a holder only
 * when all nine were found.
 */
package com.rallalio.costengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.costengineer.R;

public final class FragmentPswLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout getCodeLayout;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final ImageView phoneIconImg;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final LinearLayout userAgreementLayout;

  @NonNull
  public final ImageView yzmIcon;

  @NonNull
  public final TextView yzmLoginTv;

  /**
   * Private; bind is the only caller, and it passes views that have all passed their null checks.
   */
  private FragmentPswLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout getCodeLayout, @NonNull TextView getCodeTv,
      @NonNull ImageView imgIcon, @NonNull TextView loginTv, @NonNull ImageView phoneIconImg,
      @NonNull ConstraintLayout phoneLayout, @NonNull LinearLayout userAgreementLayout,
      @NonNull ImageView yzmIcon, @NonNull TextView yzmLoginTv) {
    this.rootView = rootView;
    this.getCodeLayout = getCodeLayout;
    this.getCodeTv = getCodeTv;
    this.imgIcon = imgIcon;
    this.loginTv = loginTv;
    this.phoneIconImg = phoneIconImg;
    this.phoneLayout = phoneLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.yzmIcon = yzmIcon;
    this.yzmLoginTv = yzmLoginTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPswLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPswLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root itself, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_psw_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPswLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this block skips the constructor and lands on the error path, with
    // id naming the failed lookup.
    missingId: {
      id = R.id.getCodeLayout;
      ConstraintLayout getCodeLayout = rootView.findViewById(id);
      if (getCodeLayout == null) {
        break missingId;
      }

      id = R.id.getCodeTv;
      TextView getCodeTv = rootView.findViewById(id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.loginTv;
      TextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.phoneIconImg;
      ImageView phoneIconImg = rootView.findViewById(id);
      if (phoneIconImg == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ConstraintLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.userAgreementLayout;
      LinearLayout userAgreementLayout = rootView.findViewById(id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = R.id.yzmIcon;
      ImageView yzmIcon = rootView.findViewById(id);
      if (yzmIcon == null) {
        break missingId;
      }

      id = R.id.yzmLoginTv;
      // This is the last lookup, so a layout missing only yzmLoginTv still runs all eight earlier
      // lookups before failing.
      TextView yzmLoginTv = rootView.findViewById(id);
      if (yzmLoginTv == null) {
        break missingId;
      }

      return new FragmentPswLoginBinding((ConstraintLayout) rootView, getCodeLayout, getCodeTv,
          imgIcon, loginTv, phoneIconImg, phoneLayout, userAgreementLayout, yzmIcon, yzmLoginTv);
    }
    // Builds the message from the resource name of the id that failed, for example one ending in
    // id/getCodeTv.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception instead of a null return means no caller ever holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
