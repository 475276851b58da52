/*
 * Wraps an inflated controller_guide_fragment layout whose root is a LinearLayoutCompat, and keeps
 * direct references to its button, checkbox, logo image, two divider views, header and body
 * layouts and three text views. Callers either use inflate, which creates the view tree and hands
 * its root to bind, or call bind on a view they already have. bind looks up each required child
 * once and builds an immutable instance, so later access needs no view searches. If any of the ten
 * looked-up ids is absent, bind throws instead of returning a partial binding.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

public final class ControllerGuideFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnGuideOk;

  @NonNull
  public final AppCompatCheckBox checkboxGuideShow;

  @NonNull
  public final AppCompatImageView ivSettingLogo;

  @NonNull
  public final LinearLayoutCompat layoutControllerBody;

  @NonNull
  public final View lineBottom01;

  @NonNull
  public final View lineTitleGuide;

  /**
   * Not looked up by id: bind fills it with the root view itself, so main and getRoot() return the
   * same LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final LinearLayoutCompat settingTopStatus;

  @NonNull
  public final AppCompatTextView tvControllerGuideDesc2;

  @NonNull
  public final AppCompatTextView tvGuideDesc;

  @NonNull
  public final AppCompatTextView tvTitleCardioSetting;

  private ControllerGuideFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnGuideOk, @NonNull AppCompatCheckBox checkboxGuideShow,
      @NonNull AppCompatImageView ivSettingLogo, @NonNull LinearLayoutCompat layoutControllerBody,
      @NonNull View lineBottom01, @NonNull View lineTitleGuide, @NonNull LinearLayoutCompat main,
      @NonNull LinearLayoutCompat settingTopStatus,
      @NonNull AppCompatTextView tvControllerGuideDesc2, @NonNull AppCompatTextView tvGuideDesc,
      @NonNull AppCompatTextView tvTitleCardioSetting) {
    this.rootView = rootView;
    this.btnGuideOk = btnGuideOk;
    this.checkboxGuideShow = checkboxGuideShow;
    this.ivSettingLogo = ivSettingLogo;
    this.layoutControllerBody = layoutControllerBody;
    this.lineBottom01 = lineBottom01;
    this.lineTitleGuide = lineTitleGuide;
    this.main = main;
    this.settingTopStatus = settingTopStatus;
    this.tvControllerGuideDesc2 = tvControllerGuideDesc2;
    this.tvGuideDesc = tvGuideDesc;
    this.tvTitleCardioSetting = tvTitleCardioSetting;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not turned into layout
   * params until some container adds the view.
   */
  @NonNull
  public static ControllerGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets matching layout params (attachToRoot
   * is false). The view is then attached by addView, so attachToParent true with a null parent
   * throws NullPointerException.
   */
  @NonNull
  public static ControllerGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerGuideFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is reassigned before each one. For example, if the
      // button is found but the checkbox is not, the block exits with id equal to
      // R.id.checkbox_guide_show, and all later lookups are skipped.
      id = R.id.btn_guide_ok;
      AppCompatButton btnGuideOk = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideOk == null) {
        break missingId;
      }

      id = R.id.checkbox_guide_show;
      AppCompatCheckBox checkboxGuideShow = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGuideShow == null) {
        break missingId;
      }

      id = R.id.iv_setting_logo;
      AppCompatImageView ivSettingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLogo == null) {
        break missingId;
      }

      id = R.id.layout_controller_body;
      LinearLayoutCompat layoutControllerBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutControllerBody == null) {
        break missingId;
      }

      id = R.id.line_bottom_01;
      View lineBottom01 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom01 == null) {
        break missingId;
      }

      id = R.id.line_title_guide;
      View lineTitleGuide = ViewBindings.findChildViewById(rootView, id);
      if (lineTitleGuide == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayoutCompat throws
      // ClassCastException here, after the six earlier lookups have succeeded.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.setting_top_status;
      LinearLayoutCompat settingTopStatus = ViewBindings.findChildViewById(rootView, id);
      if (settingTopStatus == null) {
        break missingId;
      }

      id = R.id.tv_controller_guide_desc_2;
      AppCompatTextView tvControllerGuideDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerGuideDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_guide_desc;
      AppCompatTextView tvGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_cardio_setting;
      AppCompatTextView tvTitleCardioSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCardioSetting == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // main.
      return new ControllerGuideFragmentBinding((LinearLayoutCompat) rootView, btnGuideOk,
          checkboxGuideShow, ivSettingLogo, layoutControllerBody, lineBottom01, lineTitleGuide,
          main, settingTopStatus, tvControllerGuideDesc2, tvGuideDesc, tvTitleCardioSetting);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
