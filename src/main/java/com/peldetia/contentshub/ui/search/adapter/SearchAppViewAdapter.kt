/*
 * Shows AppData cards in a RecyclerView, each with a name and an image taken from a drawable
 * resource. While a card has focus, its inner box switches to a focus drawable. The list starts as
 * the caller's ArrayList. setFilter swaps in a private copy, and clearAllAppData empties whichever
 * list is current; both end with a full redraw.
 */
package com.peldetia.contentshub.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.peldetia.contentshub.R
import com.peldetia.contentshub.ui.search.data.AppData

class SearchAppViewAdapter(allApps: ArrayList<AppData>) : RecyclerView.Adapter<SearchAppViewAdapter.SearchAppViewHolder>() {
     /**
      * Until setFilter runs, this is the caller's own list, so clearAllAppData empties that list
      * too.
      */
     var searchApps: ArrayList<AppData> = allApps

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAppViewHolder {
        return SearchAppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_apps,parent,false))
    }

    override fun onBindViewHolder(holder: SearchAppViewHolder, position: Int) {
        // Binding goes through setData, so focused cards in this adapter use
        // round_cardio_search_item_focus.
        holder.setData(searchApps.get(position), position)
    }

    override fun getItemCount(): Int = searchApps.size

    /**
     * Copies appList into a new list instead of keeping it, so later clears leave both appList and
     * the constructor's list untouched; e.g. filtering to 2 of 10 apps and then clearing still
     * leaves the caller's 10.
     */
    fun setFilter(appList: ArrayList<AppData>) {
        searchApps = ArrayList()
        searchApps.addAll(appList)
        notifyDataSetChanged()
    }

    fun clearAllAppData() {
        // getItemCount drops to 0, and the redraw removes every card.
        searchApps.clear()
        notifyDataSetChanged()
    }

    inner class SearchAppViewHolder(appCardView: View): RecyclerView.ViewHolder(appCardView){
        /**
         * The root view of item_search_apps must be a ViewGroup, or this cast throws.
         */
        public var cardView: ViewGroup = appCardView as ViewGroup
        public var tvAppName: AppCompatTextView = appCardView.findViewById(R.id.tv_card_app_name)
        public var ivAppGraphic: AppCompatImageView = appCardView.findViewById(R.id.iv_card_app_graphic)
        public var layoutInnerBox:ViewGroup = appCardView.findViewById(R.id.layout_search_app)

        fun onBind(data: AppData){
            tvAppName.text = data.name
            // imgRes is used as a drawable resource id, so it must name an existing drawable.
            ivAppGraphic.setImageResource(data.imgRes)
            cardView.setOnClickListener {

            }
            //On Focus change to highlight current App cardView
            cardView.setOnFocusChangeListener { view, hasFocus ->
                if(hasFocus){
                    layoutInnerBox.background = ResourcesCompat.getDrawable(view.resources, R.drawable.round_cardio_button_focus, null)

                }else{
                    layoutInnerBox.setBackgroundColor( ResourcesCompat.getColor(view.resources, R.color.search_black,null ))
                }
            }
        }
        /**
         * Listeners are reset on every bind, so a recycled card drops the handlers of the item it
         * showed before.
         */
        fun setData(data: AppData, position: Int){
            tvAppName.text = data.name
            ivAppGraphic.setImageResource(data.imgRes)
            cardView.setOnClickListener {

            }
            //On Focus change to highlight current App cardView
            cardView.setOnFocusChangeListener { view, hasFocus ->
                if(hasFocus){
                    // Losing focus sets a plain colour, which replaces this drawable.
                    layoutInnerBox.background = ResourcesCompat.getDrawable(view.resources, R.drawable.round_cardio_search_item_focus, null)

                }else{
                    layoutInnerBox.setBackgroundColor( ResourcesCompat.getColor(view.resources, R.color.search_black,null ))
                }
            }
        }
    }

}
