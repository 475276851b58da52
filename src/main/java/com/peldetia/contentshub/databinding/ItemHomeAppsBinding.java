/*
 * Gives typed references to the eight child views of the item_home_apps layout plus its
 * LinearLayout root. An inflate overload builds the tree and hands its root to bind, which
 * resolves each child by id in a fixed order and stops at the first one that is absent. The
 * binding is built only after every lookup succeeds, so each public field refers to a view in that
 * one tree.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

public final class ItemHomeAppsBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnStartDownload;

  /**
   * Card around the app image, found as a descendant and separate from the root.
   */
  @NonNull
  public final CardView cvAppImage;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivIsLike;

  /**
   * A LinearLayout inside the root, not the root itself; it is found by the id
   * layout_cdv_app_item.
   */
  @NonNull
  public final LinearLayout layoutCdvAppItem;

  @NonNull
  public final TextView tvAppFavoriteRank;

  @NonNull
  public final TextView tvAppLikeUsers;

  @NonNull
  public final TextView tvAppTitle;

  /**
   * Private; bind is the only caller and checks each view before passing it in.
   */
  private ItemHomeAppsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnStartDownload, @NonNull CardView cvAppImage,
      @NonNull AppCompatImageView ivAppIcon, @NonNull AppCompatImageView ivIsLike,
      @NonNull LinearLayout layoutCdvAppItem, @NonNull TextView tvAppFavoriteRank,
      @NonNull TextView tvAppLikeUsers, @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.btnStartDownload = btnStartDownload;
    this.cvAppImage = cvAppImage;
    this.ivAppIcon = ivAppIcon;
    this.ivIsLike = ivIsLike;
    this.layoutCdvAppItem = layoutCdvAppItem;
    this.tvAppFavoriteRank = tvAppFavoriteRank;
    this.tvAppLikeUsers = tvAppLikeUsers;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without parent layout params and left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; the
    // parent is used only for the root's layout params.
    View root = inflater.inflate(R.layout.item_home_apps, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAppsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this order, so when several views are absent only the earliest one is named
      // in the error.
      id = R.id.btn_start_download;
      AppCompatButton btnStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDownload == null) {
        break missingId;
      }

      id = R.id.cv_app_image;
      CardView cvAppImage = ViewBindings.findChildViewById(rootView, id);
      if (cvAppImage == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_is_like;
      AppCompatImageView ivIsLike = ViewBindings.findChildViewById(rootView, id);
      if (ivIsLike == null) {
        break missingId;
      }

      // A child search below the root, so this id has to sit on a descendant, not on the root.
      id = R.id.layout_cdv_app_item;
      LinearLayout layoutCdvAppItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutCdvAppItem == null) {
        break missingId;
      }

      id = R.id.tv_app_favorite_rank;
      TextView tvAppFavoriteRank = ViewBindings.findChildViewById(rootView, id);
      if (tvAppFavoriteRank == null) {
        break missingId;
      }

      id = R.id.tv_app_like_users;
      TextView tvAppLikeUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLikeUsers == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      // The root cast comes last; if the root is not a LinearLayout it throws ClassCastException
      // after all lookups pass.
      return new ItemHomeAppsBinding((LinearLayout) rootView, btnStartDownload, cvAppImage,
          ivAppIcon, ivIsLike, layoutCdvAppItem, tvAppFavoriteRank, tvAppLikeUsers, tvAppTitle);
    }
    // For example, if only cv_app_image is absent, the message ends with
    // com.peldetia.contentshub:id/cv_app_image, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
