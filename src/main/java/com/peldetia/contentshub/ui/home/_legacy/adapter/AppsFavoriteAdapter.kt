/*
 * Shows a growing list of DataApps entries as rows: each row inflates item_favorite_apps, gets an
 * AppsFavoriteViewHolder, and is filled by that holder's onBind with the entry at its position.
 */
package com.peldetia.contentshub.ui.home._legacy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peldetia.contentshub.R
import com.peldetia.contentshub.ui.home._legacy.sub.DataApps

open class AppsFavoriteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val listData = ArrayList<DataApps>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.item_favorite_apps, parent, false)

        return AppsFavoriteViewHolder(inflatedView)
    }

    /**
     * The cast works because onCreateViewHolder only creates AppsFavoriteViewHolder; a subclass
     * that returns another holder type would fail here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AppsFavoriteViewHolder).onBind(listData[position])
    }

    override fun getItemCount(): Int {
        return listData.count()
    }

    /**
     * Only appends. Nothing here notifies the adapter, so an item added after the list is shown
     * stays hidden until the caller signals a change.
     */
    fun addItem(data: DataApps) {
        listData.add(data)
    }
}
