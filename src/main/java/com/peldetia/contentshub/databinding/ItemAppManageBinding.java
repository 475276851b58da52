/*
 * Gives typed references to the ten child views of the item_app_manage layout plus its root, so
 * callers don't have to look them up themselves. Either inflate overload builds the layout and
 * passes the new root to bind. bind resolves every required child by id, stops at the first one
 * that is missing, and only when all are found builds the instance through the private
 * constructor. The references are final and set once, so a binding stays tied to the view tree it
 * was built from; another tree needs its own bind call.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;
import com.peldetia.contentshub.ui.view.ratingbar.SimpleRatingBar;

public final class ItemAppManageBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot with the narrower LinearLayout type
   * instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRemoveApp;

  @NonNull
  public final AppCompatImageView ivAppMangeImageview;

  @NonNull
  public final LinearLayoutCompat layoutAppUserRank;

  @NonNull
  public final LinearLayout layoutBtnRemoveApp;

  /**
   * Rating view from the app's own ratingbar package; it is looked up and cast like the stock
   * widgets, so rt_rating_bar must be declared as this exact class or the cast fails.
   */
  @NonNull
  public final SimpleRatingBar rtRatingBar;

  @NonNull
  public final AppCompatTextView tvAppCategory;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvCardioAppSurveyDesc;

  @NonNull
  public final AppCompatTextView tvLblCardioUserRank;

  @NonNull
  public final AppCompatTextView tvNumberCardioUserRank;

  /**
   * Only bind calls this, and bind passes each argument only after checking it is non-null, so
   * every public field holds a view.
   */
  private ItemAppManageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnRemoveApp,
      @NonNull AppCompatImageView ivAppMangeImageview,
      @NonNull LinearLayoutCompat layoutAppUserRank, @NonNull LinearLayout layoutBtnRemoveApp,
      @NonNull SimpleRatingBar rtRatingBar, @NonNull AppCompatTextView tvAppCategory,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvCardioAppSurveyDesc,
      @NonNull AppCompatTextView tvLblCardioUserRank,
      @NonNull AppCompatTextView tvNumberCardioUserRank) {
    this.rootView = rootView;
    this.btnRemoveApp = btnRemoveApp;
    this.ivAppMangeImageview = ivAppMangeImageview;
    this.layoutAppUserRank = layoutAppUserRank;
    this.layoutBtnRemoveApp = layoutBtnRemoveApp;
    this.rtRatingBar = rtRatingBar;
    this.tvAppCategory = tvAppCategory;
    this.tvAppName = tvAppName;
    this.tvCardioAppSurveyDesc = tvCardioAppSurveyDesc;
    this.tvLblCardioUserRank = tvLblCardioUserRank;
    this.tvNumberCardioUserRank = tvNumberCardioUserRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no layout params and nothing is
    // attached, so the caller has to add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params; attachToRoot
    // is false so the inflater returns the layout root rather than the parent, and attaching is
    // left to the branch below.
    View root = inflater.inflate(R.layout.item_app_manage, parent, false);
    // Asking for attachment with a null parent fails at addView, so a caller that passes true must
    // also supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several views are absent only the first in this order
      // is reported.
      id = R.id.btn_remove_app;
      AppCompatButton btnRemoveApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveApp == null) {
        break missingId;
      }

      id = R.id.iv_app_mange_imageview;
      AppCompatImageView ivAppMangeImageview = ViewBindings.findChildViewById(rootView, id);
      if (ivAppMangeImageview == null) {
        break missingId;
      }

      id = R.id.layout_app_user_rank;
      LinearLayoutCompat layoutAppUserRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppUserRank == null) {
        break missingId;
      }

      id = R.id.layout_btn_remove_app;
      LinearLayout layoutBtnRemoveApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnRemoveApp == null) {
        break missingId;
      }

      id = R.id.rt_rating_bar;
      SimpleRatingBar rtRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rtRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_app_category;
      AppCompatTextView tvAppCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCategory == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_cardio_app_survey_desc;
      AppCompatTextView tvCardioAppSurveyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardioAppSurveyDesc == null) {
        break missingId;
      }

      id = R.id.tv_lbl_cardio_user_rank;
      AppCompatTextView tvLblCardioUserRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCardioUserRank == null) {
        break missingId;
      }

      id = R.id.tv_number_cardio_user_rank;
      AppCompatTextView tvNumberCardioUserRank = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCardioUserRank == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new ItemAppManageBinding((LinearLayout) rootView, btnRemoveApp, ivAppMangeImageview,
          layoutAppUserRank, layoutBtnRemoveApp, rtRatingBar, tvAppCategory, tvAppName,
          tvCardioAppSurveyDesc, tvLblCardioUserRank, tvNumberCardioUserRank);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // an integer: if only tv_app_name is absent, the message ends with
    // com.peldetia.contentshub:id/tv_app_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
