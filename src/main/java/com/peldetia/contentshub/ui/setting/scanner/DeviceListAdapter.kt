/*
 * Feeds a ListView with up to two sections: bonded devices, then scanned devices, each under a
 * title row. The scanned section shows one empty row when it has no devices. addBondedDevices and
 * update keep only devices of the requested type in their two lists. update also refreshes the
 * names of devices already in either list, so repeated scan results do not add duplicate rows.
 * getCount, getItemViewType and getItem must agree on the same position layout, so a change to one
 * needs the same change in the others. init must supply a context before title rows are built.
 */
package com.peldetia.contentshub.ui.setting.scanner

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.peldetia.contentshub.R
import com.peldetia.contentshub.ble.ExtendedBluetoothDevice
import com.peldetia.contentshub.databinding.DeviceListEmptyBinding
import com.peldetia.contentshub.databinding.DeviceListRowBinding
import com.peldetia.contentshub.databinding.DeviceListTitleBinding

/**
 * This class is used to show the list of devices in the scanner
 *
 */
class DeviceListAdapter : BaseAdapter() {
    /**
     * Set by init and dereferenced by getItem for title strings.
     */
    private var context: Context? = null
    private val TAG = "DeviceListAdapter"

    private val TYPE_TITLE = 0
    private val TYPE_ITEM = 1
    private val TYPE_EMPTY = 2
    /**
     * A row is drawn in blue when its device matches this one.
     */
    private var connectedDevice: ExtendedBluetoothDevice? = null

    fun init(context: Context?, connectedDevice: ExtendedBluetoothDevice?) {
        this.context = context
        this.connectedDevice = connectedDevice
    }


    private val listBondedValues = ArrayList<ExtendedBluetoothDevice>()

    fun addBondedDevices(devices: Set<BluetoothDevice?>, type: ExtendedBluetoothDevice.TYPE) {
        for (device in devices) {
            device?.let {
                val newDevice = ExtendedBluetoothDevice(device)
                if(newDevice.type == type)
                    listBondedValues.add(newDevice)
            }
        }
        notifyDataSetChanged()
    }

    private val listValues = ArrayList<ExtendedBluetoothDevice>()

    fun update(results: List<ScanResult>, type: ExtendedBluetoothDevice.TYPE) {
        // Add new devices of the given type and refresh the names of known ones.
        for (result in results) {
            // Bonded devices are searched first, so a scan result for a bonded device renames that
            // row instead of adding a scanned one.
            val device = findDevice(result)
            if (device == null) {
                val newDevice = ExtendedBluetoothDevice(result)
                if (newDevice.type == type)
                    listValues.add(newDevice)
            }
            else
                device.name = result.scanRecord?.deviceName ?: device.name
        }

        notifyDataSetChanged()
    }

    private fun findDevice(result: ScanResult): ExtendedBluetoothDevice? {
        for (device in listBondedValues) if (device.matches(result)) return device
        for (device in listValues) if (device.matches(result)) return device
        return null
    }

    /**
     * Clears only the scanned devices. Bonded ones stay.
     */
    fun clearDevices() {
        listValues.clear()
        notifyDataSetChanged()
    }

    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    override fun isEnabled(position: Int): Boolean {
        // Only device rows are clickable. Title and empty rows are disabled.
        return getItemViewType(position) == TYPE_ITEM
    }

    override fun getViewTypeCount(): Int {
        return 3
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) { //First item is title
            return TYPE_TITLE
        }

        // Bonded
        if (!listBondedValues.isEmpty() && position == (listBondedValues.size + 1)) // Second title item
            return TYPE_TITLE

        // The empty row exists only as the last row when there are no scanned devices.
        if (position == count - 1 && listValues.isEmpty()) //last item is empty
            return TYPE_EMPTY
        return TYPE_ITEM
    }

    override fun getCount(): Int {
        // The bonded section plus its title. A value of 1 means there are no bonded devices, and
        // the section is then left out.
        val bondedSize = listBondedValues.size + 1
        val count: Int
        // The scanned section is its title plus its devices, or its title plus one empty row, so
        // it has at least 2 rows.
        count = if (listValues.isEmpty())
            2
        else
            listValues.size + 1

        // For example, 2 bonded and 3 scanned devices give 3 + 4 = 7 rows, and no devices at all
        // give 2.
        return if (bondedSize != 1) count + bondedSize else count
    }

    override fun getItem(position: Int): Any {
        val bondedSize = listBondedValues.size + 1
        if (listBondedValues.isEmpty())
        {
            // No bonded devices -> Not bonded to be shown with indx = 0, first row
            if (position == 0) // First item is title
                return context!!.getString(R.string.scanner_subtitle_not_bonded)
            return listValues[position - 1]
        }else
        {
            if (position == 0) { //First item is title
                return context!!.getString(R.string.scanner_subtitle_bonded)
            }
            if (position < bondedSize)   //bonded device
            {
                return listBondedValues[position - 1]
            }
            if (position == bondedSize) // Second title item
                return context!!.getString(R.string.scanner_subtitle_not_bonded)

            // Skips the bonded section and the second title. With 2 bonded devices, position 5
            // maps to listValues[1].
            return listValues[position - bondedSize - 1]
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids follow position, so they change when the lists change.
        return position.toLong()
    }

    override fun getView(position: Int, oldView: View?, parent: ViewGroup?): View {
        var oldView = oldView

        // Each call inflates a fresh view, and the passed-in view is not reused.
        when(getItemViewType(position)) {
            TYPE_EMPTY -> {
                val emptyBinding = DeviceListEmptyBinding.inflate(LayoutInflater.from(parent?.context))
                oldView = emptyBinding.root
            }
            TYPE_TITLE ->{
                val titleBinding = DeviceListTitleBinding.inflate(LayoutInflater.from(parent?.context))

                // get text on title
                titleBinding.root.text = getItem(position) as CharSequence
                oldView = titleBinding.root
            }
            TYPE_ITEM ->{
                // device
                val device = getItem(position) as ExtendedBluetoothDevice

                val rowBinding = DeviceListRowBinding.inflate(LayoutInflater.from(parent?.context))

                rowBinding.name.text = device.name
                rowBinding.address.text = device.device.address

                // Compares against the connected device's underlying BluetoothDevice.
                if (connectedDevice != null && device.matches(connectedDevice!!.device)) {
                    rowBinding.name.setTextColor(Color.BLUE)
                }
                oldView = rowBinding.root
            }
        }


        return oldView!!
    }
}
