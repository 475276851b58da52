/*
 * Shows a dialog listing bonded Bluetooth devices and results from a timed BLE scan, both passed
 * to DeviceListAdapter along with the requested device type. Scan results arrive in one-second
 * batches through onBatchScanResults. The scan stops itself after SCAN_DURATION and can also be
 * toggled by the action button, whose label follows isScanning. Tapping a row stops the scan,
 * closes the dialog and hands the device to the target fragment, which must implement
 * OnDeviceSelectedListener. Callers create the dialog with newInstance and should call
 * setConnectedDevice before the view is created, because the adapter receives that device in
 * onCreateView.
 */
package com.peldetia.contentshub.ui.setting

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.peldetia.contentshub.R
import com.peldetia.contentshub.ble.ExtendedBluetoothDevice
import com.peldetia.contentshub.databinding.ScanningFragmentBinding
import com.peldetia.contentshub.ui.setting.scanner.DeviceListAdapter

class ScannerFragment : DialogFragment() {

    private val TAG: String = "ScannerFragment"
    /**
     * Scan timeout in milliseconds, so 10 seconds, enforced by the handler in startScan.
     */
    private val SCAN_DURATION: Long = 10000

    /**
     * Resolved on first use through context; if the fragment is not attached, the cast of a null
     * service throws.
     */
    private val bluetoothAdapter: BluetoothAdapter by lazy {
        val bluetoothManager = context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }

    private var listener: OnDeviceSelectedListener? = null
    private var isScanning = false
    private var scanType: ExtendedBluetoothDevice.TYPE = ExtendedBluetoothDevice.TYPE.UNKNOWN
    private lateinit var binding: ScanningFragmentBinding
    private var devListAdapter: DeviceListAdapter = DeviceListAdapter()
    /**
     * Read only in onCreateView, so setConnectedDevice has to run before the view is created to
     * reach the adapter.
     */
    private var connectedDevice: ExtendedBluetoothDevice? = null
    /**
     * Bound to the looper of the thread that creates the fragment and used only for the scan
     * timeout.
     */
    private val handler = Handler()

    private val scanCallback = object : ScanCallback() {
        // Single results are only logged: because startScan sets a report delay, devices are
        // delivered through onBatchScanResults instead.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            Log.d(TAG, "onScanResult")
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            // Each batch is handed to the adapter together with scanType.
            devListAdapter.update(results, scanType)
        }

        override fun onScanFailed(errorCode: Int) {
            Log.d(TAG, "onScanFailed")
        }
    }

    companion object {
        const val ARG_SETTING_TYPE: String = "scan_type"

        @JvmStatic
        fun newInstance(scanType: Int): ScannerFragment {
            return ScannerFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SETTING_TYPE, scanType)
                }
            }
        }
    }

    interface OnDeviceSelectedListener {
        fun onDeviceSelected(device: ExtendedBluetoothDevice)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments scanType stays UNKNOWN. A Bundle lacking the key reads as 0 and so
        // selects PEDAL.
        arguments?.let {
            val arg = it.getInt(ARG_SETTING_TYPE)
            Log.d(TAG, "arg = " + arg)
            scanType = if (arg == 0) ExtendedBluetoothDevice.TYPE.PEDAL else ExtendedBluetoothDevice.TYPE.GAMEPAD
        }
    }

    override fun onDestroyView() {
        // Runs before super so the binding used by stopScan is still available.
        stopScan()
        super.onDestroyView()
    }

    override fun onCreateView( inflater: LayoutInflater,
                               container: ViewGroup?,
                               savedInstanceState: Bundle? ): View {

        binding = ScanningFragmentBinding.inflate(inflater, container, false)
        devListAdapter.init(context, connectedDevice)
        binding.run {
            list.adapter = devListAdapter
            // Stops the scan and dismisses the dialog before notifying the listener.
            // targetFragment must be set and must implement OnDeviceSelectedListener, or the cast
            // throws.
            list.setOnItemClickListener { _, _, position, _ ->
                stopScan()
                dialog!!.dismiss()

                val selectedDevice: ExtendedBluetoothDevice = devListAdapter.getItem(position) as ExtendedBluetoothDevice
                listener = targetFragment as OnDeviceSelectedListener
                listener?.apply {
                    onDeviceSelected(selectedDevice)
                }
            }
            actionCancel.setOnClickListener{
                Log.d(TAG, "scan action button, isScanning = $isScanning")
                if (isScanning) {
                    stopScan()
                } else {
                    startScan()
                }
            }
            addBondedDevices()
        }

        // Scanning starts automatically only on a fresh creation; after a restore from saved
        // state, the button must start it.
        savedInstanceState ?: startScan()
        return binding.root
    }

    fun setConnectedDevice(device: ExtendedBluetoothDevice) {
        connectedDevice = device
    }

    private fun addBondedDevices() {
        devListAdapter.addBondedDevices(bluetoothAdapter.bondedDevices, scanType)
    }

    private fun startScan() {
        // Clears the list each time a scan starts, including a restart from the button.
        devListAdapter.clearDevices()
        binding.actionCancel.setText(getString(R.string.scanner_action_cancel))
        // Null filters report every advertising device, and the 1000 ms report delay groups
        // results into batches delivered each second.
        bluetoothAdapter
            .bluetoothLeScanner
            .startScan(
                null,
                ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(1000)
                    .build(),

                scanCallback
            )

        isScanning = true
        // Drops any earlier timeout so a restarted scan gets the full duration; the callback
        // checks isScanning because the user may already have stopped the scan.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ if (isScanning) stopScan() }, SCAN_DURATION)
    }

    private fun stopScan() {
        // The guard lets stopScan be called repeatedly, for example by the timeout and then by
        // onDestroyView, while stopping the scanner only once.
        if (isScanning) {
            binding.actionCancel.setText(getString(R.string.scanner_action_scan))
            BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner.stopScan(scanCallback)

            isScanning = false
        }
    }
}
