/*
 * Binds R.layout.app_manage_fragment, whose root is a LinearLayout, to typed fields for its child
 * views. inflate builds the tree and passes it to bind, which finds eight children by id in order
 * and throws on the first absent one. Only after all eight are found does the private constructor
 * store them. The root is held twice, as rootView and as main.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

public final class AppManageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAppManageExit;

  @NonNull
  public final AppCompatImageView ivSettingLogo;

  @NonNull
  public final LinearLayout layoutAppManageHeaderBody;

  @NonNull
  public final LinearLayout layoutAppManageTopBar;

  @NonNull
  public final LinearLayout layoutBtnAppManageExit;

  /**
   * Declared as a plain View, so the lookup accepts any view type with this id.
   */
  @NonNull
  public final View lineAppManage;

  /**
   * Same object as rootView; bind casts the root to fill it and never searches for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvListMangeApps;

  @NonNull
  public final AppCompatTextView tvTitleAppManage;

  /**
   * Only bind calls this, after all eight lookups succeed.
   */
  private AppManageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAppManageExit, @NonNull AppCompatImageView ivSettingLogo,
      @NonNull LinearLayout layoutAppManageHeaderBody,
      @NonNull LinearLayout layoutAppManageTopBar,
      @NonNull LinearLayout layoutBtnAppManageExit, @NonNull View lineAppManage,
      @NonNull LinearLayout main, @NonNull RecyclerView rvListMangeApps,
      @NonNull AppCompatTextView tvTitleAppManage) {
    this.rootView = rootView;
    this.btnAppManageExit = btnAppManageExit;
    this.ivSettingLogo = ivSettingLogo;
    this.layoutAppManageHeaderBody = layoutAppManageHeaderBody;
    this.layoutAppManageTopBar = layoutAppManageTopBar;
    this.layoutBtnAppManageExit = layoutBtnAppManageExit;
    this.lineAppManage = lineAppManage;
    this.main = main;
    this.rvListMangeApps = rvListMangeApps;
    this.tvTitleAppManage = tvTitleAppManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppManageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is decided below.
    View root = inflater.inflate(R.layout.app_manage_fragment, parent, false);
    // A true flag with a null parent leads to addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppManageFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Control leaves this block either by the return at its end or by a break that leads to the
    // throw.
    missingId: {
      // id is set before each lookup so that after a break it names the failed one.
      id = R.id.btn_app_manage_exit;
      AppCompatButton btnAppManageExit = ViewBindings.findChildViewById(rootView, id);
      if (btnAppManageExit == null) {
        break missingId;
      }

      id = R.id.iv_setting_logo;
      AppCompatImageView ivSettingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLogo == null) {
        break missingId;
      }

      id = R.id.layout_app_manage_header_body;
      LinearLayout layoutAppManageHeaderBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppManageHeaderBody == null) {
        break missingId;
      }

      id = R.id.layout_app_manage_top_bar;
      LinearLayout layoutAppManageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppManageTopBar == null) {
        break missingId;
      }

      id = R.id.layout_btn_app_manage_exit;
      LinearLayout layoutBtnAppManageExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnAppManageExit == null) {
        break missingId;
      }

      id = R.id.line_app_manage;
      View lineAppManage = ViewBindings.findChildViewById(rootView, id);
      if (lineAppManage == null) {
        break missingId;
      }

      // Cast, not lookup: a root that is not a LinearLayout throws ClassCastException here, before
      // the remaining lookups run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_list_mange_apps;
      RecyclerView rvListMangeApps = ViewBindings.findChildViewById(rootView, id);
      if (rvListMangeApps == null) {
        break missingId;
      }

      id = R.id.tv_title_app_manage;
      AppCompatTextView tvTitleAppManage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAppManage == null) {
        break missingId;
      }

      // rootView appears both first and as main, matching the constructor's parameter order.
      return new AppManageFragmentBinding((LinearLayout) rootView, btnAppManageExit, ivSettingLogo,
          layoutAppManageHeaderBody, layoutAppManageTopBar, layoutBtnAppManageExit, lineAppManage,
          main, rvListMangeApps, tvTitleAppManage);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
