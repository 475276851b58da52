/*
 * Binds the row_scan_result layout, a ConstraintLayout holding three text views for a device name,
 * a MAC address and a signal strength, to typed fields. The inflate methods inflate the layout and
 * pass it to bind, which looks up each text view by ID and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

public final class RowScanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView macAddress;

  @NonNull
  public final TextView signalStrength;

  private RowScanResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceName,
      @NonNull TextView macAddress, @NonNull TextView signalStrength) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.macAddress = macAddress;
    this.signalStrength = signalStrength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The view is attached separately below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScanResultBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID kept for the error message.
    int id;
    // Checks run device_name, mac_address, signal_strength in that order; a row lacking all three
    // reports device_name.
    missingId: {
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.mac_address;
      TextView macAddress = ViewBindings.findChildViewById(rootView, id);
      if (macAddress == null) {
        break missingId;
      }

      id = R.id.signal_strength;
      TextView signalStrength = ViewBindings.findChildViewById(rootView, id);
      if (signalStrength == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root passed to bind
      // throws ClassCastException here, after all three lookups have passed.
      return new RowScanResultBinding((ConstraintLayout) rootView, deviceName, macAddress,
          signalStrength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
