package com.peldetia.contentshub.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.peldetia.contentshub.R

/**
 * DeviceListAdapter - adapter for listing ble devices
 */
class BleDeviceListAdapter : BaseAdapter() {

    private val TAG = "DeviceListAdapter"
    private val TYPE_ITEM = 1
    private var TYPE_TITLE = 0
    private val TYPE_EMPTY = 2
    private var bleConnManager: BleConnManger? = null
    private var context: Context? = null
    private var connectedDevice: ExtendedBluetoothDevice? = null
    private val listBondedValues = ArrayList<ExtendedBluetoothDevice>()
    private val listValues = ArrayList<ExtendedBluetoothDevice>()
    /**
     * Must be constructed on a thread with a Looper, or the !! throws.
     */
    private val handler = Handler(Looper.myLooper()!!)

    /**
     * Sets the context, the connected device and the optional connection manager.
     */
    fun init(context: Context?, connectedDevice: ExtendedBluetoothDevice?, _bleManager: BleConnManger? = null) {
        this.context = context
        this.connectedDevice = connectedDevice
        bleConnManager = _bleManager
    }

    /**
     * Adds new devices to the list. It will not clear the previous results.
     *
     * @param devices the list with results
     */
    fun addBondedDevices(devices: Set<BluetoothDevice>, type: ExtendedBluetoothDevice.TYPE) {
        // Entries are appended without checking for ones already listed, so repeated calls add the
        // same devices again.
        Log.w("ble_debug", "--- addBonedDevices >>>>>>>>>>>> ")
        for (device in devices) {
            if (device != null) {
                val extDevice = ExtendedBluetoothDevice(device)
                Log.w("ble_debug", "extDevice-#1 (name): " + extDevice.name + "  ")
                Log.w("ble_debug", "extDevice-#2 (device.name): " + extDevice.device.name)
                extDevice.name

                if (extDevice.type == type) {
                    listBondedValues.add(extDevice)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Adds new devices to the list. It will not clear the previous results.
     *
     * @param results the list with results
     */
    fun update(results: List<ScanResult>, type: ExtendedBluetoothDevice.TYPE) {
        for (result in results) {
            // Bonded entries are searched first, so a bonded device seen in a scan updates that
            // entry instead of being listed twice.
            val device = findDevice(result)
            if (device == null) {
                val extDevice = ExtendedBluetoothDevice(result)
                if (extDevice.type == type) {
                    listValues.add(extDevice)
                }
            } else {
                // With no scan record the stored name becomes null.
                val deviceName = if (result.scanRecord != null) result.scanRecord!!.deviceName else null

                // Update name as it might have changed (if scanned again)
                device.name = deviceName
                // TODO should we refresh the name on the card?
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the device with given Bluetooth Device instance, or null if not found.
     *
     * @param result the result with device to look for
     * @return the device instance or null if not device does not exist in the adapter
     */
    private fun findDevice(result: ScanResult): ExtendedBluetoothDevice? {
        for (device in listBondedValues) {
            if (device.matches(result)) {
                return device
            }
        }
        for (device in listValues) {
            if (device.matches(result)) {
                return device
            }
        }
        return null
    }

    /**
     * Clears the list of results. Call this method when the adapter is using to list devices again.
     */
    fun clearDevices() {
        // Only scanned devices are cleared. Bonded entries stay.
        listValues.clear()
        notifyDataSetChanged()
    }

    override fun getViewTypeCount(): Int {
        // Must cover the view type values TYPE_TITLE, TYPE_ITEM and TYPE_EMPTY (0 to 2).
        return 3
    }

    /**
     * Title and empty rows are not clickable.
     */
    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    override fun isEnabled(position: Int): Boolean {
        // Only devices are clickable
        return getItemViewType(position) == TYPE_ITEM
    }

    override fun getCount(): Int {

        // Each non-empty bonded list adds its own title row.
        val bondedListSize = listBondedValues.size + 1
        // An empty scan list still takes two rows: its title and the empty placeholder. For
        // example, 2 bonded and 3 scanned gives 4 + 3 = 7 rows: title, 2 bonded, title, 3 scanned.
        var availableDevicesSizeTitle = if (listValues.isEmpty()) 2 else listValues.size + 1

        if (bondedListSize != 1) {
            availableDevicesSizeTitle += bondedListSize
        }
        Log.w("ble_debug", "DeviceListAdapter getCount:" + availableDevicesSizeTitle)
        return availableDevicesSizeTitle
    }

    override fun getItem(position: Int): Any? {

        // This is the position of the scanned-devices title when bonded devices exist. With 2
        // bonded it is 3, so position 4 maps to listValues[0].
        val bondedListSize = listBondedValues.size + 1

        return if (listBondedValues.isEmpty()) {
            val item: Any = if (position == 0) {
                context!!.getString(R.string.scanner_subtitle_not_bonded)
            } else {
                listValues[position - 1]
            }
            Log.w("ble_debug", "[100] -- getItem listValues : $listValues")
            item

        } else {
            when {
                position == 0 -> {
                    context!!.getString(R.string.scanner_subtitle_bonded)
                }
                position < bondedListSize -> {
                    Log.w("ble_debug", "[200] -- getItem listBondedValues : $listBondedValues")
                    listBondedValues[position - 1]
                }
                else -> {
                    val item: Any = if (position == bondedListSize) {
                        context!!.getString(R.string.scanner_subtitle_not_bonded)
                    } else {
                        listValues[position - bondedListSize - 1]
                    }
                    Log.w("ble_debug", "[300] -- getItem listValues : $listValues")
                    item
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_TITLE
        } else if (!listBondedValues.isEmpty() && position == listBondedValues.size + 1) {
            TYPE_TITLE
        } else if (position == count - 1 && listValues.isEmpty()) {
            TYPE_EMPTY
        } else {
            TYPE_ITEM
        }
    }

    override fun getView(position: Int, oldView: View?, parent: ViewGroup?): View {

        val view: View? = oldView
        when (getItemViewType(position)) {
            TYPE_TITLE -> {
            }

            TYPE_EMPTY -> {
                // Do nothing
            }

            else -> {
            }
        }

        return view!!
    }


}
