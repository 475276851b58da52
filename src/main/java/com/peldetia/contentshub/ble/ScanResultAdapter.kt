/*
 * A RecyclerView adapter over the given list of BLE scan results, inflating row_scan_result for
 * each row and passing the click callback on to every ViewHolder it creates.
 */
package com.peldetia.contentshub.ble

import android.bluetooth.le.ScanResult
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peldetia.contentshub.R

class ScanResultAdapter(
    private val items: List<ScanResult>,
    private val onClickListener: ((result: ScanResult) -> Unit)
) : RecyclerView.Adapter<ScanResultAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflater comes from the parent's context; attachToRoot is false because RecyclerView
        // attaches the row itself.
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.row_scan_result, parent, false)
        return ViewHolder(view, onClickListener)
    }

    /**
     * Reads the list's size on every call.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    class ViewHolder(
        private val view: View,
        private val onClickListener: ((result: ScanResult) -> Unit)
    ) : RecyclerView.ViewHolder(view) {

        fun bind(result: ScanResult) {
        }
    }
}
