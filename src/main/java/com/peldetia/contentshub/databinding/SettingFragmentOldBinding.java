/*
 * Holds typed references to the views of the setting_fragment_old layout, so callers can use
 * fields instead of repeated id lookups. Both inflate overloads end in bind. bind looks up every
 * required child by resource id, stops at the first one that is absent and throws, and otherwise
 * passes all references to the private constructor. The root must be a LinearLayout, and it is
 * stored twice: as the private root returned by getRoot and as the public field main. All fields
 * are final and set once, so an instance always reflects the single view tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout's concrete
 * views.
 */
public final class SettingFragmentOldBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind sets it to the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAppManageEditLink;

  @NonNull
  public final AppCompatButton btnSettingController;

  @NonNull
  public final AppCompatButton btnSettingOk;

  @NonNull
  public final AppCompatButton btnSettingPedal;

  @NonNull
  public final AppCompatImageView ivSettingLogo;

  @NonNull
  public final LinearLayoutCompat layout1NetworkStatus;

  @NonNull
  public final LinearLayoutCompat layout2NetworkStatus;

  @NonNull
  public final LinearLayoutCompat layout3NetworkStatus;

  @NonNull
  public final LinearLayoutCompat layout4Controller;

  @NonNull
  public final LinearLayoutCompat layout5AppManage;

  @NonNull
  public final ConstraintLayout layoutSettingBody;

  /**
   * Divider-style entries are held as plain View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View line1NetworkStatus;

  @NonNull
  public final View line2NetworkStatus;

  @NonNull
  public final View line3NetworkStatus;

  @NonNull
  public final View line4Controller;

  @NonNull
  public final View line5AppMange;

  @NonNull
  public final View lineTitleSetting01;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it is always the same
   * instance as rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout settingTopStatus;

  @NonNull
  public final AppCompatTextView tvAppManage;

  @NonNull
  public final AppCompatTextView tvControllerGuide;

  @NonNull
  public final AppCompatTextView tvControllerGuideLink;

  @NonNull
  public final AppCompatTextView tvGamePadBtConnectionResult;

  @NonNull
  public final AppCompatTextView tvJoystickBtStatus;

  @NonNull
  public final AppCompatTextView tvNetworkConnection1;

  @NonNull
  public final AppCompatTextView tvNetworkConnectionResult;

  @NonNull
  public final AppCompatTextView tvNetworkNameResult;

  @NonNull
  public final AppCompatTextView tvPedalBtConnectionResult;

  @NonNull
  public final AppCompatTextView tvPedalBtStatus;

  @NonNull
  public final AppCompatTextView tvTitleCardioSetting;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The argument order must match the call in bind; many parameters share a type, so a
   * swap would still compile and silently bind the wrong view.
   */
  private SettingFragmentOldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAppManageEditLink,
      @NonNull AppCompatButton btnSettingController, @NonNull AppCompatButton btnSettingOk,
      @NonNull AppCompatButton btnSettingPedal, @NonNull AppCompatImageView ivSettingLogo,
      @NonNull LinearLayoutCompat layout1NetworkStatus,
      @NonNull LinearLayoutCompat layout2NetworkStatus,
      @NonNull LinearLayoutCompat layout3NetworkStatus,
      @NonNull LinearLayoutCompat layout4Controller,
      @NonNull LinearLayoutCompat layout5AppManage,
      @NonNull ConstraintLayout layoutSettingBody, @NonNull View line1NetworkStatus,
      @NonNull View line2NetworkStatus, @NonNull View line3NetworkStatus,
      @NonNull View line4Controller, @NonNull View line5AppMange,
      @NonNull View lineTitleSetting01, @NonNull LinearLayout main,
      @NonNull LinearLayout settingTopStatus, @NonNull AppCompatTextView tvAppManage,
      @NonNull AppCompatTextView tvControllerGuide,
      @NonNull AppCompatTextView tvControllerGuideLink,
      @NonNull AppCompatTextView tvGamePadBtConnectionResult,
      @NonNull AppCompatTextView tvJoystickBtStatus,
      @NonNull AppCompatTextView tvNetworkConnection1,
      @NonNull AppCompatTextView tvNetworkConnectionResult,
      @NonNull AppCompatTextView tvNetworkNameResult,
      @NonNull AppCompatTextView tvPedalBtConnectionResult,
      @NonNull AppCompatTextView tvPedalBtStatus, @NonNull AppCompatTextView tvTitleCardioSetting) {
    this.rootView = rootView;
    this.btnAppManageEditLink = btnAppManageEditLink;
    this.btnSettingController = btnSettingController;
    this.btnSettingOk = btnSettingOk;
    this.btnSettingPedal = btnSettingPedal;
    this.ivSettingLogo = ivSettingLogo;
    this.layout1NetworkStatus = layout1NetworkStatus;
    this.layout2NetworkStatus = layout2NetworkStatus;
    this.layout3NetworkStatus = layout3NetworkStatus;
    this.layout4Controller = layout4Controller;
    this.layout5AppManage = layout5AppManage;
    this.layoutSettingBody = layoutSettingBody;
    this.line1NetworkStatus = line1NetworkStatus;
    this.line2NetworkStatus = line2NetworkStatus;
    this.line3NetworkStatus = line3NetworkStatus;
    this.line4Controller = line4Controller;
    this.line5AppMange = line5AppMange;
    this.lineTitleSetting01 = lineTitleSetting01;
    this.main = main;
    this.settingTopStatus = settingTopStatus;
    this.tvAppManage = tvAppManage;
    this.tvControllerGuide = tvControllerGuide;
    this.tvControllerGuideLink = tvControllerGuideLink;
    this.tvGamePadBtConnectionResult = tvGamePadBtConnectionResult;
    this.tvJoystickBtStatus = tvJoystickBtStatus;
    this.tvNetworkConnection1 = tvNetworkConnection1;
    this.tvNetworkConnectionResult = tvNetworkConnectionResult;
    this.tvNetworkNameResult = tvNetworkNameResult;
    this.tvPedalBtConnectionResult = tvPedalBtConnectionResult;
    this.tvPedalBtStatus = tvPedalBtStatus;
    this.tvTitleCardioSetting = tvTitleCardioSetting;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout parameters declared on the
   * layout's root. Use the three-argument form when a container is available.
   */
  @NonNull
  public static SettingFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout parameters can be built for it; the
   * view is added separately when attachToParent is true. In that case parent must be non-null,
   * because it is dereferenced.
   */
  @NonNull
  public static SettingFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the inflater would otherwise return parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.setting_fragment_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's getRoot is the freshly inflated view, never parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its root is a LinearLayout and every
   * required id exists beneath it. The order of the checks decides which id is reported when
   * several are missing.
   */
  @NonNull
  public static SettingFragmentOldBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id that
    // failed. Control can only leave the block by a break or by the return at its end.
    missingId: {
      // findChildViewById searches the views under rootView and returns null when nothing matches,
      // which triggers the break instead of an immediate exception.
      id = R.id.btn_app_manage_edit_link;
      AppCompatTextView btnAppManageEditLink = ViewBindings.findChildViewById(rootView, id);
      if (btnAppManageEditLink == null) {
        break missingId;
      }

      id = R.id.btn_setting_controller;
      AppCompatButton btnSettingController = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingController == null) {
        break missingId;
      }

      id = R.id.btn_setting_ok;
      AppCompatButton btnSettingOk = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingOk == null) {
        break missingId;
      }

      id = R.id.btn_setting_pedal;
      AppCompatButton btnSettingPedal = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingPedal == null) {
        break missingId;
      }

      id = R.id.iv_setting_logo;
      AppCompatImageView ivSettingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLogo == null) {
        break missingId;
      }

      id = R.id.layout1_network_status;
      LinearLayoutCompat layout1NetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (layout1NetworkStatus == null) {
        break missingId;
      }

      id = R.id.layout2_network_status;
      LinearLayoutCompat layout2NetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (layout2NetworkStatus == null) {
        break missingId;
      }

      id = R.id.layout3_network_status;
      LinearLayoutCompat layout3NetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (layout3NetworkStatus == null) {
        break missingId;
      }

      id = R.id.layout4_controller;
      LinearLayoutCompat layout4Controller = ViewBindings.findChildViewById(rootView, id);
      if (layout4Controller == null) {
        break missingId;
      }

      id = R.id.layout5_app_manage;
      LinearLayoutCompat layout5AppManage = ViewBindings.findChildViewById(rootView, id);
      if (layout5AppManage == null) {
        break missingId;
      }

      id = R.id.layout_setting_body;
      ConstraintLayout layoutSettingBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingBody == null) {
        break missingId;
      }

      id = R.id.line1_network_status;
      View line1NetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (line1NetworkStatus == null) {
        break missingId;
      }

      id = R.id.line2_network_status;
      View line2NetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (line2NetworkStatus == null) {
        break missingId;
      }

      id = R.id.line3_network_status;
      View line3NetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (line3NetworkStatus == null) {
        break missingId;
      }

      id = R.id.line4_controller;
      View line4Controller = ViewBindings.findChildViewById(rootView, id);
      if (line4Controller == null) {
        break missingId;
      }

      id = R.id.line5_app_mange;
      View line5AppMange = ViewBindings.findChildViewById(rootView, id);
      if (line5AppMange == null) {
        break missingId;
      }

      id = R.id.line_title_setting_01;
      View lineTitleSetting01 = ViewBindings.findChildViewById(rootView, id);
      if (lineTitleSetting01 == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. A root that is not a LinearLayout fails here
      // with ClassCastException, before the remaining ids are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.setting_top_status;
      LinearLayout settingTopStatus = ViewBindings.findChildViewById(rootView, id);
      if (settingTopStatus == null) {
        break missingId;
      }

      id = R.id.tv_app_manage;
      AppCompatTextView tvAppManage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppManage == null) {
        break missingId;
      }

      id = R.id.tv_controller_guide;
      AppCompatTextView tvControllerGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerGuide == null) {
        break missingId;
      }

      id = R.id.tv_controller_guide_link;
      AppCompatTextView tvControllerGuideLink = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerGuideLink == null) {
        break missingId;
      }

      id = R.id.tv_game_pad_bt_connection_result;
      AppCompatTextView tvGamePadBtConnectionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePadBtConnectionResult == null) {
        break missingId;
      }

      id = R.id.tv_joystick_bt_status;
      AppCompatTextView tvJoystickBtStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJoystickBtStatus == null) {
        break missingId;
      }

      id = R.id.tv_network_connection_1;
      AppCompatTextView tvNetworkConnection1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkConnection1 == null) {
        break missingId;
      }

      id = R.id.tv_network_connection_result;
      AppCompatTextView tvNetworkConnectionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkConnectionResult == null) {
        break missingId;
      }

      id = R.id.tv_network_name_result;
      AppCompatTextView tvNetworkNameResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkNameResult == null) {
        break missingId;
      }

      id = R.id.tv_pedal_bt_connection_result;
      AppCompatTextView tvPedalBtConnectionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPedalBtConnectionResult == null) {
        break missingId;
      }

      id = R.id.tv_pedal_bt_status;
      AppCompatTextView tvPedalBtStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPedalBtStatus == null) {
        break missingId;
      }

      id = R.id.tv_title_cardio_setting;
      AppCompatTextView tvTitleCardioSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCardioSetting == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private field, so
      // it and main refer to one object.
      return new SettingFragmentOldBinding((LinearLayout) rootView, btnAppManageEditLink,
          btnSettingController, btnSettingOk, btnSettingPedal, ivSettingLogo,
          layout1NetworkStatus, layout2NetworkStatus, layout3NetworkStatus, layout4Controller,
          layout5AppManage, layoutSettingBody, line1NetworkStatus, line2NetworkStatus,
          line3NetworkStatus, line4Controller, line5AppMange, lineTitleSetting01, main,
          settingTopStatus, tvAppManage, tvControllerGuide, tvControllerGuideLink,
          tvGamePadBtConnectionResult, tvJoystickBtStatus, tvNetworkConnection1,
          tvNetworkConnectionResult, tvNetworkNameResult, tvPedalBtConnectionResult,
          tvPedalBtStatus, tvTitleCardioSetting);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view this binding requires; no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
