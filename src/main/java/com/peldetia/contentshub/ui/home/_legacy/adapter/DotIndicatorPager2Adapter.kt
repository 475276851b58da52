/*
 * Shows workout summaries as three fixed pages, labelled daily, weekly and monthly by position.
 * The adapter keeps the caller's list, and addAll replaces its contents before redrawing every
 * page. Metrics from the list entry at the same position are bound only when at least three
 * entries exist. Each holder formats duration, distance, calories and points into display strings.
 */
package com.peldetia.contentshub.ui.home._legacy.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.peldetia.contentshub.R
import com.peldetia.contentshub.data.model.WorkoutSummary
import com.peldetia.contentshub.ui.utils.data_net.DateTimeUtils

// Home > Workout Summary
class DotIndicatorPager2Adapter(val myWorkoutList:ArrayList<WorkoutSummary>): RecyclerView.Adapter<DotIndicatorPager2Adapter.WorkoutViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so onBindViewHolder depends on a holder having
     * been created first.
     */
    lateinit var context: Context

    class WorkoutViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView) {
        var tvRepeat: AppCompatTextView = itemView.findViewById(R.id.tv_sub_title_times)
        var tvTime: AppCompatTextView = itemView.findViewById(R.id.tv_time_data)
        var tvDistance: AppCompatTextView = itemView.findViewById(R.id.tv_distance_data)
        var tvCalorie: AppCompatTextView = itemView.findViewById(R.id.tv_calorie_data)
        var tvPoint: AppCompatTextView = itemView.findViewById(R.id.tv_point_data)

        fun onBind(data: WorkoutSummary) {

            var m = data.distance
            var isKm: Boolean = false
            var km: Double = 0.0
            // Distances of 1000 or more show in kilometres with one decimal, e.g. 1530 gives "1.5
            // km". Smaller values show as whole metres, e.g. 850 gives "850 m".
            if(m>=1000) {
                isKm = true
                km = m / 1000.0
            }

            // duration is in minutes
            tvTime.text = DateTimeUtils.getHHMMSSFromDuration(data.duration*1000*60)


            if(isKm)
                tvDistance.text = String.format("%.1f",km) + " km"
            else
                tvDistance.text = data.distance.toInt().toString() + " m"

            // Calories are divided by 1000 for display, e.g. 12500 shows as "12.5 kCal".
            // String.format uses the default locale, so the decimal separator may be a comma.
            tvCalorie.text = String.format("%.1f",(data.calorie.toFloat())/1000.0) + " kCal"
            tvPoint.text = data.point.toInt().toString() + " P"

        }
    }

    /**
     * Changes the same list object passed to the constructor, so the caller's list changes too.
     * notifyDataSetChanged then rebinds all pages.
     */
    fun addAll(items: ArrayList<WorkoutSummary>) {
        myWorkoutList.clear()
        myWorkoutList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WorkoutViewHolder {
        var v: View

        v = LayoutInflater.from(parent.context).inflate(R.layout.workout_page_info, parent, false)
        context = parent.context
        return WorkoutViewHolder(v)
    }
   override fun onBindViewHolder(holder: WorkoutViewHolder, position: Int) {
            Log.w("dev", ">> [DotIndicatorPagerAdapter] onBind() ----####")
            // Only bind data once daily, weekly and monthly summaries are all present
            if (myWorkoutList.size>=3)
                holder.onBind(myWorkoutList[position])

       val res = context!!.getResources()
            when (position) {
                 0 -> {
                     holder.tvRepeat.setText(res.getString(R.string.title_daily))
                 }
                 1 -> {
                     holder.tvRepeat.setText(res.getString(R.string.title_weekly))
                 }
                 2 -> {
                     holder.tvRepeat.setText(res.getString(R.string.title_monthly))
                 }
            }
    }

    /**
     * Fixed at three whatever the list size, so positions 0 to 2 always exist and the when above
     * always sets a title.
     */
    override fun getItemCount():Int = 3
}
