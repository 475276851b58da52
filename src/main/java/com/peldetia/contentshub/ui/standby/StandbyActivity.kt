/*
 * Standby screen that gathers runtime permissions through explanation dialogs, watches Bluetooth,
 * bond, location, input-device and Wi-Fi changes, and binds BleWorkoutService once overlay drawing
 * is allowed. After binding, the pedal and gamepad names saved in shared preferences seed the
 * connection manager's scan list, and the activity registers itself to receive BLE connection
 * callbacks. Those callbacks feed BleStatusViewModel, whose LiveData drives the status icons. The
 * activity shows a QR code from StandbyViewModel until its state reaches DONE, which sets isLogin
 * and swaps in HomeFragment. initializeMiniWidget broadcasts a game's key mapping and launches the
 * game, but only when both devices exist.
 */
package com.peldetia.contentshub.ui.standby

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.input.InputManager
import android.hardware.input.InputManager.InputDeviceListener
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.InputDevice
import android.widget.Button

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider

import com.peldetia.contentshub.CardioContentApplication
import com.peldetia.contentshub.R
import com.peldetia.contentshub.ble.BleConnManger
import com.peldetia.contentshub.ble.BleMessageManager
import com.peldetia.contentshub.ble.ExtendedBluetoothDevice
import com.peldetia.contentshub.ble.callback.BleConnManagerCallbacks
import com.peldetia.contentshub.ble.getButtonName
import com.peldetia.contentshub.data.model.AppLaunchInfo
import com.peldetia.contentshub.data.model.AppListViewModel
import com.peldetia.contentshub.data.model.Category
import com.peldetia.contentshub.data.model.Status
import com.peldetia.contentshub.databinding.ActivityStandbyBinding
import com.peldetia.contentshub.ui.home.HomeFragment
import com.peldetia.contentshub.ui.miniwidget.BleWorkoutService
import com.peldetia.contentshub.ui.setting.SettingFragment
import com.peldetia.contentshub.ui.utils.data_net.DateTimeUtils
import com.peldetia.contentshub.ui.utils.data_net.NetworkUtils
import com.peldetia.contentshub.ui.utils.qrcode.QRCodeManager
import com.peldetia.contentshub.ui.utils.qrcode.QrDataManager
import com.peldetia.contentshub.ui.utils.ux.hasIgnoreBatteryOptimize
import com.peldetia.contentshub.ui.utils.ux.hasPermission
import com.peldetia.contentshub.ui.utils.ux.hideSystemUI

import java.util.LinkedList

import splitties.alertdialog.appcompat.messageResource
import splitties.alertdialog.appcompat.titleResource

/**
 * BLE(Bluetoothの有効)化要求用
 */
const val ENABLE_BLUETOOTH_REQUEST_CODE = 1
/**
 * 位置情報権限要求
 */
const val LOCATION_PERMISSION_REQUEST_CODE = 2
/**
 * Draw over apps(他のアプリの上に重ねて表示)許可要求
 */
const val DRAW_OVER_APP_PERMISSION_REQUEST_CODE = 3
/**
 * Bluetooth scan許可要求
 */
const val BLUETOOTH_SCAN_PERMISSION_REQUEST_CODE = 4
/**
 * Bluetooth connect許可要求
 */
const val BLUETOOTH_CONNECT_PERMISSION_REQUEST_CODE = 5
/**
 * 電池最適化無視
 */
const val IGNORE_BATTERY_OPTIMIZATIONS_PERMISSIONS_REQUEST_CODE = 6

/**
 * The activity is the BleConnManagerCallbacks target: onServiceConnected and onStart hand it to
 * the connection manager through setCallbacks, together with bleViewModel.
 */
class StandbyActivity : FragmentActivity(), BleConnManagerCallbacks {

    private val TAG = javaClass.simpleName
    /**
     * The binding is inflated on first access, which is setContentView in onCreate, so every later
     * binding use works on the same view tree.
     */
    private val binding by lazy { ActivityStandbyBinding.inflate(layoutInflater) }

    /**
     * NewInstanceFactory needs a no-argument constructor. The provider scopes the instance to this
     * activity, so it survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[StandbyViewModel::class.java]
    }
    private val listViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[AppListViewModel::class.java]
    }

    /**
     * The BLE callbacks and the network callback write device and network state into this view
     * model. onCreate observes it to switch the pedal, controller and Wi-Fi icons.
     */
    private val bleViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(BleStatusViewModel::class.java)
    }

    /**
     * Assigned only in setupBTSharedPreference. putBtDevicePreference, rmBtDevicePreference and
     * initializeMiniWidget read it, so calling them before the service has connected, or before
     * Bluetooth has turned on, throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Main-looper handler used only by onResume, which clears its queue before posting the
     * mini_widget_off broadcast, so at most one such post is pending.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The categories observer in fetchData appends the data of each SUCCESS emission; onDestroy
     * empties the list.
     */
    val categoryArrayList = ArrayList<Category>()
    private lateinit var settingView: AppCompatImageView

    /**
     * Resolved on first use, which is the isEnabled checks in onResume and promptEnableBluetooth.
     */
    private val bluetoothAdapter: BluetoothAdapter by lazy {
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }

    private val locationManager: LocationManager by lazy {
        getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
    /**
     * Last GPS provider state seen. onResume seeds it and the receiver compares against it, so the
     * GPS dialog appears only on a change to disabled, not on every provider broadcast.
     */
    var wasGpsEnabled = false
    /**
     * False whenever a checked permission is missing or refused, and true after a grant. Each
     * result overwrites it, so it reflects the latest answer rather than all answers together.
     * checkEnterHomeMain reads it.
     */
    private var canGotoMain = false
    /**
     * Set when qrState reaches DONE. onDeviceConnected then starts workout monitoring for any
     * pedal that connects later.
     */
    var isLogin = false
    /**
     * InputDevice id whose name matches the gamepad's Bluetooth name. onInputDeviceRemoved
     * compares against it to detect that the gamepad has stopped acting as an input device.
     */
    var gamepadInputDeviceId: Int? = null
    /**
     * Created lazily by initQrCodeBox and reused for each new QR text; dropped in onDestroy.
     */
    private var qrCodeMgr: QRCodeManager? = null


    /**
     * Queried fresh on every read, so a grant made on the system overlay settings screen is seen
     * as soon as the user comes back.
     */
    @get:RequiresApi(Build.VERSION_CODES.M)
    private val canDrawOverlays: Boolean
        get() = Settings.canDrawOverlays(this)


    // -- START region Input Device management
    private val inputDeviceListener = object: InputDeviceListener {
        // The new device's name is compared with the gamepad name held by the connection manager.
        // The null-safe chain makes this a no-op before the service binds or while no gamepad is
        // known.
        override fun onInputDeviceAdded(deviceId: Int) {
            val dev = InputDevice.getDevice(deviceId)
            Log.d(TAG, "onInputDeviceAdded, dev = ${dev.name}")
            bleService?.bleConnManager?.gamepadExtBluetoothDevice?.name?.let {
                if (InputDevice.getDevice(deviceId).name == it) {
                    Log.d(TAG, "onInputDeviceAdded, It's Gamepad Device")
                    gamepadInputDeviceId = deviceId
                }
            }
        }

        // Only the removal of the recorded gamepad id raises the dialog; every other device is
        // just logged.
        override fun onInputDeviceRemoved(deviceId: Int) {
            Log.d(TAG, "onInputDeviceRemoved, id = $deviceId")
            if (gamepadInputDeviceId != null && deviceId == gamepadInputDeviceId) {
                showGamepadNotInputDevice()
            }
        }

        override fun onInputDeviceChanged(deviceId: Int) {
            Log.d(TAG, "onInputDeviceChanged")
        }
    }

    /**
     * Handles the three actions registered in setupConnectivityIntentFilter: adapter on/off, bond
     * changes and location provider changes.
     */
    private val connectivityStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra falls back to ERROR, which matches neither branch below and
                    // is ignored.
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                    Log.d(TAG, "BT state = $state")
                    when (state) {
                        // Turning Bluetooth on reloads the saved names and restarts scanning.
                        // Turning it off tears down the manager's connections and asks the user to
                        // enable Bluetooth again.
                        BluetoothAdapter.STATE_ON -> setupBTSharedPreference()
                        BluetoothAdapter.STATE_OFF -> {
                            bleService?.bleConnManager?.destroy()
                            promptEnableBluetooth()
                        }
                    }
                }

                // Acts only when the bonded or unbonded device has the same name as the manager's
                // gamepad. BOND_BONDED connects the gamepad; BOND_NONE disconnects it and shows
                // the setup notice.
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    Log.d(TAG, "BT Bond Status = $bondState, device name = ${device?.name}")
                    device?.name?.let {
                        if (bleService?.bleConnManager?.gamepadExtBluetoothDevice?.name == it) {
                            when (bondState) {
                                BluetoothDevice.BOND_BONDED -> {
                                    bleService?.bleConnManager?.connect(ExtendedBluetoothDevice.TYPE.GAMEPAD)
                                }
                                BluetoothDevice.BOND_NONE -> {
                                    bleService?.bleConnManager?.disconnect(ExtendedBluetoothDevice.TYPE.GAMEPAD)
                                    showGamepadRemoveNoticeDialog()
                                }
                            }
                        }
                    }
                }

                LocationManager.PROVIDERS_CHANGED_ACTION -> {
                    val isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    // Example: wasGpsEnabled is true and GPS is now off, so the field becomes
                    // false and the dialog shows. A second broadcast that still reads false
                    // changes nothing and shows no dialog.
                    if (wasGpsEnabled != isEnabled) {
                        wasGpsEnabled = isEnabled
                        if (!isEnabled) {
                            showGpsDisabledDialog()
                        }
                    }
                }
            }
        }
    }
    // -- END region

    // -- START region Bluetooth Service
    var bleService: BleWorkoutService? = null
    /**
     * Set true when the service connects and false on disconnect or in onDestroy; the settings
     * click handler logs it.
     */
    var isServiceBounded = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Log.d(TAG, "onServiceConnected")
            // The cast to LocalBinder works only for an in-process binding of BleWorkoutService.
            // The order matters here: bleService must be set before setupBTSharedPreference,
            // because that method reaches the manager through it.
            bleService = (service as BleWorkoutService.LocalBinder).service
            bleService?.let { it ->
                it.bleConnManager?.setCallbacks(this@StandbyActivity, bleViewModel)
            }
            isServiceBounded = true
            setupBTSharedPreference()
        }
        override fun onServiceDisconnected(name: ComponentName) {
            Log.d(TAG, "onServiceDisconnected")
            isServiceBounded = false
        }
    }
    // -- END region

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onCreate(savedInstanceState: Bundle?) {
        // In onCreate, initStandbyUI runs before initPermissions while canGotoMain still holds its
        // initial false, so the checkEnterHomeMain call inside it returns at once.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Log.d(TAG, "onCreate")
        initStandbyUI()
        fetchData()
        // Each missing permission raises its own non-cancelable explanation dialog, so several can
        // be shown in this one call.
        initPermissions()
        setupConnectivityIntentFilter()
        setupInputDeviceManager()
        initNetworkMonitor()

        // Forces light mode for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // -- BLE service
        Log.d(TAG, "canDrawOverlays = $canDrawOverlays")
        // If overlays are not yet allowed, binding waits until onActivityResult sees the overlay
        // grant.
        if (canDrawOverlays) {
            bindService(Intent(this, BleWorkoutService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        }
        viewModel.qrCode.observe(this) {
            Log.d(TAG, "QR Code updated - $it")
            initQrCodeBox(it)
        }
        listViewModel.popularAppList.observe(this) {
            Log.d(TAG, "Popular Apps - $it")
        }
        viewModel.qrState.observe(this) {
            when (it) {
                QrState.LOAD -> Log.d(TAG, "QR is loading")
                QrState.WAIT -> Log.d(TAG, "Waiting to login")
                QrState.PEND -> Log.d(TAG, "Login progress suspended")
                // The manager is asked to monitor a pedal that is already ready, because
                // onDeviceConnected only starts monitoring for pedals that connect after login.
                QrState.DONE -> {
                    isLogin = true
                    if (bleService?.bleConnManager?.pedalExtBluetoothDevice?.isReady == true) {
                        bleService?.bleConnManager?.startMonitorWorkoutInfo()
                    }
                    // The tag "HOME_FRAGMENT" is what getCurrentFragment looks up.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, HomeFragment.newInstance(), "HOME_FRAGMENT")
                        .addToBackStack(null)
                        .commit()
                }
            }
        }
        // -- Update Status UI
        bleViewModel.deviceStatus.observe(this) {
            // Only Connected shows the "on" icon; NotDefined, Connecting, Disconnected,
            // NotSupported and Error all show "off".
            when (it.pedal.state) {
                DeviceState.Connected -> binding.ivPedal.setImageResource(R.drawable.icon_pedal_on)
                else -> binding.ivPedal.setImageResource(R.drawable.icon_pedal_off)
            }
            when (it.pad.state) {
                DeviceState.Connected -> binding.ivController.setImageResource(R.drawable.icon_controller_on)
                else -> binding.ivController.setImageResource(R.drawable.icon_controller_off)
            }
        }
        bleViewModel.networkStatus.observe(this) {
            if (it.connected) {
                binding.ivSignalServer.setImageResource(R.drawable.icon_wifi_on)
            } else {
                binding.ivSignalServer.setImageResource(R.drawable.icon_wifi_off)
            }
        }
    }

    /**
     * The manager is destroyed before unbinding, while bleService still points at the service.
     * stopService also stops the service in case something else started it.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
        categoryArrayList.clear()
        qrCodeMgr = null
        bleService?.bleConnManager?.destroy()
        unbindService(serviceConnection)
        isServiceBounded = false
        stopService(Intent(this, BleWorkoutService::class.java))
        unregisterReceiver(connectivityStateReceiver)
    }

    /**
     * finish() runs after the default handling, so a back press ends the activity whatever super
     * did with the fragment back stack.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Log.d(TAG, "onBackPressed")
        finish()
    }

    /**
     * Rebuilds the scan list from saved names, where "no_bt_device" means nothing is saved. A
     * saved pedal is always scanned for. A saved gamepad that is already in the system bonded list
     * is connected directly and left out of the scan; otherwise it is scanned for. Example: pedal
     * "P1" is saved and the gamepad is bonded, so the list holds only the P1 entry while the
     * gamepad connect starts.
     */
    private fun setupBTSharedPreference() {
        sharedPreferences = (applicationContext as CardioContentApplication).sharedPreferences
        val pedalName = sharedPreferences.getString("cardio_pedal_name", "no_bt_device")
        val gamepadName = sharedPreferences.getString("cardio_gamepad_name", "no_bt_device")
        Log.d(TAG, "saved pedalName = $pedalName")
        Log.d(TAG, "saved gamepadName = $gamepadName")
        // The list is cleared first, so repeated calls, on each service connection or Bluetooth
        // STATE_ON, never duplicate entries.
        bleService?.bleConnManager?.devScanningList?.clear()
        if (pedalName != null && pedalName != "no_bt_device") {
            bleService?.bleConnManager?.devScanningList?.add(BleConnManger.ScanDev(pedalName, ExtendedBluetoothDevice.TYPE.PEDAL))
        }
        if (gamepadName != null && gamepadName != "no_bt_device") {
            var isBonded = false
            val pairedDevices: Set<BluetoothDevice> = BluetoothAdapter.getDefaultAdapter().bondedDevices
            pairedDevices.find { it.name == gamepadName }?.let { device ->
                Log.d(TAG, "found in bonding list")
                val extDevice = ExtendedBluetoothDevice(device)
                bleService?.bleConnManager?.connect(extDevice)
                isBonded = true
            }
            if (!isBonded) {
                bleService?.bleConnManager?.devScanningList?.add(BleConnManger.ScanDev(gamepadName, ExtendedBluetoothDevice.TYPE.GAMEPAD))
            }
        }
        // The scan starts even when the list is empty.
        bleService?.bleConnManager?.startScan()
    }

    /**
     * Writes the device name under its type's key only when it differs from the stored value;
     * commit() writes synchronously. Example: the stored value is "no_bt_device" and pedal "P1"
     * connects, so "P1" is written. A reconnect of "P1" leaves the editor empty.
     */
    private fun putBtDevicePreference(device: ExtendedBluetoothDevice) {
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        if (device.type == ExtendedBluetoothDevice.TYPE.PEDAL) {
            val pedalName = sharedPreferences.getString("cardio_pedal_name", "no_bt_device")
            if (pedalName == null || pedalName != device.name) {
                editor.putString("cardio_pedal_name", device.name)
            }
        }
        else if (device.type == ExtendedBluetoothDevice.TYPE.GAMEPAD) {
            val gamepadName = sharedPreferences.getString("cardio_gamepad_name", "no_bt_device")
            if (gamepadName == null || gamepadName != device.name) {
                editor.putString("cardio_gamepad_name", device.name)
            }
        }
        editor.commit()
    }

    /**
     * Removing the key makes later reads return the "no_bt_device" default.
     * setupBTSharedPreference then skips that device, and initializeMiniWidget offers the settings
     * screen.
     */
    fun rmBtDevicePreference(device: ExtendedBluetoothDevice) {
        val editor = sharedPreferences.edit()
        if (device.type == ExtendedBluetoothDevice.TYPE.PEDAL) {
            editor.remove("cardio_pedal_name")
        }
        else if (device.type == ExtendedBluetoothDevice.TYPE.GAMEPAD) {
            editor.remove("cardio_gamepad_name")
        }
        editor.commit()
    }

    /**
     * The pedal is checked before the gamepad. For a missing device, goSetting is true when no
     * name is saved (the user must set it up) and false when a name exists (the device is not
     * ready). The broadcast and the launch happen only when both device objects exist.
     */
    fun initializeMiniWidget(packageName: String, info: AppLaunchInfo) {
        Log.d(TAG, "initializeMiniWidget")
        val intent = Intent("com.ahhalabs.cardio.mini_widget_on")
        if (bleService?.bleConnManager?.pedalExtBluetoothDevice == null) {
            val pedalName = sharedPreferences.getString("cardio_pedal_name", "no_bt_device")
            showNotReadyStartingGameDialog(ExtendedBluetoothDevice.TYPE.PEDAL, (pedalName == null || pedalName == "no_bt_device"))
        }
        else if (bleService?.bleConnManager?.gamepadExtBluetoothDevice == null) {
            val gamepadName = sharedPreferences.getString("cardio_gamepad_name", "no_bt_device")
            showNotReadyStartingGameDialog(ExtendedBluetoothDevice.TYPE.GAMEPAD, (gamepadName == null || gamepadName == "no_bt_device"))
        } else {
            // Set package name
            intent.putExtra("package_name", packageName)
            // Set pedal key
            intent.putExtra("pedal_key", info.pedal)
            // Set control keys
            val controlKey = arrayOfNulls<String>(10).also {
                it[0] = info.controller.up?.key.getButtonName()
                it[1] = info.controller.left?.key.getButtonName()
                it[2] = info.controller.right?.key.getButtonName()
                it[3] = info.controller.down?.key.getButtonName()
                it[4] = "0"
                it[5] = "0"
                it[6] = info.controller.buttonY?.key.getButtonName()
                it[7] = info.controller.buttonX?.key.getButtonName()
                it[8] = info.controller.buttonB?.key.getButtonName()
                it[9] = info.controller.buttonA?.key.getButtonName()
            }
            intent.putExtra("control_key", controlKey)
            // Set control type
            val controlType = when (info.control) {
                1 -> "KEY"
                2 -> "SW"
                else -> "UNDEF"
            }
            intent.putExtra("control_type", controlType)
            // Set threshold
            intent.putExtra("threshold", info.threshold)
            // Set multiplier
            intent.putExtra("multiplier", info.multiplier)
            // Send broadcast
            sendBroadcast(intent)
            // Launch another application
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            // The mapping broadcast is sent before the target app's launch intent is started.
            startActivity(launchIntent)
        }
    }

    // -- region START broadcast receiver
    private fun setupConnectivityIntentFilter() {
        // Registered in onCreate and unregistered in onDestroy, so the receiver stays active for
        // the whole activity lifetime, including while the activity is stopped.
        Log.d(TAG, "setupConnectivityIntentFilter")
        val intentFilter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        registerReceiver(connectivityStateReceiver, intentFilter)
    }
    // -- region END broadcast receiver

    // -- START setting InputDeviceListener
    private fun setupInputDeviceManager() {
        val inputManager = getSystemService(Context.INPUT_SERVICE) as InputManager
        // A null handler delivers the listener callbacks on the calling thread's looper, which
        // here is the main thread.
        inputManager.registerInputDeviceListener(inputDeviceListener, null)
    }
    // -- END region

    // -- START setting wifi network callback
    private fun initNetworkMonitor() {
        // Only Wi-Fi networks match the request. The callbacks below report availability and the
        // SSID to bleViewModel for the network icon and name.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()

        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        connectivityManager.registerNetworkCallback(
            networkRequest,
            object : ConnectivityManager.NetworkCallback() {
                @RequiresApi(Build.VERSION_CODES.Q)
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // Any matching Wi-Fi network becoming available marks the network connected;
                    // onUnavailable and onLost below mark it disconnected.
                    bleViewModel.networkConnected(true)
                }
                @RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                override fun onUnavailable() {
                    super.onUnavailable()
                    bleViewModel.networkConnected(false)
                }
                @RequiresApi(Build.VERSION_CODES.N)
                override fun onLost(network: Network) {
                    super.onLost(network)
                    bleViewModel.networkConnected(false)
                }
                @RequiresApi(Build.VERSION_CODES.S)
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    // On API 31 and up, the SSID is published only once the Wi-Fi supplicant state
                    // is COMPLETED, read from the capabilities' transport info. Older versions
                    // read WifiManager.connectionInfo directly on every capabilities change.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val wifiInfo = networkCapabilities.transportInfo as WifiInfo
                        if (wifiInfo.supplicantState == SupplicantState.COMPLETED) {
                            val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
                            bleViewModel.networkName(wifiManager.connectionInfo.ssid)
                        }
                    }
                    else {
                        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
                        bleViewModel.networkName(wifiManager.connectionInfo.ssid)
                    }
                }
            }
        )
    }
    // -- END setting wifi network callback

    private fun initStandbyUI() {
        initSettings()
        initForMainHome()
        hideSystemUI(this)
        Log.w ("robin", "---[pre-checkEnterHomeMain() -- #3")
        checkEnterHomeMain()
    }

    private fun initSettings() {
        // Clicking replaces the container content with SettingFragment.newInstance(true) and
        // pushes a back-stack entry. The focus listener swaps in a highlight background while the
        // icon has focus and a transparent one otherwise.
        settingView = binding.ivSetting
        settingView.setOnClickListener {
            Log.d(TAG, "setOnClickListener, isServiceBounded = $isServiceBounded")
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SettingFragment.newInstance(true), "SETTING_FRAGMENT")
                .addToBackStack(null)
                .commit()
        }
        settingView.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                settingView.background =
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.round_line_circle_top_focus, null)
            } else {
                settingView.setBackgroundColor(
                    ResourcesCompat.getColor(resources, R.color.transparent, null))
            }
        }

    }


    private fun fetchData() {
        // Categories are observed only if a network is available during onCreate. fetchData is not
        // called again, so without a network at creation this activity instance never loads them.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // -- Fetch Category Data
            viewModel.categories.observe(this) { resource ->
                when (resource.status) {
                    Status.LOADING -> Log.w("casey", "--- loading(category) ---")
                    Status.SUCCESS -> {
                        Log.w("casey", "--- success(category) #1")
                        // The resource data is cast to a collection and appended.
                        categoryArrayList.addAll(resource.data as Collection<Category>)
                        Log.w("casey", "--- success(category) #2 : $categoryArrayList")
                    }
                    Status.ERROR -> Log.w("casey", "--- error(category)")
                    else -> {}
                }
            }
        }
    }

    private fun initForMainHome() {
        Log.w("robin", "--- StandbyActivity initForMainHome >>> ######")
        // The QR request is keyed by the Android id; the resulting text arrives through
        // viewModel.qrCode and is rendered by initQrCodeBox.
        viewModel.requestQr(QrDataManager.getAndroidId(this))
    }

    fun initQrCodeBox(qrText: String) {
        Log.w("robin", "initQrCodeBox >>>>> $qrText")
        // The manager is built once; the null check just above ensures the !! below never sees
        // null.
        if (qrCodeMgr == null) {
            qrCodeMgr = QRCodeManager(binding, baseContext)
        }
        qrCodeMgr!!.showNewQrCode(qrText)
    }

    override fun onResume() {
        super.onResume()

        // Re-requests a QR on each resume once viewModel.deviceId holds a value.
        viewModel.deviceId?.let {
            viewModel.requestQr(it)
        }

        val TAG_LOG = "casey"
        Log.d(TAG, "onResume")
        Log.w(TAG_LOG, "[Standby]--- onResume ---hide widget UI")
        // Clears every pending post before queuing a new one. With a delay of 0, the
        // mini_widget_off broadcast runs on a later turn of the main looper, after onResume
        // returns.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({
            sendBroadcast(Intent("com.ahhalabs.cardio.mini_widget_off"))
        }, 0)

        Log.d(TAG, "onResume")
        // Asks to enable Bluetooth on each resume while it is off; a refusal loops back through
        // onActivityResult.
        if (!bluetoothAdapter.isEnabled) {
            promptEnableBluetooth()
        }

        // Seeds the GPS state the receiver compares against, so a change during the session is
        // measured from the resume-time value.
        wasGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!wasGpsEnabled) {
            showGpsDisabledDialog()
        }

        // Before the service binds both arguments are null; otherwise the status icons are
        // resynced with the manager's current devices.
        bleViewModel.updateDeviceStatus(
            bleService?.bleConnManager?.pedalExtBluetoothDevice,
            bleService?.bleConnManager?.gamepadExtBluetoothDevice)

        Log.w(TAG_LOG, "--- DateTimeUtils")
        Log.w(TAG_LOG, "--- getMonthBeforeStr : ${DateTimeUtils.getMonthBeforeStr()}")
        Log.w(TAG_LOG, "--- getTodayYyyyMMddStr : ${DateTimeUtils.getTodayYyyyMMddStr()}")
        Log.w(TAG_LOG, "--- getWeekBeforeStr : ${DateTimeUtils.getWeekBeforeStr()}")
        Log.w(TAG_LOG, "--- getYesterdayYyyyMMddStr : ${DateTimeUtils.getYesterdayYyyyMMddStr()}")
    }

    override fun onPause() {
        Log.d(TAG, "onPause")
        super.onPause()
        // Passing 0, 0 turns off the transition animation when leaving the screen.
        overridePendingTransition(0, 0)

    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart")
        // Each return to the foreground makes this activity the callback target again. Before the
        // first bind, bleService is null and nothing happens.
        bleService?.let {
            it.bleConnManager?.setCallbacks(this@StandbyActivity, bleViewModel)
        }
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult, requestCode = $requestCode")
        when (requestCode) {
            ENABLE_BLUETOOTH_REQUEST_CODE -> { // Bluetooth
                // A refused enable request clears canGotoMain and prompts again, so the prompt
                // repeats until Bluetooth is on.
                if (resultCode != Activity.RESULT_OK) {
                    canGotoMain = false
                    promptEnableBluetooth()
                }
            }
            DRAW_OVER_APP_PERMISSION_REQUEST_CODE -> { // Display over other Apps
                if (resultCode != Activity.RESULT_OK) {
                    canGotoMain = false
                    promptEnableDrawOtherAppPermission()
                } else {
                    canGotoMain = true
                }
                // Binding depends on the live canDrawOverlays value, not on resultCode, so a grant
                // made in settings leads to binding whatever code the settings screen returns.
                if (canDrawOverlays) {
                    bindService(Intent(this, BleWorkoutService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each request asks for one permission, so only the first result is read. An empty result
        // array gives null, which is treated like a grant.
        val grantResult = grantResults.firstOrNull()
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> { // ble location permission
                when (grantResult) {
                    // Example: location is denied, so canGotoMain becomes false and
                    // requestLocationPermission shows the explanation dialog again. This repeats
                    // until the permission is granted.
                    null, PackageManager.PERMISSION_GRANTED -> canGotoMain = true
                    else -> {
                        canGotoMain = false
                        requestLocationPermission()
                    }
                }
            }
            BLUETOOTH_SCAN_PERMISSION_REQUEST_CODE -> { // ble scan permission
                when (grantResult) {
                    null, PackageManager.PERMISSION_GRANTED -> canGotoMain = true
                    else -> {
                        canGotoMain = false
                        requestBTScanPermission()
                    }
                }
            }
            BLUETOOTH_CONNECT_PERMISSION_REQUEST_CODE -> { // ble connect permission
                when (grantResult) {
                    null, PackageManager.PERMISSION_GRANTED -> canGotoMain = true
                    else -> {
                        canGotoMain = false
                        requestBtConnectPermission()
                    }
                }
            }
            IGNORE_BATTERY_OPTIMIZATIONS_PERMISSIONS_REQUEST_CODE -> { // ignore battery optimize
                when (grantResult) {
                    // Unlike the three cases above, a refusal here only clears canGotoMain and
                    // does not ask again.
                    null, PackageManager.PERMISSION_GRANTED -> canGotoMain = true
                    else -> canGotoMain = false
                }
            }
        }
    }

    /**
     * The system enable dialog is started with request code 1, and a refusal comes back to
     * onActivityResult.
     */
    private fun promptEnableBluetooth() {
        // On API 31 and up, the prompt returns silently while the connect permission is missing.
        // onResume and a Bluetooth STATE_OFF broadcast call it again later.
        if (!bluetoothAdapter.isEnabled) {
            @SuppressLint("InlinedApi")
            // From Android 12 on, the request needs the Bluetooth connect permission.
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            startActivityForResult(enableBtIntent, ENABLE_BLUETOOTH_REQUEST_CODE)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun promptEnableDrawOtherAppPermission() {
        // Opens this package's overlay permission screen; the outcome returns to onActivityResult
        // with DRAW_OVER_APP_PERMISSION_REQUEST_CODE.
        if (!canDrawOverlays) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            startActivityForResult(intent, DRAW_OVER_APP_PERMISSION_REQUEST_CODE, null);
        }
    }

    private fun initPermissions() {
        // The checks are independent and run in this order: location and overlay from API 23, then
        // Bluetooth scan, Bluetooth connect and battery exemption from API 31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isLocationPermissionGranted()) {
            canGotoMain = false
            requestLocationPermission()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !canDrawOverlays) {
            canGotoMain = false
            requestOverlayPermission()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !isBTScanPermissionGranted()) {
            canGotoMain = false
            requestBTScanPermission()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !isBtConnectPermissionGranted()) {
            canGotoMain = false
            requestBtConnectPermission()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !isIgnoreBatteryOptimizePermissionGranted()) {
            canGotoMain = false
            requestIgnoreBatteryOptimizePermission()
        }
    }

    /**
     * These wrappers give initPermissions and the request functions one shared check per
     * permission.
     */
    private fun isLocationPermissionGranted() : Boolean {
        return hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun isBTScanPermissionGranted() : Boolean {
        return hasPermission(this, Manifest.permission.BLUETOOTH_SCAN)
    }

    private fun isBtConnectPermissionGranted() : Boolean {
        return hasPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
    }

    private fun isIgnoreBatteryOptimizePermissionGranted() : Boolean {
        return hasIgnoreBatteryOptimize(this)
    }

    private fun requestLocationPermission() {
        // The early return when granted ends the re-prompt loop driven by
        // onRequestPermissionsResult. runOnUiThread lets callers on any thread show the dialog.
        if (isLocationPermissionGranted()) {
            return
        }
        runOnUiThread {
            doShowBleLocationPermissionDialog()
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun requestBTScanPermission() {
        if (isBTScanPermissionGranted()) {
            return
        }
        runOnUiThread {
            doShowBleScanPermissionDialog()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestBtConnectPermission() {
        if (isBtConnectPermissionGranted()) {
            return
        }
        runOnUiThread {
            doShowBleConnectPermissionDialog()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestOverlayPermission() {
        // An early return when overlays are already allowed keeps the dialog from showing after
        // the grant.
        if (canDrawOverlays) {
            return
        }
        runOnUiThread {
            doShowAppOverlayPermissionDialog()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestIgnoreBatteryOptimizePermission() {
        // The exemption is read through hasIgnoreBatteryOptimize; the dialog below opens the
        // system request screen.
        if (isIgnoreBatteryOptimizePermissionGranted()) {
            return
        }
        runOnUiThread {
            doShowIgnoreBatteryOptimizePermissionDialog()
        }
    }

    // - START Alert Dialog Region
    class ConnErrorOkListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * AlertDialog creates its buttons only when shown, so focus is moved from an OnShowListener.
     * Making the positive button focusable, even in touch mode, lets one key press confirm.
     */
    class ConnErrorOnShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface) {
            val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.isFocusable = true
            button.isFocusableInTouchMode = true
            button.requestFocus()
        }
    }


    /**
     * Non-cancelable, so only the OK button closes it.
     */
    private fun showBleConnErrorDialog(device: ExtendedBluetoothDevice) {
        val builder = AlertDialog.Builder(this).apply {
            titleResource = R.string.title_bt_status
            setMessage("${device.name} Connect Fail")
            setCancelable(false)
            setPositiveButton(android.R.string.ok, ConnErrorOkListener())
        }
        val dialog = builder.create()
        dialog.setOnShowListener(ConnErrorOnShowListener(dialog))
        dialog.show()
    }


    /**
     * The onShow parameter shadows the field, so the field is reached as this.dialog.
     */
    class GpsDisabledOnShowListener(
        private val dialog: AlertDialog
    ) : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            val button: Button = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.isFocusable = true
            button.isFocusableInTouchMode = true
            button.requestFocus()
        }
    }

    /**
     * OK opens the system location source settings; the button's default handling dismisses the
     * dialog.
     */
    private fun showGpsDisabledDialog() {
        val builder = AlertDialog.Builder(this).apply {
            titleResource = R.string.title_bt_status
            messageResource = R.string.desc_go_setting_for_gps_on
            setCancelable(false)
            setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                // go to setting
                override fun onClick(dialog: DialogInterface, which: Int) {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            })
        }
        val dialog = builder.create()
        dialog.setOnShowListener(GpsDisabledOnShowListener(dialog))
        dialog.show()
    }

    class GamepadNotInputOkListener() : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    class GamepadNotInputOnShowListener(private val dialog: AlertDialog) :
        DialogInterface.OnShowListener {
        override fun onShow(d: DialogInterface?) {
            val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.isFocusable = true
            button.isFocusableInTouchMode = true
            button.requestFocus()
        }
    }

    /**
     * Shown when the gamepad connects over BLE but no InputDevice carries its name, or when its
     * recorded InputDevice is removed.
     */
    private fun showGamepadNotInputDevice() {
        val builder = AlertDialog.Builder(this).apply {
            titleResource = R.string.title_bt_status
            messageResource = R.string.desc_gamepad_not_input_device
            setCancelable(false)
            setPositiveButton(android.R.string.ok, GamepadNotInputOkListener())
        }
        val dialog = builder.create()
        dialog.setOnShowListener(GamepadNotInputOnShowListener(dialog))
        dialog.show()
    }

    /**
     * The onShow parameter shadows the field, so this.dialog reaches the AlertDialog whose button
     * is focused.
     */
    class GamepadRemoveNoticeOnShowListener(
        private val dialog: AlertDialog
    ) : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            val button: Button = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.isFocusable = true
            button.isFocusableInTouchMode = true
            button.requestFocus()
        }
    }

    /**
     * OK adds a SettingFragment, without a back-stack entry, unless a visible SettingFragment is
     * already current. Example: settings is open, so goSetting is false and nothing is added.
     */
    private fun showGamepadRemoveNoticeDialog() {
        val builder = AlertDialog.Builder(this).apply {
            titleResource = R.string.title_bt_status
            messageResource = R.string.desc_go_setting_for_setup_gamepad
            setCancelable(false)
            setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                // go to setting
                override fun onClick(dialog: DialogInterface, which: Int) {
                    var goSetting = true
                    getCurrentFragment()?.let {
                        if (it is SettingFragment && it.isVisible) {
                            goSetting = false
                        }
                    }
                    Log.d(TAG, "showGamepadRemove, goSetting = $goSetting")
                    if (goSetting) {
                        supportFragmentManager.commit {
                            add(
                                R.id.container, SettingFragment.newInstance(), "SETTING_FRAGMENT"
                            )
                        }
                    }
                }
            })
        }
        val dialog = builder.create()
        dialog.setOnShowListener(GamepadRemoveNoticeOnShowListener(dialog))
        dialog.show()
    }

    class NotReadyOnShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface) {
            val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.isFocusable = true
            button.isFocusableInTouchMode = true
            button.requestFocus()
        }
    }

    /**
     * Dismisses the dialog and, when goSetting is true, adds SettingFragment.newInstance(false)
     * into the container without a back-stack entry.
     */
    class NotReadyOkListener(private val goSetting: Boolean, private val activity: StandbyActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (goSetting) {
                activity.supportFragmentManager.commit {
                    add(R.id.container, SettingFragment.newInstance(false), "SETTING_FRAGMENT")
                }
            }
        }
    }

    /**
     * Picks one of four messages by type and goSetting. Example: GAMEPAD with a saved name gives
     * goSetting false and desc_gamepad_not_ready; PEDAL with no saved name gives
     * desc_go_setting_for_setup_pedal.
     */
    private fun showNotReadyStartingGameDialog(type: ExtendedBluetoothDevice.TYPE, goSetting: Boolean) {
        Log.d(TAG, "showNotReadyStartingGameDialog, goSetting = $goSetting")
        val builder = AlertDialog.Builder(this).apply {
            titleResource = R.string.title_bt_status
            if (type == ExtendedBluetoothDevice.TYPE.PEDAL) {
                if (goSetting) {
                    messageResource = R.string.desc_go_setting_for_setup_pedal
                } else {
                    messageResource = R.string.desc_pedal_not_ready
                }
            } else {
                if (goSetting) {
                    messageResource = R.string.desc_go_setting_for_setup_gamepad
                } else {
                    messageResource = R.string.desc_gamepad_not_ready
                }
            }
            setCancelable(false)
            setPositiveButton(android.R.string.ok, NotReadyOkListener(goSetting, this@StandbyActivity))
        }
        val dialog = builder.create()
        dialog.setOnShowListener(NotReadyOnShowListener(dialog))
        dialog.show()
    }


    class NotSupportedOnShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface) {
            val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.isFocusable = true
            button.isFocusableInTouchMode = true
            button.requestFocus()
        }
    }
    class NotSupportedOkListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
    /**
     * Non-cancelable; only its OK button closes it.
     */
    private fun showBleDeviceNotSupportDialog(device: ExtendedBluetoothDevice) {
        val builder = AlertDialog.Builder(this).apply {
            titleResource = R.string.title_bt_status
            setMessage("${device.name} Not Supported")
            setCancelable(false)
            setPositiveButton(android.R.string.ok, NotSupportedOkListener())
        }
        val dialog = builder.create()
        dialog.setOnShowListener(NotSupportedOnShowListener(dialog))
        dialog.show()
    }

    class BleScanFailOnShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface) {
            val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.isFocusable = true
            button.isFocusableInTouchMode = true
            button.requestFocus()
        }
    }
    class BleScanStartOnShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface) {
            val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.isFocusable = true
            button.isFocusableInTouchMode = true
            button.requestFocus()
        }
    }

    /**
     * Lists of size 0 or above 2 return without a dialog. Size 2 uses the message for both
     * devices; size 1 picks the pedal or gamepad text from the single entry's type. OK leads to
     * the confirm dialog, whose OK restarts the scan.
     */
    private fun showBleScanFailDialog(scanDevList: LinkedList<BleConnManger.ScanDev>) {
        if (scanDevList.size != 1 && scanDevList.size != 2) return
        val builder = AlertDialog.Builder(this).apply {
            titleResource = R.string.title_bt_status
            if (scanDevList.size == 2) {
                messageResource = R.string.desc_devs_scan_fail
            } else {
                if (scanDevList.first().type == ExtendedBluetoothDevice.TYPE.PEDAL) {
                    messageResource = R.string.desc_pedal_scan_fail
                } else {
                    messageResource = R.string.desc_gamepad_scan_fail
                }
            }
            setCancelable(false)
            setPositiveButton(android.R.string.ok, object: DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    showBleScanStartDialog(scanDevList)
                }
            })
        }
        val dialog = builder.create()
        dialog.setOnShowListener(BleScanFailOnShowListener(dialog))
        dialog.show()
    }

    /**
     * OK restarts scanning with the manager's current scan list; nothing happens if the service is
     * not bound.
     */
    private fun showBleScanStartDialog(scanDevList: LinkedList<BleConnManger.ScanDev>) {
        val builder = AlertDialog.Builder(this).apply {
            titleResource = R.string.title_bt_status
            messageResource = R.string.desc_bt_dev_ready_confirm
            setCancelable(false)
            setPositiveButton(android.R.string.ok, object:DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    bleService?.bleConnManager?.startScan()
                }
            })
        }
        val dialog = builder.create()
        dialog.setOnShowListener(BleScanStartOnShowListener(dialog))
        dialog.show()
    }

    class AppOverlayOnShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
        override fun onShow(d: DialogInterface?) {
            val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.isFocusable = true
            button.isFocusableInTouchMode = true
            button.requestFocus()
        }
    }

    /**
     * OK opens the overlay settings screen through requestAppOverlay; the result comes back to
     * onActivityResult.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun doShowAppOverlayPermissionDialog() {
        val builder = AlertDialog.Builder(this).apply {
            titleResource = R.string.title_permission_required
            messageResource = R.string.message_draw_over_other_app_permission_required
            setCancelable(false)
            setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                @RequiresApi(Build.VERSION_CODES.M)
                override fun onClick(dialog: DialogInterface, which: Int) {
                    requestAppOverlay()
                }
            })
        }
        val dialog = builder.create()
        dialog.setOnShowListener(AppOverlayOnShowListener(dialog))
        dialog.show()
    }

    class BleLocationOnShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
        override fun onShow(d: DialogInterface?) {
            val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.isFocusable = true
            button.isFocusableInTouchMode = true
            button.requestFocus()
        }
    }

    /**
     * OK asks for fine location with LOCATION_PERMISSION_REQUEST_CODE; the answer arrives in
     * onRequestPermissionsResult.
     */
    private fun doShowBleLocationPermissionDialog() {
        val builder = AlertDialog.Builder(this).apply {
            titleResource = R.string.title_permission_required
            messageResource = R.string.message_location_permission_required
            setCancelable(false)
            setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    requestPermission(
                        this@StandbyActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_PERMISSION_REQUEST_CODE
                    )
                }
            })
        }
        val dialog = builder.create()
        dialog.setOnShowListener(BleLocationOnShowListener(dialog))
        dialog.show()
    }

    class BleScanPermissionOnShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
        override fun onShow(d: DialogInterface?) {
            val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.isFocusable = true
            button.isFocusableInTouchMode = true
            button.requestFocus()
        }
    }

    /**
     * OK asks for BLUETOOTH_SCAN; a refusal comes back through onRequestPermissionsResult and
     * shows this dialog again.
     */
    private fun doShowBleScanPermissionDialog() {
        val builder = AlertDialog.Builder(this).apply {
            titleResource = R.string.title_permission_required
            messageResource = R.string.message_ble_scan_permission_required
            setCancelable(false)
            setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    requestPermission(
                        this@StandbyActivity,
                        Manifest.permission.BLUETOOTH_SCAN, BLUETOOTH_SCAN_PERMISSION_REQUEST_CODE
                    )
                }
            })
        }
        val dialog = builder.create()
        dialog.setOnShowListener(BleScanPermissionOnShowListener(dialog))
        dialog.show()
    }

    class IgnoreBatteryOnShowListener (
        private val dialog: AlertDialog
    ) : DialogInterface.OnShowListener {
        override fun onShow(d: DialogInterface?) {
            val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.isFocusable = true
            button.isFocusableInTouchMode = true
            button.requestFocus()
        }
    }

    /**
     * The system exemption screen is opened with startActivity rather than for a result, so no
     * answer returns to this activity. The exemption is checked again only when initPermissions
     * runs.
     */
    private fun doShowIgnoreBatteryOptimizePermissionDialog() {
        val builder = AlertDialog.Builder(this).apply {
            titleResource = R.string.title_permission_required
            messageResource = R.string.message_ignore_battery_optimize_permission_required
            setCancelable(false)
            setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }
            })
        }
        val dialog = builder.create()
        dialog.setOnShowListener(IgnoreBatteryOnShowListener(dialog))
        dialog.show()
    }

    class BleConnectPermissionOnShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
        override fun onShow(d: DialogInterface?) {
            val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.isFocusable = true
            button.isFocusableInTouchMode = true
            button.requestFocus()
        }
    }

    /**
     * OK asks for BLUETOOTH_CONNECT; a refusal re-shows this dialog through
     * onRequestPermissionsResult.
     */
    private fun doShowBleConnectPermissionDialog() {
        val builder = AlertDialog.Builder(this).apply {
            titleResource = R.string.title_permission_required
            messageResource = R.string.message_ble_connect_permission_required
            setCancelable(false)
            setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    requestPermission(
                        this@StandbyActivity,
                        Manifest.permission.BLUETOOTH_CONNECT, BLUETOOTH_CONNECT_PERMISSION_REQUEST_CODE
                    )
                }
            })
        }
        val dialog = builder.create()
        dialog.setOnShowListener(BleConnectPermissionOnShowListener(dialog))
        dialog.show()
    }

    /**
     * One permission per request, which is why onRequestPermissionsResult reads only the first
     * grant result.
     */
    private fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestAppOverlay() {
        Log.w("robin", "[StandbyActivity] @@@@ package name ==> $packageName")

        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName")
        )
        startActivityForResult(intent, DRAW_OVER_APP_PERMISSION_REQUEST_CODE, null);
    }

    private fun checkEnterHomeMain() {
        // Proceeds only while canGotoMain is true.
        if (!canGotoMain) {
            return
        }
        goToHomeMain()
    }

    private fun goToHomeMain() {
    }

    /**
     * SETTING_FRAGMENT is checked before HOME_FRAGMENT, so settings added over home is the one
     * returned. The result is null when neither is visible.
     */
    private fun getCurrentFragment() : Fragment? {
        var fragment : Fragment? = supportFragmentManager.findFragmentByTag("SETTING_FRAGMENT")
        fragment?.let {
            if (it.isVisible) {
                return it
            }
        }
        fragment = supportFragmentManager.findFragmentByTag("HOME_FRAGMENT")
        fragment?.let {
            if (it.isVisible) {
                return it
            }
        }
        return null
    }

    /**
     * Passes the manager's list of devices not found to the scan-fail dialog, which handles lists
     * of one or two entries.
     */
    override fun onDeviceScanNotFound(scanDevList: LinkedList<BleConnManger.ScanDev>) {
        Log.d(TAG, "onDeviceScanNotFound")
        showBleScanFailDialog(scanDevList)
    }

    override fun onDeviceConnecting(device: ExtendedBluetoothDevice) {
        Log.d(TAG, "onDeviceConnecting")
        bleViewModel.onDeviceConnecting(device)
    }

    private fun setPeerInfo(type: ExtendedBluetoothDevice.TYPE) {
        // On the UI thread, the device of the given type is sent a set-peer packet built from the
        // address of the device getPeerBluetoothDevice returns for that type. Nothing is sent when
        // that lookup gives null.
        runOnUiThread {
            bleService?.bleConnManager?.getPeerBluetoothDevice(type)?.let {
                bleService?.bleConnManager?.send(type, BleMessageManager().buildSetPeerPacket(it.device.address))
            }
        }
    }

    private fun checkGamepadInputDevice(device: ExtendedBluetoothDevice) {
        // Stores the first InputDevice whose non-null name equals the BLE device's name. If none
        // matches, the not-input-device dialog is shown on the UI thread.
        var found = false
        for (id in InputDevice.getDeviceIds()) {
            val dev = InputDevice.getDevice(id)
            if (dev.name != null && dev.name == device.name) {
                found = true
                gamepadInputDeviceId = id
                break
            }
        }
        if (!found) {
            runOnUiThread { showGamepadNotInputDevice() }
        }
    }

    /**
     * The steps run in order: save the name, check the gamepad's input device, then either
     * exchange peer info when both devices are ready or restart the scan to find the other one.
     * After that it starts pedal monitoring if logged in, resets the gamepad's pedal key to
     * PKEY_UNDEF, asks the device for its version, and updates the view model last.
     */
    override fun onDeviceConnected(device: ExtendedBluetoothDevice) {
        Log.d(TAG, "onDeviceConnected, name = ${device.name}")
        putBtDevicePreference(device)
        if (device.type == ExtendedBluetoothDevice.TYPE.GAMEPAD) {
            checkGamepadInputDevice(device)
        }

        if (bleService?.bleConnManager?.isBothDeviceReady() == true) {
            // set peer info
            setPeerInfo(ExtendedBluetoothDevice.TYPE.GAMEPAD)
            setPeerInfo(ExtendedBluetoothDevice.TYPE.PEDAL)
        } else {
            // Stopping before starting restarts a scan that may still be running.
            bleService?.bleConnManager?.stopScan()
            bleService?.bleConnManager?.startScan()
        }

        if (isLogin && device.type == ExtendedBluetoothDevice.TYPE.PEDAL) {
            bleService?.bleConnManager?.startMonitorWorkoutInfo()
        }
        if (device.type == ExtendedBluetoothDevice.TYPE.GAMEPAD) {
            bleService?.bleConnManager?.send(ExtendedBluetoothDevice.TYPE.GAMEPAD, BleMessageManager().buildSetPedalKey(BleMessageManager.PEDAL_KEY.PKEY_UNDEF))
        }
        bleService?.bleConnManager?.send(device, BleMessageManager().buildGetVersionPacket())
        bleViewModel.onDeviceConnected(device)
    }

    override fun onDeviceDisconnected(device: ExtendedBluetoothDevice) {
        Log.d(TAG, "onDeviceDisconnected")
        // The pedal and the gamepad each stop their own monitoring. The same split appears in
        // onDeviceNotSupported and onDeviceConnError.
        if (device.type == ExtendedBluetoothDevice.TYPE.PEDAL) {
            bleService?.bleConnManager?.stopMonitorWorkoutInfo()
        }
        else if (device.type == ExtendedBluetoothDevice.TYPE.GAMEPAD) {
            bleService?.bleConnManager?.stopMonitorMeshConnection()
        }
        bleViewModel.onDeviceDisconnected(device)
    }

    override fun onDeviceNotSupported(device: ExtendedBluetoothDevice) {
        Log.d(TAG, "onDeviceNotSupported")
        // The dialog shows before monitoring stops and the view model hears of the failure.
        showBleDeviceNotSupportDialog(device)
        if (device.type == ExtendedBluetoothDevice.TYPE.PEDAL) {
            bleService?.bleConnManager?.stopMonitorWorkoutInfo()
        }
        else if (device.type == ExtendedBluetoothDevice.TYPE.GAMEPAD) {
            bleService?.bleConnManager?.stopMonitorMeshConnection()
        }
        bleViewModel.onDeviceNotSupported(device)
    }

    override fun onDeviceConnError(device: ExtendedBluetoothDevice, message: String, error: Int) {
        Log.d(TAG, "onDeviceConnError")
        // The message and error code are passed through unchanged to the view model.
        showBleConnErrorDialog(device)
        if (device.type == ExtendedBluetoothDevice.TYPE.PEDAL) {
            bleService?.bleConnManager?.stopMonitorWorkoutInfo()
        }
        else if (device.type == ExtendedBluetoothDevice.TYPE.GAMEPAD) {
            bleService?.bleConnManager?.stopMonitorMeshConnection()
        }
        bleViewModel.onDeviceConnError(device, message, error)
    }

}
