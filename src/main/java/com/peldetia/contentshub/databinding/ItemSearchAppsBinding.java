/*
 * Gives typed references to the views of the item_search_apps layout, whose root is a CardView.
 * bind fills one of the seven public fields, cardviewQueryApp, from the root itself rather than
 * from a child lookup. The other six are found by id in a fixed order, and the first absent one
 * ends bind with an exception. The inflate overloads build the tree and delegate to bind, so every
 * route to a binding passes the same checks.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

public final class ItemSearchAppsBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnClose;

  /**
   * A CardView nested inside the root card, distinct from both rootView and cardviewQueryApp.
   */
  @NonNull
  public final CardView cardAppGraphic;

  /**
   * Refers to the same object as rootView, since bind passes the root for both parameters.
   */
  @NonNull
  public final CardView cardviewQueryApp;

  @NonNull
  public final AppCompatImageView ivAppFavorite;

  @NonNull
  public final AppCompatImageView ivCardAppGraphic;

  @NonNull
  public final LinearLayout layoutSearchApp;

  @NonNull
  public final AppCompatTextView tvCardAppName;

  private ItemSearchAppsBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnClose,
      @NonNull CardView cardAppGraphic, @NonNull CardView cardviewQueryApp,
      @NonNull AppCompatImageView ivAppFavorite, @NonNull AppCompatImageView ivCardAppGraphic,
      @NonNull LinearLayout layoutSearchApp, @NonNull AppCompatTextView tvCardAppName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardAppGraphic = cardAppGraphic;
    this.cardviewQueryApp = cardviewQueryApp;
    this.ivAppFavorite = ivAppFavorite;
    this.ivCardAppGraphic = ivCardAppGraphic;
    this.layoutSearchApp = layoutSearchApp;
    this.tvCardAppName = tvCardAppName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which the cast in bind relies
    // on.
    View root = inflater.inflate(R.layout.item_search_apps, parent, false);
    // A null parent with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAppsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.card_app_graphic;
      CardView cardAppGraphic = ViewBindings.findChildViewById(rootView, id);
      if (cardAppGraphic == null) {
        break missingId;
      }

      // The root is taken directly by a cast instead of a child lookup, so it has no missing-view
      // check; a root that is not a CardView throws ClassCastException here, before the remaining
      // lookups run.
      CardView cardviewQueryApp = (CardView) rootView;

      id = R.id.iv_app_favorite;
      AppCompatImageView ivAppFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivAppFavorite == null) {
        break missingId;
      }

      id = R.id.iv_card_app_graphic;
      AppCompatImageView ivCardAppGraphic = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAppGraphic == null) {
        break missingId;
      }

      // The inner LinearLayout is found below the root card, not as the root.
      id = R.id.layout_search_app;
      LinearLayout layoutSearchApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchApp == null) {
        break missingId;
      }

      id = R.id.tv_card_app_name;
      AppCompatTextView tvCardAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAppName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cardviewQueryApp, so both fields refer to one
      // view.
      return new ItemSearchAppsBinding((CardView) rootView, btnClose, cardAppGraphic,
          cardviewQueryApp, ivAppFavorite, ivCardAppGraphic, layoutSearchApp, tvCardAppName);
    }
    // For example, if only btn_close is absent, bind exits before any other lookup and the message
    // ends with com.peldetia.contentshub:id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
