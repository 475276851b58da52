/*
 * Backs a RecyclerView with an appendable DataApps list. Rows inflate item_favorite_apps, are
 * wrapped in AppsVideoViewHolder, and are filled through that holder's onBind with the entry at
 * their position.
 */
package com.peldetia.contentshub.ui.home._legacy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peldetia.contentshub.R
import com.peldetia.contentshub.ui.home._legacy.sub.DataApps

open class AppsVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val listData = ArrayList<DataApps>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.item_favorite_apps, parent, false)

        return AppsVideoViewHolder(inflatedView)
    }

    /**
     * Casting is safe only while onCreateViewHolder is the sole source of holders and always
     * returns AppsVideoViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AppsVideoViewHolder).onBind(listData[position])
    }

    override fun getItemCount(): Int {
        return listData.count()
    }

    /**
     * Adds to the end of listData without notifying the adapter, so later additions show only
     * after the caller signals a change.
     */
    fun addItem(data: DataApps) {
        listData.add(data)
    }
}
