/*
 * Gives typed references to the seven child views of the item_apps layout plus its LinearLayout
 * root. Inflation hands the new root to bind, which finds every child by id in a fixed order and
 * throws on the first one that is absent. The object is built only after all lookups succeed, so a
 * returned binding never holds a null view.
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

public final class ItemAppsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnStartDownload;

  /**
   * Card found as a descendant of the root, not the root itself; it is a separate view from the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final CardView cardviewMember;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivIsLike;

  @NonNull
  public final TextView tvAppFavoriteRank;

  @NonNull
  public final TextView tvAppLikeUsers;

  @NonNull
  public final TextView tvAppTitle;

  /**
   * Private, so a binding can only come from bind, after each view has been checked.
   */
  private ItemAppsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnStartDownload,
      @NonNull CardView cardviewMember, @NonNull AppCompatImageView ivAppIcon,
      @NonNull AppCompatImageView ivIsLike, @NonNull TextView tvAppFavoriteRank,
      @NonNull TextView tvAppLikeUsers, @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.btnStartDownload = btnStartDownload;
    this.cardviewMember = cardviewMember;
    this.ivAppIcon = ivAppIcon;
    this.ivIsLike = ivIsLike;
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
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs; the
    // parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_apps, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records its id before the lookup, so when the block is left early, id names the
      // view that failed.
      id = R.id.btn_start_download;
      AppCompatButton btnStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDownload == null) {
        break missingId;
      }

      id = R.id.cardview_member;
      CardView cardviewMember = ViewBindings.findChildViewById(rootView, id);
      if (cardviewMember == null) {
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

      // The root cast follows all lookups; a non-LinearLayout root gives ClassCastException rather
      // than the missing-view message.
      return new ItemAppsBinding((LinearLayout) rootView, btnStartDownload, cardviewMember,
          ivAppIcon, ivIsLike, tvAppFavoriteRank, tvAppLikeUsers, tvAppTitle);
    }
    // For example, if only iv_is_like is absent, the lookups before it succeed and the message
    // ends with com.peldetia.contentshub:id/iv_is_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
