/*
 * Binds the VIP center layout: the Alipay and WeChat pay buttons, the back button and the plan
 * list. bind looks up the four views by id in turn and builds the binding around the root. Any
 * missing view throws a NullPointerException carrying the resource name of its id.
 */
package com.rallalio.costengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rallalio.costengineer.R;

public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aliPayTv;

  @NonNull
  public final TextView backImg;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView wxPayTv;

  private ActivityVipCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aliPayTv,
      @NonNull TextView backImg, @NonNull RecyclerView recycleView, @NonNull TextView wxPayTv) {
    this.rootView = rootView;
    this.aliPayTv = aliPayTv;
    this.backImg = backImg;
    this.recycleView = recycleView;
    this.wxPayTv = wxPayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false. The root is added to the
    // parent by hand only when asked, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id first, so after a break id still names the view whose lookup returned
    // null, and later views are not searched.
    missingId: {
      id = R.id.aliPayTv;
      TextView aliPayTv = rootView.findViewById(id);
      if (aliPayTv == null) {
        break missingId;
      }

      id = R.id.backImg;
      TextView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.wxPayTv;
      TextView wxPayTv = rootView.findViewById(id);
      if (wxPayTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws otherwise.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, aliPayTv, backImg,
          recycleView, wxPayTv);
    }
    // This line is reached only through a break, never after all four lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
