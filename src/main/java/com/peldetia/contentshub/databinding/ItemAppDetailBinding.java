/*
 * Binds the item_app_detail layout, whose root is a MaterialCardView, to fields for that card and
 * its one image view. The inflate methods expand the layout, attach it if asked, then call bind.
 * bind looks up the image child and throws, naming its id, if it is absent.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;
import com.google.android.material.card.MaterialCardView;

/**
 * cardviewAppItemDetail and rootView are set from the same object in bind, so both refer to the
 * one card.
 */
public final class ItemAppDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardviewAppItemDetail;

  @NonNull
  public final AppCompatImageView ivAppItemDetail;

  private ItemAppDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardviewAppItemDetail,
      @NonNull AppCompatImageView ivAppItemDetail) {
    this.rootView = rootView;
    this.cardviewAppItemDetail = cardviewAppItemDetail;
    this.ivAppItemDetail = ivAppItemDetail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to MaterialCardView before any lookup, so a root of another type throws
   * ClassCastException before a missing image could be reported.
   */
  @NonNull
  public static ItemAppDetailBinding bind(@NonNull View rootView) {
    // The root card itself is the card view binding.
    MaterialCardView cardviewAppItemDetail = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.iv_app_item_detail;
      // findChildViewById searches below the root, so the image must be a descendant of the card,
      // not the card itself.
      AppCompatImageView ivAppItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAppItemDetail == null) {
        break missingId;
      }

      return new ItemAppDetailBinding((MaterialCardView) rootView, cardviewAppItemDetail,
          ivAppItemDetail);
    }
    // Reached only through the break above, with id still holding the image id. The error message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
