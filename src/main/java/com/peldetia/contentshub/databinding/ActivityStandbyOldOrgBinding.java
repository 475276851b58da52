/*
 * Gathers the views of the activity_standby_old_org layout into one object holding a typed final
 * reference to each, so callers skip their own lookups. Either inflate overload builds that layout
 * and passes its root to bind. bind requires all eleven listed children and throws on the first
 * one absent, so a returned instance never has a null field. The root has to be a ConstraintLayout
 * and appears both as getRoot() and as rootStandby.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

public final class ActivityStandbyOldOrgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGoogleLogin;

  @NonNull
  public final AppCompatImageView ivCardioDescTexts;

  @NonNull
  public final ImageView ivController;

  @NonNull
  public final ImageView ivPedal;

  @NonNull
  public final AppCompatImageView ivQrCodeView;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final ImageView ivSignalServer;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final LinearLayout leftLayoutTopStatus;

  @NonNull
  public final LinearLayoutCompat rightLayoutTopStatus;

  /**
   * Filled from the root itself, not by id lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootStandby;

  /**
   * Only bind calls this, after every lookup has succeeded; the constructor itself stores its
   * arguments without checks.
   */
  private ActivityStandbyOldOrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGoogleLogin, @NonNull AppCompatImageView ivCardioDescTexts,
      @NonNull ImageView ivController, @NonNull ImageView ivPedal,
      @NonNull AppCompatImageView ivQrCodeView, @NonNull AppCompatImageView ivSetting,
      @NonNull ImageView ivSignalServer, @NonNull LinearLayout layoutLeft,
      @NonNull ConstraintLayout layoutRight, @NonNull LinearLayout leftLayoutTopStatus,
      @NonNull LinearLayoutCompat rightLayoutTopStatus, @NonNull ConstraintLayout rootStandby) {
    this.rootView = rootView;
    this.btnGoogleLogin = btnGoogleLogin;
    this.ivCardioDescTexts = ivCardioDescTexts;
    this.ivController = ivController;
    this.ivPedal = ivPedal;
    this.ivQrCodeView = ivQrCodeView;
    this.ivSetting = ivSetting;
    this.ivSignalServer = ivSignalServer;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.leftLayoutTopStatus = leftLayoutTopStatus;
    this.rightLayoutTopStatus = rightLayoutTopStatus;
    this.rootStandby = rootStandby;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandbyOldOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller must add getRoot()
    // to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyOldOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater size the root for that container without
    // adding it; the manual addView below then requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_standby_old_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyOldOrgBinding bind(@NonNull View rootView) {
    // Each required view sets id first, so the first missing one can be reported by name.
    int id;
    // Order matters for the report: the first failed lookup breaks out, so with layout_left and
    // layout_right both missing only layout_left is named. A view found under the right id but of
    // a different class fails the typed assignment with ClassCastException.
    missingId: {
      id = R.id.btn_google_login;
      AppCompatButton btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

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

      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      ConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.left_layout_top_status;
      LinearLayout leftLayoutTopStatus = ViewBindings.findChildViewById(rootView, id);
      if (leftLayoutTopStatus == null) {
        break missingId;
      }

      id = R.id.right_layout_top_status;
      LinearLayoutCompat rightLayoutTopStatus = ViewBindings.findChildViewById(rootView, id);
      if (rightLayoutTopStatus == null) {
        break missingId;
      }

      // Not looked up; the root is cast directly, and a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout rootStandby = (ConstraintLayout) rootView;

      return new ActivityStandbyOldOrgBinding((ConstraintLayout) rootView, btnGoogleLogin,
          ivCardioDescTexts, ivController, ivPedal, ivQrCodeView, ivSetting, ivSignalServer,
          layoutLeft, layoutRight, leftLayoutTopStatus, rightLayoutTopStatus, rootStandby);
    }
    // Only a break reaches this, so id still holds the failed resource; getResourceName renders it
    // as package:type/entry, e.g. R.id.iv_setting gives <package>:id/iv_setting in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
