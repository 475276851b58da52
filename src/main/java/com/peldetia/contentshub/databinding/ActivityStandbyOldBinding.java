/*
 * Collects the views of the activity_standby_old layout into one object with a typed final field
 * per view, so callers reach each child without their own lookups. Both inflate overloads build
 * the tree from that layout and hand its root to bind. bind looks up eleven required children by
 * id and throws if any is missing, so every instance it returns has all fields non-null. The root
 * must be a ConstraintLayout and is exposed twice, through getRoot and as rootStandby.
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

public final class ActivityStandbyOldBinding implements ViewBinding {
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
   * Not found by id: bind fills it with the cast root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootStandby;

  /**
   * Private, so bind is the only way to get an instance; it stores what it is given unchecked and
   * relies on bind having rejected nulls.
   */
  private ActivityStandbyOldBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityStandbyOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it;
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_standby_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyOldBinding bind(@NonNull View rootView) {
    // Each required view sets id first, so the first missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if iv_pedal and iv_setting are both
    // absent, the break fires at iv_pedal and only that name is reported. Each found view is cast
    // to its local's type, so a view with the right id but another class throws
    // ClassCastException.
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

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any instance exists.
      ConstraintLayout rootStandby = (ConstraintLayout) rootView;

      return new ActivityStandbyOldBinding((ConstraintLayout) rootView, btnGoogleLogin,
          ivCardioDescTexts, ivController, ivPedal, ivQrCodeView, ivSetting, ivSignalServer,
          layoutLeft, layoutRight, leftLayoutTopStatus, rightLayoutTopStatus, rootStandby);
    }
    // Reached only through a break, so id names the missing view; getResourceName gives the
    // package:type/entry form, e.g. R.id.layout_right becomes <package>:id/layout_right at the end
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
