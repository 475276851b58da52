/*
 * Gives typed references to the eight child views of the item_favorite_apps layout plus its
 * LinearLayout root; the set of views matches ItemHomeAppsBinding but comes from a different
 * layout file. An inflate overload builds the tree and passes its root to bind, which looks up
 * every child by id in a fixed order and stops at the first one that is absent. The binding exists
 * only once every lookup has produced a view, so its public fields are never null.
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

public final class ItemFavoriteAppsBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnStartDownload;

  /**
   * Card holding the app image; it is a descendant of the root, not the root.
   */
  @NonNull
  public final CardView cvAppImage;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivIsLike;

  /**
   * Inner LinearLayout distinct from the root; both are LinearLayouts, but this one is found by
   * the id layout_cdv_app_item.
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
   * Reached only from bind, so every argument has already been checked.
   */
  private ItemFavoriteAppsBinding(@NonNull LinearLayout rootView,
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
  public static ItemFavoriteAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs, and
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_favorite_apps, parent, false);
    // When true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteAppsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup, so an early exit leaves it naming the first absent
      // view.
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

      // The lookup searches below the root, so this id must belong to a child rather than to the
      // root.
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

      // All children are found before the root is cast; a root of another type throws
      // ClassCastException here.
      return new ItemFavoriteAppsBinding((LinearLayout) rootView, btnStartDownload, cvAppImage,
          ivAppIcon, ivIsLike, layoutCdvAppItem, tvAppFavoriteRank, tvAppLikeUsers, tvAppTitle);
    }
    // If only tv_app_title is absent, all seven earlier lookups succeed and the message ends with
    // com.peldetia.contentshub:id/tv_app_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
