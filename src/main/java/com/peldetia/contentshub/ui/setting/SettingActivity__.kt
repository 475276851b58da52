/*
 * Hosts the settings screen: it shows a SettingFragment, keeps a NetworkConnectionManager's
 * callback registered from onCreate until onDestroy, and holds Bluetooth LE scan state. Network
 * events reach MyNetworkCallBack, which maps them to NetworkResult values posted on the inherited
 * result. The scan helpers only clear the ScanResult list shared with ScanResultAdapter and toggle
 * isScanning, and a tap on an adapter item stops scanning before returning that item's device.
 */
package com.peldetia.contentshub.ui.setting

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.peldetia.contentshub.R
import com.peldetia.contentshub.ble.ScanResultAdapter
import com.peldetia.contentshub.databinding.ActivitySettingBinding
import com.peldetia.contentshub.ui.standby.ENABLE_BLUETOOTH_REQUEST_CODE
import com.peldetia.contentshub.ui.utils.AppTag
import com.peldetia.contentshub.ui.utils.data_net.NetworkCallback
import com.peldetia.contentshub.ui.utils.data_net.NetworkConnectionManager
import com.peldetia.contentshub.ui.utils.data_net.NetworkResult
import com.peldetia.contentshub.ui.utils.ux.hasPermission
import com.peldetia.contentshub.ui.utils.ux.hideSystemUI

class SettingActivity__ : androidx.fragment.app.FragmentActivity() {

    /**
     * Lazy so the inflater is used only on first access, which onCreate makes through
     * setContentView.
     */
    private val binding: ActivitySettingBinding by lazy {
        ActivitySettingBinding.inflate(layoutInflater)
    }

    private val networkManager: NetworkConnectionManager by lazy {
        NetworkConnectionManager(this,
            MyNetworkCallBack()
        )
    }

    var isNetworkUsable = false

    /**
     * onLost, onLosing and onAvailable post their NetworkResult without calling super, while
     * onCapabilitiesChanged only logs and defers to the base class.
     */
    inner class MyNetworkCallBack: NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            Log.e(AppTag.TAG, "@@ onCapabilitiesChanged network: $network")
            super.onCapabilitiesChanged(network, networkCapabilities)
        }

        override fun onLost(network: Network) {
            Log.e(AppTag.TAG, "@@ onLost networkL $network")
            // postValue is used rather than a direct set because these callbacks may run off the
            // main thread.
            result.postValue(NetworkResult.DISCONNECTED)
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            Log.e(AppTag.TAG, "@@ onLosing: network: $network maxMsToLive: $maxMsToLive")
            result.postValue(NetworkResult.DISCONNECTING)
        }

        override fun onAvailable(network: Network) {
            Log.e(AppTag.TAG, "@@ onAvailable: network: $network")
            result.postValue(NetworkResult.CONNECTED)
        }

    }



    //region BLE - SCANNING

    val bluetoothAdapter: BluetoothAdapter by lazy {
        // Deferred until first use, since the system service is looked up through the activity's
        // context.
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }

    val bleScanner by lazy {
        bluetoothAdapter.bluetoothLeScanner
    }

    val scanSettings = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        .build()

    private val scanResults = mutableListOf<ScanResult>()
    private val scanResultAdapter: ScanResultAdapter by lazy {
        // The item lambda first ends any running scan, so a selection always leaves isScanning
        // false.
        ScanResultAdapter(scanResults) { result ->
            if (isScanning) {
                stopBleScan()
            }
            result.device
        }
    }

    private var isScanning = false

    fun promptEnableBluetooth() {
        // The request is sent only when the adapter is off, and its outcome returns to
        // onActivityResult under ENABLE_BLUETOOTH_REQUEST_CODE.
        if (!bluetoothAdapter.isEnabled) {
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).also {
                startActivityForResult(it, ENABLE_BLUETOOTH_REQUEST_CODE)
            }
        }
    }

    // Scanning only resets the result list and flag; no scan is started here
    fun startBleScan() {
        // Below Android M the location check is skipped; on later versions without fine location
        // nothing changes and isScanning stays as it was.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isLocationPermissionGranted) {
            scanResults.clear()
            // Notified right after clearing so the adapter never shows rows for results that were
            // removed.
            scanResultAdapter.notifyDataSetChanged()
            setScanning(true)
        }
    }

    fun stopBleScan() {
        setScanning(false)
    }

    private fun setScanning(value: Boolean) {
        isScanning = value
    }

    private val isLocationPermissionGranted
        get() = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

    //endregion




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView( binding.root)
        Log.e(AppTag.TAG, "settingActivity_onResume ---001-begin")
        // On recreation the fragment manager restores the existing fragment, so adding only on a
        // fresh start avoids a duplicate; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.setting_container,
                    SettingFragment.newInstance(),
                    AppTag.SETTING_FRAG_TAG
                )
                .commitNow()
        }
        hideSystemUI(this)
        // Paired with unregisterCallback in onDestroy so the callback does not outlive the
        // activity.
        networkManager.registerCallback()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        Log.e("devlog", "settingActivity_onResume ---001-end")

    }

    override fun onResume() {
        Log.e(AppTag.TAG, "settingActivity_onResume ---111-before")
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        networkManager.unregisterCallback()
    }



}
