/*
 * Binds the views of the standby layout to typed fields so callers can reach them without repeated
 * lookups. Either inflate overload inflates the layout and hands its root to bind. bind casts the
 * root to FrameLayout, looks up every other view by ID and passes them all to the private
 * constructor. Views marked @Nullable may be absent and are stored as null. Each @NonNull child
 * that is looked up by ID is checked, and the first one missing stops binding with a
 * NullPointerException naming its ID.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

/**
 * A view binding class for the layout file {@link R.layout#activity_standby}, with no data binding
 * expressions, but with ID-based and tag-based view references.
 *
 * <p>Using view binding is preferred over {@link android.app.Activity#findViewById} calls, which
 * are more error-prone when you remove or rename views in the layout. If you use view binding, the
 * build fails and indicates any place you reference a view that's changed. Binding classes are
 * generated with the same name as each XML file by converting the file name to Pascal case and
 * adding the word "Binding". For example, {@code result_profile.xml} becomes {@code
 * ResultProfileBinding}.
 *
 * <p>For more information on view binding, see
 * <a href="https://developer.android.com/topic/libraries/view-binding">the view binding
 * documentation</a>.
 */
@SuppressWarnings("ALL")
public final class ActivityStandbyBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind also stores the same object in container, so both
   * fields refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @Nullable
  public final AppCompatButton btnGoogleLogin;

  /**
   * The ten favorite cards carry the numbers 1 to 10 in their IDs, and each may be null
   * independently of the others. The fields are ordered by name, so 10 comes before 1.
   */
  @Nullable
  public final CardView cdvFavoriteTop10App;

  @Nullable
  public final CardView cdvFavoriteTop1App;

  @Nullable
  public final CardView cdvFavoriteTop2App;

  @Nullable
  public final CardView cdvFavoriteTop3App;

  @Nullable
  public final CardView cdvFavoriteTop4App;

  @Nullable
  public final CardView cdvFavoriteTop5App;

  @Nullable
  public final CardView cdvFavoriteTop6App;

  @Nullable
  public final CardView cdvFavoriteTop7App;

  @Nullable
  public final CardView cdvFavoriteTop8App;

  @Nullable
  public final CardView cdvFavoriteTop9App;

  /**
   * Not looked up by ID, because bind stores the root itself here, so this field is non-null
   * whenever bind returns.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivCardioDescTexts;

  @NonNull
  public final ImageView ivController;

  /**
   * Optional image views numbered like the cdvFavoriteTop cards. Each is looked up on its own, so
   * an image can be present while the card with the same number is null.
   */
  @Nullable
  public final AppCompatImageView ivFavoriteTop10App;

  @Nullable
  public final AppCompatImageView ivFavoriteTop1App;

  @Nullable
  public final AppCompatImageView ivFavoriteTop2App;

  @Nullable
  public final AppCompatImageView ivFavoriteTop3App;

  @Nullable
  public final AppCompatImageView ivFavoriteTop4App;

  @Nullable
  public final AppCompatImageView ivFavoriteTop5App;

  @Nullable
  public final AppCompatImageView ivFavoriteTop6App;

  @Nullable
  public final AppCompatImageView ivFavoriteTop7App;

  @Nullable
  public final AppCompatImageView ivFavoriteTop8App;

  @Nullable
  public final AppCompatImageView ivFavoriteTop9App;

  @NonNull
  public final ImageView ivPedal;

  @NonNull
  public final AppCompatImageView ivQrCodeView;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final ImageView ivSignalServer;

  @Nullable
  public final ConstraintLayout layoutFrameFavoriteApps;

  @NonNull
  public final LinearLayout layoutLeft;

  /**
   * Typed only as View, so callers get plain View methods unless they cast. The same goes for the
   * two status views and rootStandby below.
   */
  @NonNull
  public final View layoutRight;

  @NonNull
  public final View leftLayoutTopStatus;

  @NonNull
  public final View rightLayoutTopStatus;

  @NonNull
  public final View rootStandby;

  /**
   * Private, so bind is the only way to build an instance. It stores the references as given and
   * does no checks of its own, relying on bind to have verified the required views.
   */
  private ActivityStandbyBinding(@NonNull FrameLayout rootView,
      @Nullable AppCompatButton btnGoogleLogin, @Nullable CardView cdvFavoriteTop10App,
      @Nullable CardView cdvFavoriteTop1App, @Nullable CardView cdvFavoriteTop2App,
      @Nullable CardView cdvFavoriteTop3App, @Nullable CardView cdvFavoriteTop4App,
      @Nullable CardView cdvFavoriteTop5App, @Nullable CardView cdvFavoriteTop6App,
      @Nullable CardView cdvFavoriteTop7App, @Nullable CardView cdvFavoriteTop8App,
      @Nullable CardView cdvFavoriteTop9App, @NonNull FrameLayout container,
      @NonNull AppCompatImageView ivCardioDescTexts, @NonNull ImageView ivController,
      @Nullable AppCompatImageView ivFavoriteTop10App,
      @Nullable AppCompatImageView ivFavoriteTop1App,
      @Nullable AppCompatImageView ivFavoriteTop2App,
      @Nullable AppCompatImageView ivFavoriteTop3App,
      @Nullable AppCompatImageView ivFavoriteTop4App,
      @Nullable AppCompatImageView ivFavoriteTop5App,
      @Nullable AppCompatImageView ivFavoriteTop6App,
      @Nullable AppCompatImageView ivFavoriteTop7App,
      @Nullable AppCompatImageView ivFavoriteTop8App,
      @Nullable AppCompatImageView ivFavoriteTop9App, @NonNull ImageView ivPedal,
      @NonNull AppCompatImageView ivQrCodeView, @NonNull AppCompatImageView ivSetting,
      @NonNull ImageView ivSignalServer, @Nullable ConstraintLayout layoutFrameFavoriteApps,
      @NonNull LinearLayout layoutLeft, @NonNull View layoutRight,
      @NonNull View leftLayoutTopStatus, @NonNull View rightLayoutTopStatus,
      @NonNull View rootStandby) {
    // Each field is final and assigned only here, so an instance keeps the views found at bind
    // time for its whole life.
    this.rootView = rootView;
    this.btnGoogleLogin = btnGoogleLogin;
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
    this.container = container;
    this.ivCardioDescTexts = ivCardioDescTexts;
    this.ivController = ivController;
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
    this.ivPedal = ivPedal;
    this.ivQrCodeView = ivQrCodeView;
    this.ivSetting = ivSetting;
    this.ivSignalServer = ivSignalServer;
    this.layoutFrameFavoriteApps = layoutFrameFavoriteApps;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.leftLayoutTopStatus = leftLayoutTopStatus;
    this.rightLayoutTopStatus = rightLayoutTopStatus;
    this.rootStandby = rootStandby;
  }

  /**
   * Meets the ViewBinding contract with the narrower FrameLayout return type, so callers can use
   * FrameLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandbyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the returned root to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but always false for attaching, so it can build layout params
    // suited to the parent while the attach step is left to the branch below.
    View root = inflater.inflate(R.layout.activity_standby, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException,
    // so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a required view is missing the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated hierarchy, not only one from inflate. A root that is not a
   * FrameLayout makes the cast to container throw ClassCastException.
   */
  @NonNull
  public static ActivityStandbyBinding bind(@NonNull View rootView) {
    // Views that exist only in some layout variants are optional; the rest must be present.
    int id;
    // The labeled block lets each required lookup jump past the return to the throw below. id
    // holds the ID of the last required lookup tried, which is the one that failed.
    missingId: {
      // findChildViewById returns null when no view under rootView has this ID. Its result is
      // assigned to the declared type with no check, so a view of another class carrying this ID
      // would throw ClassCastException here.
      AppCompatButton btnGoogleLogin = ViewBindings.findChildViewById(rootView, R.id.btn_google_login);

      CardView cdvFavoriteTop10App = ViewBindings.findChildViewById(rootView, R.id.cdv_favorite_top_10_app);

      CardView cdvFavoriteTop1App = ViewBindings.findChildViewById(rootView, R.id.cdv_favorite_top_1_app);

      CardView cdvFavoriteTop2App = ViewBindings.findChildViewById(rootView, R.id.cdv_favorite_top_2_app);

      CardView cdvFavoriteTop3App = ViewBindings.findChildViewById(rootView, R.id.cdv_favorite_top_3_app);

      CardView cdvFavoriteTop4App = ViewBindings.findChildViewById(rootView, R.id.cdv_favorite_top_4_app);

      CardView cdvFavoriteTop5App = ViewBindings.findChildViewById(rootView, R.id.cdv_favorite_top_5_app);

      CardView cdvFavoriteTop6App = ViewBindings.findChildViewById(rootView, R.id.cdv_favorite_top_6_app);

      CardView cdvFavoriteTop7App = ViewBindings.findChildViewById(rootView, R.id.cdv_favorite_top_7_app);

      CardView cdvFavoriteTop8App = ViewBindings.findChildViewById(rootView, R.id.cdv_favorite_top_8_app);

      CardView cdvFavoriteTop9App = ViewBindings.findChildViewById(rootView, R.id.cdv_favorite_top_9_app);

      // The root doubles as the container view, so no lookup is done and this view cannot be
      // reported missing.
      FrameLayout container = (FrameLayout) rootView;

      // First required lookup, so id is assigned before any break can happen and always names a
      // real ID when the throw runs.
      id = R.id.iv_cardio_desc_texts;
      AppCompatImageView ivCardioDescTexts = ViewBindings.findChildViewById(rootView, id);
      if (ivCardioDescTexts == null) {
        break missingId;
      }

      id = R.id.iv_controller;
      ImageView ivController = ViewBindings.findChildViewById(rootView, id);
      if (ivController == null) {
        break missingId;
      }

      // Optional lookups leave id untouched, so they never change which ID an error reports.
      AppCompatImageView ivFavoriteTop10App = ViewBindings.findChildViewById(rootView, R.id.iv_favorite_top_10_app);

      AppCompatImageView ivFavoriteTop1App = ViewBindings.findChildViewById(rootView, R.id.iv_favorite_top_1_app);

      AppCompatImageView ivFavoriteTop2App = ViewBindings.findChildViewById(rootView, R.id.iv_favorite_top_2_app);

      AppCompatImageView ivFavoriteTop3App = ViewBindings.findChildViewById(rootView, R.id.iv_favorite_top_3_app);

      AppCompatImageView ivFavoriteTop4App = ViewBindings.findChildViewById(rootView, R.id.iv_favorite_top_4_app);

      AppCompatImageView ivFavoriteTop5App = ViewBindings.findChildViewById(rootView, R.id.iv_favorite_top_5_app);

      AppCompatImageView ivFavoriteTop6App = ViewBindings.findChildViewById(rootView, R.id.iv_favorite_top_6_app);

      AppCompatImageView ivFavoriteTop7App = ViewBindings.findChildViewById(rootView, R.id.iv_favorite_top_7_app);

      AppCompatImageView ivFavoriteTop8App = ViewBindings.findChildViewById(rootView, R.id.iv_favorite_top_8_app);

      AppCompatImageView ivFavoriteTop9App = ViewBindings.findChildViewById(rootView, R.id.iv_favorite_top_9_app);

      // Required checks run in field order, so when several views are missing the error names only
      // the first. For example, with iv_pedal and iv_setting both absent, the block breaks here
      // and the message reports iv_pedal.
      id = R.id.iv_pedal;
      ImageView ivPedal = ViewBindings.findChildViewById(rootView, id);
      if (ivPedal == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_view;
      AppCompatImageView ivQrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeView == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_signal_server;
      ImageView ivSignalServer = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalServer == null) {
        break missingId;
      }

      ConstraintLayout layoutFrameFavoriteApps = ViewBindings.findChildViewById(rootView, R.id.layout_frame_favorite_apps);

      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      View layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.left_layout_top_status;
      View leftLayoutTopStatus = ViewBindings.findChildViewById(rootView, id);
      if (leftLayoutTopStatus == null) {
        break missingId;
      }

      id = R.id.right_layout_top_status;
      View rightLayoutTopStatus = ViewBindings.findChildViewById(rootView, id);
      if (rightLayoutTopStatus == null) {
        break missingId;
      }

      // Last required check: reaching the return means every required child was found.
      id = R.id.root_standby;
      View rootStandby = ViewBindings.findChildViewById(rootView, id);
      if (rootStandby == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order. Two
      // swapped views of the same type would still compile but would bind the wrong view to each
      // field.
      return new ActivityStandbyBinding((FrameLayout) rootView, btnGoogleLogin,
          cdvFavoriteTop10App, cdvFavoriteTop1App, cdvFavoriteTop2App, cdvFavoriteTop3App,
          cdvFavoriteTop4App, cdvFavoriteTop5App, cdvFavoriteTop6App, cdvFavoriteTop7App,
          cdvFavoriteTop8App, cdvFavoriteTop9App, container, ivCardioDescTexts, ivController,
          ivFavoriteTop10App, ivFavoriteTop1App, ivFavoriteTop2App, ivFavoriteTop3App,
          ivFavoriteTop4App, ivFavoriteTop5App, ivFavoriteTop6App, ivFavoriteTop7App,
          ivFavoriteTop8App, ivFavoriteTop9App, ivPedal, ivQrCodeView, ivSetting, ivSignalServer,
          layoutFrameFavoriteApps, layoutLeft, layoutRight, leftLayoutTopStatus, rightLayoutTopStatus,
          rootStandby);
    }
    // getResourceName turns the numeric id back into its full resource name, of the form
    // package:id/entry. It throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, with the resource name appended to the fixed
    // prefix, so the message ends in an entry such as id/iv_pedal.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
