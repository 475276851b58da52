/*
 * Binds the views of the layout_standby_sub_app_list layout to typed fields: ten CardView and ten
 * AppCompatImageView fields named Top1 to Top10, plus the ConstraintLayout root. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or hand an
 * already-inflated view straight to bind. bind resolves all twenty children by resource ID and
 * calls the private constructor only once every lookup has succeeded, so an instance never holds a
 * null view. If a layout change drops one of these IDs or changes its view type, bind throws
 * instead of returning a partial binding.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once.
 */
public final class LayoutStandbySubAppListBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is the same object as layoutFrameFavoriteApps.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Card and image fields pair up by the rank number in their names; declaration and argument
   * order put 10 before 1, so the positional constructor arguments must keep that exact order.
   */
  @NonNull
  public final CardView cdvFavoriteTop10App;

  @NonNull
  public final CardView cdvFavoriteTop1App;

  @NonNull
  public final CardView cdvFavoriteTop2App;

  @NonNull
  public final CardView cdvFavoriteTop3App;

  @NonNull
  public final CardView cdvFavoriteTop4App;

  @NonNull
  public final CardView cdvFavoriteTop5App;

  @NonNull
  public final CardView cdvFavoriteTop6App;

  @NonNull
  public final CardView cdvFavoriteTop7App;

  @NonNull
  public final CardView cdvFavoriteTop8App;

  @NonNull
  public final CardView cdvFavoriteTop9App;

  @NonNull
  public final AppCompatImageView ivFavoriteTop10App;

  @NonNull
  public final AppCompatImageView ivFavoriteTop1App;

  @NonNull
  public final AppCompatImageView ivFavoriteTop2App;

  @NonNull
  public final AppCompatImageView ivFavoriteTop3App;

  @NonNull
  public final AppCompatImageView ivFavoriteTop4App;

  @NonNull
  public final AppCompatImageView ivFavoriteTop5App;

  @NonNull
  public final AppCompatImageView ivFavoriteTop6App;

  @NonNull
  public final AppCompatImageView ivFavoriteTop7App;

  @NonNull
  public final AppCompatImageView ivFavoriteTop8App;

  @NonNull
  public final AppCompatImageView ivFavoriteTop9App;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout layoutFrameFavoriteApps;

  /**
   * Takes every view positionally, and most arguments share a type, so a swapped pair would still
   * compile; only bind calls it, after checking each lookup is non-null.
   */
  private LayoutStandbySubAppListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdvFavoriteTop10App, @NonNull CardView cdvFavoriteTop1App,
      @NonNull CardView cdvFavoriteTop2App, @NonNull CardView cdvFavoriteTop3App,
      @NonNull CardView cdvFavoriteTop4App, @NonNull CardView cdvFavoriteTop5App,
      @NonNull CardView cdvFavoriteTop6App, @NonNull CardView cdvFavoriteTop7App,
      @NonNull CardView cdvFavoriteTop8App, @NonNull CardView cdvFavoriteTop9App,
      @NonNull AppCompatImageView ivFavoriteTop10App, @NonNull AppCompatImageView ivFavoriteTop1App,
      @NonNull AppCompatImageView ivFavoriteTop2App, @NonNull AppCompatImageView ivFavoriteTop3App,
      @NonNull AppCompatImageView ivFavoriteTop4App, @NonNull AppCompatImageView ivFavoriteTop5App,
      @NonNull AppCompatImageView ivFavoriteTop6App, @NonNull AppCompatImageView ivFavoriteTop7App,
      @NonNull AppCompatImageView ivFavoriteTop8App, @NonNull AppCompatImageView ivFavoriteTop9App,
      @NonNull ConstraintLayout layoutFrameFavoriteApps) {
    this.rootView = rootView;
    this.cdvFavoriteTop10App = cdvFavoriteTop10App;
    this.cdvFavoriteTop1App = cdvFavoriteTop1App;
    this.cdvFavoriteTop2App = cdvFavoriteTop2App;
    this.cdvFavoriteTop3App = cdvFavoriteTop3App;
    this.cdvFavoriteTop4App = cdvFavoriteTop4App;
    this.cdvFavoriteTop5App = cdvFavoriteTop5App;
    this.cdvFavoriteTop6App = cdvFavoriteTop6App;
    this.cdvFavoriteTop7App = cdvFavoriteTop7App;
    this.cdvFavoriteTop8App = cdvFavoriteTop8App;
    this.cdvFavoriteTop9App = cdvFavoriteTop9App;
    this.ivFavoriteTop10App = ivFavoriteTop10App;
    this.ivFavoriteTop1App = ivFavoriteTop1App;
    this.ivFavoriteTop2App = ivFavoriteTop2App;
    this.ivFavoriteTop3App = ivFavoriteTop3App;
    this.ivFavoriteTop4App = ivFavoriteTop4App;
    this.ivFavoriteTop5App = ivFavoriteTop5App;
    this.ivFavoriteTop6App = ivFavoriteTop6App;
    this.ivFavoriteTop7App = ivFavoriteTop7App;
    this.ivFavoriteTop8App = ivFavoriteTop8App;
    this.ivFavoriteTop9App = ivFavoriteTop9App;
    this.layoutFrameFavoriteApps = layoutFrameFavoriteApps;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a parent and is not attached anywhere, so
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutStandbySubAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandbySubAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but attach is always false, so the root gets the
    // parent's layout params while attaching happens, if at all, through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.layout_standby_sub_app_list, parent, false);
    // attachToParent true therefore needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, on the freshly inflated root.
    return bind(root);
  }

  @NonNull
  public static LayoutStandbySubAppListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw with id still holding the ID that was not found.
    missingId: {
      id = R.id.cdv_favorite_top_10_app;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      CardView cdvFavoriteTop10App = ViewBindings.findChildViewById(rootView, id);
      if (cdvFavoriteTop10App == null) {
        break missingId;
      }

      id = R.id.cdv_favorite_top_1_app;
      CardView cdvFavoriteTop1App = ViewBindings.findChildViewById(rootView, id);
      if (cdvFavoriteTop1App == null) {
        break missingId;
      }

      id = R.id.cdv_favorite_top_2_app;
      CardView cdvFavoriteTop2App = ViewBindings.findChildViewById(rootView, id);
      if (cdvFavoriteTop2App == null) {
        break missingId;
      }

      id = R.id.cdv_favorite_top_3_app;
      CardView cdvFavoriteTop3App = ViewBindings.findChildViewById(rootView, id);
      if (cdvFavoriteTop3App == null) {
        break missingId;
      }

      id = R.id.cdv_favorite_top_4_app;
      CardView cdvFavoriteTop4App = ViewBindings.findChildViewById(rootView, id);
      if (cdvFavoriteTop4App == null) {
        break missingId;
      }

      id = R.id.cdv_favorite_top_5_app;
      CardView cdvFavoriteTop5App = ViewBindings.findChildViewById(rootView, id);
      if (cdvFavoriteTop5App == null) {
        break missingId;
      }

      id = R.id.cdv_favorite_top_6_app;
      CardView cdvFavoriteTop6App = ViewBindings.findChildViewById(rootView, id);
      if (cdvFavoriteTop6App == null) {
        break missingId;
      }

      id = R.id.cdv_favorite_top_7_app;
      CardView cdvFavoriteTop7App = ViewBindings.findChildViewById(rootView, id);
      if (cdvFavoriteTop7App == null) {
        break missingId;
      }

      id = R.id.cdv_favorite_top_8_app;
      CardView cdvFavoriteTop8App = ViewBindings.findChildViewById(rootView, id);
      if (cdvFavoriteTop8App == null) {
        break missingId;
      }

      id = R.id.cdv_favorite_top_9_app;
      CardView cdvFavoriteTop9App = ViewBindings.findChildViewById(rootView, id);
      if (cdvFavoriteTop9App == null) {
        break missingId;
      }

      // The images are checked only after all ten cards, so when a card and an image are both
      // absent, the card's ID is the one reported.
      id = R.id.iv_favorite_top_10_app;
      AppCompatImageView ivFavoriteTop10App = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteTop10App == null) {
        break missingId;
      }

      id = R.id.iv_favorite_top_1_app;
      AppCompatImageView ivFavoriteTop1App = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteTop1App == null) {
        break missingId;
      }

      id = R.id.iv_favorite_top_2_app;
      AppCompatImageView ivFavoriteTop2App = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteTop2App == null) {
        break missingId;
      }

      id = R.id.iv_favorite_top_3_app;
      AppCompatImageView ivFavoriteTop3App = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteTop3App == null) {
        break missingId;
      }

      id = R.id.iv_favorite_top_4_app;
      AppCompatImageView ivFavoriteTop4App = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteTop4App == null) {
        break missingId;
      }

      id = R.id.iv_favorite_top_5_app;
      AppCompatImageView ivFavoriteTop5App = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteTop5App == null) {
        break missingId;
      }

      id = R.id.iv_favorite_top_6_app;
      AppCompatImageView ivFavoriteTop6App = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteTop6App == null) {
        break missingId;
      }

      id = R.id.iv_favorite_top_7_app;
      AppCompatImageView ivFavoriteTop7App = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteTop7App == null) {
        break missingId;
      }

      id = R.id.iv_favorite_top_8_app;
      AppCompatImageView ivFavoriteTop8App = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteTop8App == null) {
        break missingId;
      }

      id = R.id.iv_favorite_top_9_app;
      AppCompatImageView ivFavoriteTop9App = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteTop9App == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, not with the missing-ID error.
      ConstraintLayout layoutFrameFavoriteApps = (ConstraintLayout) rootView;

      return new LayoutStandbySubAppListBinding((ConstraintLayout) rootView, cdvFavoriteTop10App,
          cdvFavoriteTop1App, cdvFavoriteTop2App, cdvFavoriteTop3App, cdvFavoriteTop4App,
          cdvFavoriteTop5App, cdvFavoriteTop6App, cdvFavoriteTop7App, cdvFavoriteTop8App,
          cdvFavoriteTop9App, ivFavoriteTop10App, ivFavoriteTop1App, ivFavoriteTop2App,
          ivFavoriteTop3App, ivFavoriteTop4App, ivFavoriteTop5App, ivFavoriteTop6App,
          ivFavoriteTop7App, ivFavoriteTop8App, ivFavoriteTop9App, layoutFrameFavoriteApps);
    }
    // Example: order is 10, 1, 2, 3, so if the first three lookups succeed and
    // cdv_favorite_top_3_app is absent, id holds that ID here and getResourceName turns it into
    // its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
