/*
 * Wraps the home_type_item layout, whose root is a ConstraintLayout, and exposes its image and
 * titleTv views as fields so callers skip repeated lookups. Callers either inflate the layout
 * through inflate, which always ends in bind, or pass an already inflated view to bind directly.
 * bind looks up every child by id and only then builds the object, so a constructed binding always
 * holds all of its views.
 */
package com.rallalio.costengineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.costengineer.R;

public final class HomeTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleTv;

  private HomeTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.image = image;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and the call
    // returns this layout's own root rather than the parent. The parent is attached separately,
    // and only when asked.
    View root = inflater.inflate(R.layout.home_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, so a break leaves id set to the missing view.
    // For example, a layout without titleTv reports that id, not image.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new HomeTypeItemBinding((ConstraintLayout) rootView, image, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
