/*
 * Gives typed references to the three child views of the item_ble_device layout, whose root is a
 * LinearLayoutCompat. The inflate overloads build the layout and pass the root to bind, which
 * checks each required child in turn and builds the binding only when all three are present.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

public final class ItemBleDeviceBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as LinearLayoutCompat, not a plain LinearLayout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView deviceConnectStatus;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatImageView ivDeviceType;

  private ItemBleDeviceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView deviceConnectStatus, @NonNull AppCompatTextView deviceName,
      @NonNull AppCompatImageView ivDeviceType) {
    this.rootView = rootView;
    this.deviceConnectStatus = deviceConnectStatus;
    this.deviceName = deviceName;
    this.ivDeviceType = ivDeviceType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToRoot is false; the parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_ble_device, parent, false);
    // A null parent combined with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when this view and others are absent, device_connect_status is the one
      // reported.
      id = R.id.device_connect_status;
      AppCompatTextView deviceConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectStatus == null) {
        break missingId;
      }

      id = R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.iv_device_type;
      AppCompatImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws, after the three lookups have
      // succeeded.
      return new ItemBleDeviceBinding((LinearLayoutCompat) rootView, deviceConnectStatus,
          deviceName, ivDeviceType);
    }
    // The full resource name is used in the message so the absent view can be identified, for
    // example com.peldetia.contentshub:id/device_name when only that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
