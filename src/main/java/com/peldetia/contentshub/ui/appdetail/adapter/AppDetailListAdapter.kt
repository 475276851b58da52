/*
 * Binds a list of DetailImage items to RecyclerView rows inflated from item_app_detail, keeping
 * the caller's list by reference. onCreateViewHolder builds each holder, onBindViewHolder passes
 * it the item at its position, and clearAppData empties the shared list and redraws.
 */
package com.peldetia.contentshub.ui.appdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.peldetia.contentshub.R
import com.peldetia.contentshub.data.model.DetailImage
import java.util.ArrayList

class AppDetailListAdapter(appInfoList: ArrayList<DetailImage>) : RecyclerView.Adapter<AppDetailListAdapter.AppDetailViewHolder>() {
    /**
     * This is the same ArrayList instance the caller passed in, so changes made on either side are
     * seen by the adapter.
     */
    var appDetailList: ArrayList<DetailImage>

    init {
        this.appDetailList = appInfoList
    }

    inner class AppDetailViewHolder(appCardView: View) : RecyclerView.ViewHolder(appCardView) {
        var cardView = appCardView as ViewGroup
        private var ivAppImage: ImageView = appCardView.findViewById(R.id.iv_app_item_detail)

        fun onBind(data: DetailImage) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppDetailViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_app_detail, parent, false)
        return AppDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppDetailViewHolder, position: Int) {
        holder.onBind(appDetailList[position])
    }

    override fun getItemCount(): Int {
        return appDetailList.size
    }

    fun clearAppData() {
        // Because the list is shared, this also empties the caller's list; notifyDataSetChanged
        // then makes the RecyclerView drop every row.
        appDetailList.clear()
        notifyDataSetChanged()
    }
}
