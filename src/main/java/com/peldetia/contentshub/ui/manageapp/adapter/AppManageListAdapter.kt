/*
 * Shows a list of ManageAppData items in a RecyclerView, one card per entry. onCreateViewHolder
 * inflates the item layout, and each holder looks up its child views once, in init. onBind then
 * fills those views from the entry at that position. Focus on either the card or its remove button
 * switches the remove-button container between an outline drawable and a transparent background.
 * clearAllAppData empties the shared list and redraws every row.
 */
package com.peldetia.contentshub.ui.manageapp.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.peldetia.contentshub.R
import com.peldetia.contentshub.ui.manageapp.data.ManageAppData
import com.peldetia.contentshub.ui.view.ratingbar.SimpleRatingBar
import java.util.ArrayList

/**
 * The adapter keeps the caller's ArrayList itself, not a copy, so clearAllAppData() also empties
 * the list the caller passed in.
 */
class AppManageListAdapter(managedApps: ArrayList<ManageAppData>) : RecyclerView.Adapter<AppManageListAdapter.AppManageViewHolder>() {
    /**
     * This is a var, so it can be swapped for another list, but the RecyclerView only sees the
     * change after a notify call.
     */
    var appList = managedApps

    /**
     * onCreateViewHolder() must be return ViewHolder Type Object
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppManageViewHolder {
        // Passing parent with attachToRoot false lets the item's layout params resolve against the
        // RecyclerView, which attaches the view itself later.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app_manage, parent,
                false)

        return AppManageViewHolder(view)
    }


    override fun onBindViewHolder(holder: AppManageViewHolder, position: Int) {
        // Position runs from 0 until getItemCount(), so indexing stays in bounds only while every
        // change to the list is followed by a notify call.
        holder.onBind(appList[position])
    }

    override fun getItemCount(): Int {
        return appList.size
    }

    inner class AppManageViewHolder(appItemView: View) : RecyclerView.ViewHolder(appItemView) {
        var cardView : ViewGroup
        var tvAppName : AppCompatTextView
        var tvAppCategory : AppCompatTextView
        var tvAppUserRank : AppCompatTextView
        var rtAppRatingBar : SimpleRatingBar
        var tvAppSurveyDesc : AppCompatTextView
        var ivAppImgGraphic : AppCompatImageView
        var btnRemoveApp : AppCompatButton
        var layoutRemove : ViewGroup

        val appId : Int = 0


        init {
            // The root view of item_app_manage must be a ViewGroup, or this cast throws when the
            // holder is created.
            cardView = appItemView as ViewGroup
            tvAppName = appItemView.findViewById(R.id.tv_app_name)
            tvAppCategory = appItemView.findViewById(R.id.tv_app_category)
            tvAppUserRank = appItemView.findViewById(R.id.tv_number_cardio_user_rank)
            rtAppRatingBar = appItemView.findViewById(R.id.rt_rating_bar)
            tvAppSurveyDesc = appItemView.findViewById(R.id.tv_cardio_app_survey_desc)
            ivAppImgGraphic = appItemView.findViewById(R.id.iv_app_mange_imageview)
            btnRemoveApp = appItemView.findViewById(R.id.btn_remove_app)
            layoutRemove = appItemView.findViewById(R.id.layout_btn_remove_app)
        }

        fun onBind(data: ManageAppData) {
            tvAppName.text = data.appName
            // With the default appCatId of -1, the entry's own appCategory text is shown. Any
            // positive id, such as 3, shows the fixed label instead. Entries from AppStatusManager
            // keep -1.
            if(data.appCatId <= 0)
                tvAppCategory.text = data.appCategory
            else
                tvAppCategory.text = "게임"

            // One float feeds both views: 4.5f shows as the text "4.5" and as a rating of 4.5.
            tvAppUserRank.text = data.userRank.toString()
            rtAppRatingBar.rating = data.userRank

            tvAppSurveyDesc.text = data.userSurveyNumDesc

            // Only local drawable resources are shown; linked images are not loaded
            if(TextUtils.isEmpty(data.imgLink))
                ivAppImgGraphic.setImageResource(data.imgRes)

            // Listeners are set on every bind and replace the previous ones, so a recycled holder
            // never stacks listeners.
            cardView.setOnClickListener { view: View? -> }
            cardView.setOnFocusChangeListener { view, hasFocus ->
                if(hasFocus)
                {
                    // The two-argument getDrawable with a null theme needs API 21 or higher.
                    layoutRemove.background = view.resources.getDrawable(R.drawable.round_app_search_button_focus_outline, null)
                }
                else {
                    layoutRemove.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                }
            }

            //   Remove App Button
            btnRemoveApp.setOnClickListener(View.OnClickListener {  view: View? ->
                Toast.makeText(cardView.context, "Remove Appp!",
                        Toast.LENGTH_SHORT)
                        .show()
            })
            // Does the same background toggle as the card, so focus on either view shares the one
            // container.
            btnRemoveApp.setOnFocusChangeListener { view, hasFocus ->
                if(hasFocus) {
                    layoutRemove.background = view.resources.getDrawable(R.drawable.round_app_search_button_focus_outline, null)
                }
                else {
                    layoutRemove.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                }
            }
        }
    }

    /**
     * notifyDataSetChanged is used because all rows go away at once; the caller's list is emptied
     * too.
     */
    fun clearAllAppData() : Unit {
        appList.clear()
        notifyDataSetChanged()
    }
}
