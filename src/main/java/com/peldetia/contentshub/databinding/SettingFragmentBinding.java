/*
 * Holds typed references to the views of the setting_fragment layout, so callers use fields
 * instead of repeated id lookups. The inflate overloads build the view tree from
 * R.layout.setting_fragment and pass its root to bind. bind finds each listed child by id under
 * that root and then calls the private constructor, and it can also be used on a tree inflated
 * elsewhere. A binding is built only when every listed id is found and the root is a LinearLayout;
 * otherwise bind throws before any instance exists. All fields are final and set once, so an
 * instance points at the views that were present when it was bound.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance pairs one root with the child views found under it at bind time, and holding an
 * instance keeps all of those views reachable.
 */
public final class SettingFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot and the same object as main, because bind passes the same cast rootView
     * for both.
     */
    private final LinearLayout rootView;

    public final AppCompatButton btnAppManageEditLink;

    /**
     * Typed as the hdodenhof CircleImageView, so the layout must declare that class for btn_close;
     * the lookup result is assigned to this type, so any other view class under that id makes bind
     * fail with ClassCastException.
     */
    public final CircleImageView btnClose;

    public final AppCompatButton btnSettingController;

    public final AppCompatButton btnSettingPedal;

    public final LinearLayout layout1NetworkStatus;

    public final LinearLayout layout2NetworkStatus;

    public final LinearLayout layout3NetworkStatus;

    public final LinearLayout layout4Ble;

    public final LinearLayout layout6AppManage;

    public final LinearLayout layoutSettingBody;

    /**
     * The divider views are held as plain View, so the layout can use any view class under these
     * ids without breaking bind.
     */
    public final View line1NetworkStatus;

    public final View line2NetworkStatus;

    public final View line3NetworkStatus;

    public final View line4BleStatus;

    public final View line5AppMange;

    public final View lineTitleSetting01;

    /**
     * Not found by id like the other fields: bind assigns the root itself here, so main, rootView
     * and getRoot() all refer to one view.
     */
    public final LinearLayout main;

    public final LinearLayout settingTopStatus;

    public final AppCompatTextView tvAppManage;

    public final AppCompatTextView tvBlePeerConnResult;

    public final AppCompatTextView tvBleSetting;

    public final AppCompatTextView tvGamePadBtConnectionResult;

    public final AppCompatTextView tvGamepadFirmware;

    public final AppCompatTextView tvGamepadNameResult;

    public final AppCompatTextView tvJoystickBtStatus;

    public final AppCompatTextView tvNetworkConnection1;

    public final AppCompatTextView tvNetworkConnectionResult;

    public final AppCompatTextView tvNetworkNameResult;

    public final AppCompatTextView tvPedalBtConnectionResult;

    public final AppCompatTextView tvPedalBtStatus;

    public final AppCompatTextView tvPedalFirmware;

    public final AppCompatTextView tvPedalNameResult;

    public final AppCompatTextView tvPedalPeerConnection;

    public final AppCompatTextView tvTitleCardioSetting;

    /**
     * Private, so instances come only from bind, which passes only views it has already checked
     * for null; callers can use every id-based field without a null check.
     */
    private SettingFragmentBinding(LinearLayout rootView, AppCompatButton btnAppManageEditLink,
            CircleImageView btnClose, AppCompatButton btnSettingController,
            AppCompatButton btnSettingPedal, LinearLayout layout1NetworkStatus,
            LinearLayout layout2NetworkStatus, LinearLayout layout3NetworkStatus,
            LinearLayout layout4Ble, LinearLayout layout6AppManage, LinearLayout layoutSettingBody,
            View line1NetworkStatus, View line2NetworkStatus, View line3NetworkStatus,
            View line4BleStatus, View line5AppMange, View lineTitleSetting01, LinearLayout main,
            LinearLayout settingTopStatus, AppCompatTextView tvAppManage,
            AppCompatTextView tvBlePeerConnResult, AppCompatTextView tvBleSetting,
            AppCompatTextView tvGamePadBtConnectionResult, AppCompatTextView tvGamepadFirmware,
            AppCompatTextView tvGamepadNameResult, AppCompatTextView tvJoystickBtStatus,
            AppCompatTextView tvNetworkConnection1, AppCompatTextView tvNetworkConnectionResult,
            AppCompatTextView tvNetworkNameResult, AppCompatTextView tvPedalBtConnectionResult,
            AppCompatTextView tvPedalBtStatus, AppCompatTextView tvPedalFirmware,
            AppCompatTextView tvPedalNameResult, AppCompatTextView tvPedalPeerConnection,
            AppCompatTextView tvTitleCardioSetting) {
        // The parameter order must match the argument order in bind's constructor call. Many
        // parameters share a type, so swapping two of the same type still compiles but silently
        // binds the wrong view to a field.
        this.rootView = rootView;
        this.btnAppManageEditLink = btnAppManageEditLink;
        this.btnClose = btnClose;
        this.btnSettingController = btnSettingController;
        this.btnSettingPedal = btnSettingPedal;
        this.layout1NetworkStatus = layout1NetworkStatus;
        this.layout2NetworkStatus = layout2NetworkStatus;
        this.layout3NetworkStatus = layout3NetworkStatus;
        this.layout4Ble = layout4Ble;
        this.layout6AppManage = layout6AppManage;
        this.layoutSettingBody = layoutSettingBody;
        this.line1NetworkStatus = line1NetworkStatus;
        this.line2NetworkStatus = line2NetworkStatus;
        this.line3NetworkStatus = line3NetworkStatus;
        this.line4BleStatus = line4BleStatus;
        this.line5AppMange = line5AppMange;
        this.lineTitleSetting01 = lineTitleSetting01;
        this.main = main;
        this.settingTopStatus = settingTopStatus;
        this.tvAppManage = tvAppManage;
        this.tvBlePeerConnResult = tvBlePeerConnResult;
        this.tvBleSetting = tvBleSetting;
        this.tvGamePadBtConnectionResult = tvGamePadBtConnectionResult;
        this.tvGamepadFirmware = tvGamepadFirmware;
        this.tvGamepadNameResult = tvGamepadNameResult;
        this.tvJoystickBtStatus = tvJoystickBtStatus;
        this.tvNetworkConnection1 = tvNetworkConnection1;
        this.tvNetworkConnectionResult = tvNetworkConnectionResult;
        this.tvNetworkNameResult = tvNetworkNameResult;
        this.tvPedalBtConnectionResult = tvPedalBtConnectionResult;
        this.tvPedalBtStatus = tvPedalBtStatus;
        this.tvPedalFirmware = tvPedalFirmware;
        this.tvPedalNameResult = tvPedalNameResult;
        this.tvPedalPeerConnection = tvPedalPeerConnection;
        this.tvTitleCardioSetting = tvTitleCardioSetting;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_width and layout_height attributes take effect only once the view is added to a
        // container. Passing false keeps the later addView call from running on a null parent.
        return inflate(inflater, null, false);
    }

    public static SettingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, and that root is what bind needs. Passing parent still lets the inflater
        // build layout params for the root from that parent. If attachToParent is true while
        // parent is null, the addView call below throws NullPointerException.
        View root = inflater.inflate(R.layout.setting_fragment, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if a required view is missing the root has already
            // been added to parent when the exception is thrown, and it stays there.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches the descendants of
     * rootView for the id. The lookups run in a fixed order, so the exception always names the
     * earliest missing view in that order. For example, if btn_app_manage_edit_link is found but
     * btn_close is not, id is R.id.btn_close at the break, and the message names btn_close even
     * when later views are missing too.
     */
    public static SettingFragmentBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // A labeled block lets every failed lookup jump straight to the single throw after it. The
        // block ends in a return, so the statements after it run only after a break.
        missingId: {
            // id is set before each lookup, so at a break it always holds the id of the view that
            // was just not found. The assignment must stay ahead of its lookup for the message to
            // name the right view.
            id = R.id.btn_app_manage_edit_link;
            AppCompatButton btnAppManageEditLink = ViewBindings.findChildViewById(rootView, id);
            if (btnAppManageEditLink == null) {
                break missingId;
            }

            id = R.id.btn_close;
            CircleImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_setting_controller;
            AppCompatButton btnSettingController = ViewBindings.findChildViewById(rootView, id);
            if (btnSettingController == null) {
                break missingId;
            }

            id = R.id.btn_setting_pedal;
            AppCompatButton btnSettingPedal = ViewBindings.findChildViewById(rootView, id);
            if (btnSettingPedal == null) {
                break missingId;
            }

            id = R.id.layout1_network_status;
            LinearLayout layout1NetworkStatus = ViewBindings.findChildViewById(rootView, id);
            if (layout1NetworkStatus == null) {
                break missingId;
            }

            id = R.id.layout2_network_status;
            LinearLayout layout2NetworkStatus = ViewBindings.findChildViewById(rootView, id);
            if (layout2NetworkStatus == null) {
                break missingId;
            }

            id = R.id.layout3_network_status;
            LinearLayout layout3NetworkStatus = ViewBindings.findChildViewById(rootView, id);
            if (layout3NetworkStatus == null) {
                break missingId;
            }

            id = R.id.layout4_ble;
            LinearLayout layout4Ble = ViewBindings.findChildViewById(rootView, id);
            if (layout4Ble == null) {
                break missingId;
            }

            id = R.id.layout6_app_manage;
            LinearLayout layout6AppManage = ViewBindings.findChildViewById(rootView, id);
            if (layout6AppManage == null) {
                break missingId;
            }

            id = R.id.layout_setting_body;
            LinearLayout layoutSettingBody = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.line4_ble_status;
            View line4BleStatus = ViewBindings.findChildViewById(rootView, id);
            if (line4BleStatus == null) {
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

            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException here. This happens only after the line views above have been
            // found, not at the start of bind.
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

            id = R.id.tv_ble_peer_conn_result;
            AppCompatTextView tvBlePeerConnResult = ViewBindings.findChildViewById(rootView, id);
            if (tvBlePeerConnResult == null) {
                break missingId;
            }

            id = R.id.tv_ble_setting;
            AppCompatTextView tvBleSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvBleSetting == null) {
                break missingId;
            }

            id = R.id.tv_game_pad_bt_connection_result;
            AppCompatTextView tvGamePadBtConnectionResult = ViewBindings.findChildViewById(rootView, id);
            if (tvGamePadBtConnectionResult == null) {
                break missingId;
            }

            id = R.id.tv_gamepad_firmware;
            AppCompatTextView tvGamepadFirmware = ViewBindings.findChildViewById(rootView, id);
            if (tvGamepadFirmware == null) {
                break missingId;
            }

            id = R.id.tv_gamepad_name_result;
            AppCompatTextView tvGamepadNameResult = ViewBindings.findChildViewById(rootView, id);
            if (tvGamepadNameResult == null) {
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

            id = R.id.tv_pedal_firmware;
            AppCompatTextView tvPedalFirmware = ViewBindings.findChildViewById(rootView, id);
            if (tvPedalFirmware == null) {
                break missingId;
            }

            id = R.id.tv_pedal_name_result;
            AppCompatTextView tvPedalNameResult = ViewBindings.findChildViewById(rootView, id);
            if (tvPedalNameResult == null) {
                break missingId;
            }

            id = R.id.tv_pedal_peer_connection;
            AppCompatTextView tvPedalPeerConnection = ViewBindings.findChildViewById(rootView, id);
            if (tvPedalPeerConnection == null) {
                break missingId;
            }

            id = R.id.tv_title_cardio_setting;
            AppCompatTextView tvTitleCardioSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCardioSetting == null) {
                break missingId;
            }

            // The first argument is rootView cast again; it is the same object as main, so the
            // rootView and main fields hold one view.
            return new SettingFragmentBinding((LinearLayout) rootView, btnAppManageEditLink, btnClose,
                    btnSettingController, btnSettingPedal, layout1NetworkStatus, layout2NetworkStatus,
                    layout3NetworkStatus, layout4Ble, layout6AppManage, layoutSettingBody,
                    line1NetworkStatus, line2NetworkStatus, line3NetworkStatus, line4BleStatus,
                    line5AppMange, lineTitleSetting01, main, settingTopStatus, tvAppManage,
                    tvBlePeerConnResult, tvBleSetting, tvGamePadBtConnectionResult, tvGamepadFirmware,
                    tvGamepadNameResult, tvJoystickBtStatus, tvNetworkConnection1, tvNetworkConnectionResult,
                    tvNetworkNameResult, tvPedalBtConnectionResult, tvPedalBtStatus, tvPedalFirmware,
                    tvPedalNameResult, tvPedalPeerConnection, tvTitleCardioSetting);
        }
        // Reached only through a break, so id holds the first missing resource id. Its resource
        // name, for example "com.peldetia.contentshub:id/btn_close", makes the layout mismatch
        // readable in the crash.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither inflate nor bind declares it. Any layout
        // variant that lacks one of the listed ids fails here each time it is bound, and no partly
        // filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
