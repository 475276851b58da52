/*
 * Binds the setting_sub_ble_frag layout, whose root must be a LinearLayoutCompat, to typed fields
 * for its button, layouts, dividers, two RecyclerViews and title texts. The inflate overloads
 * inflate the layout and hand its root to bind. bind checks each required id in turn and either
 * builds the binding through the private constructor or throws, naming the first absent id. The
 * root is kept only in a private field and exposed through getRoot.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

public final class SettingSubBleFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnBleSettingOk;

  @NonNull
  public final LinearLayoutCompat layoutBodyBleSetting;

  @NonNull
  public final LinearLayoutCompat layoutDeviceList;

  @NonNull
  public final LinearLayoutCompat layoutTopBleSetting;

  @NonNull
  public final View line1SettingSub;

  @NonNull
  public final View lineBodySettingSub;

  /**
   * One of two separate RecyclerViews, each found by its own id; bind fails if either is absent.
   */
  @NonNull
  public final RecyclerView recycleAvailableList;

  @NonNull
  public final RecyclerView recycleBondConnectList;

  @NonNull
  public final AppCompatTextView tvAvailableTitle;

  @NonNull
  public final AppCompatTextView tvBondConnectTitle;

  @NonNull
  public final AppCompatTextView tvTitleBleSetting;

  /**
   * Only bind calls this, after every argument has been found. Several parameters share a type, so
   * the argument order in bind must match this list exactly.
   */
  private SettingSubBleFragBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnBleSettingOk,
      @NonNull LinearLayoutCompat layoutBodyBleSetting,
      @NonNull LinearLayoutCompat layoutDeviceList,
      @NonNull LinearLayoutCompat layoutTopBleSetting, @NonNull View line1SettingSub,
      @NonNull View lineBodySettingSub, @NonNull RecyclerView recycleAvailableList,
      @NonNull RecyclerView recycleBondConnectList, @NonNull AppCompatTextView tvAvailableTitle,
      @NonNull AppCompatTextView tvBondConnectTitle, @NonNull AppCompatTextView tvTitleBleSetting) {
    this.rootView = rootView;
    this.btnBleSettingOk = btnBleSettingOk;
    this.layoutBodyBleSetting = layoutBodyBleSetting;
    this.layoutDeviceList = layoutDeviceList;
    this.layoutTopBleSetting = layoutTopBleSetting;
    this.line1SettingSub = line1SettingSub;
    this.lineBodySettingSub = lineBodySettingSub;
    this.recycleAvailableList = recycleAvailableList;
    this.recycleBondConnectList = recycleBondConnectList;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvBondConnectTitle = tvBondConnectTitle;
    this.tvTitleBleSetting = tvTitleBleSetting;
  }

  /**
   * Returns the root as LinearLayoutCompat, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSubBleFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true;
   * parent must be non-null in that case.
   */
  @NonNull
  public static SettingSubBleFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind requires, rather
    // than parent.
    View root = inflater.inflate(R.layout.setting_sub_ble_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view inflated elsewhere, provided its root is a LinearLayoutCompat and all eleven
   * required ids exist beneath it.
   */
  @NonNull
  public static SettingSubBleFragBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id lives outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    missingId: {
      id = R.id.btn_ble_setting_ok;
      AppCompatButton btnBleSettingOk = ViewBindings.findChildViewById(rootView, id);
      if (btnBleSettingOk == null) {
        break missingId;
      }

      id = R.id.layout_body_ble_setting;
      LinearLayoutCompat layoutBodyBleSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutBodyBleSetting == null) {
        break missingId;
      }

      id = R.id.layout_device_list;
      LinearLayoutCompat layoutDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceList == null) {
        break missingId;
      }

      id = R.id.layout_top_ble_setting;
      LinearLayoutCompat layoutTopBleSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBleSetting == null) {
        break missingId;
      }

      id = R.id.line1_setting_sub;
      View line1SettingSub = ViewBindings.findChildViewById(rootView, id);
      if (line1SettingSub == null) {
        break missingId;
      }

      id = R.id.line_body_setting_sub;
      View lineBodySettingSub = ViewBindings.findChildViewById(rootView, id);
      if (lineBodySettingSub == null) {
        break missingId;
      }

      id = R.id.recycle_available_list;
      RecyclerView recycleAvailableList = ViewBindings.findChildViewById(rootView, id);
      if (recycleAvailableList == null) {
        break missingId;
      }

      id = R.id.recycle_bond_connect_list;
      RecyclerView recycleBondConnectList = ViewBindings.findChildViewById(rootView, id);
      if (recycleBondConnectList == null) {
        break missingId;
      }

      id = R.id.tv_available_title;
      AppCompatTextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tv_bond_connect_title;
      AppCompatTextView tvBondConnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBondConnectTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_ble_setting;
      AppCompatTextView tvTitleBleSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBleSetting == null) {
        break missingId;
      }

      // Runs only after all lookups succeed; a root of another type fails this cast with
      // ClassCastException.
      return new SettingSubBleFragBinding((LinearLayoutCompat) rootView, btnBleSettingOk,
          layoutBodyBleSetting, layoutDeviceList, layoutTopBleSetting, line1SettingSub,
          lineBodySettingSub, recycleAvailableList, recycleBondConnectList, tvAvailableTitle,
          tvBondConnectTitle, tvTitleBleSetting);
    }
    // getResourceName gives the full package:type/entry name, so the error identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, since every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
