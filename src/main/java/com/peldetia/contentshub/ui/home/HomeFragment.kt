/*
 * Runs the signed-in home screen for a D-pad-driven device: up to four header tabs (favorites plus
 * categories fetched from the network), an app list that follows the chosen tab, a debounced
 * background image, device and network icons, and a panel showing either workout summaries or live
 * workout gauges. Data comes from three activity-scoped view models observed with the view
 * lifecycle. Tab clicks and focus ask AppListViewModel to reload, and the appList and favoriteList
 * observers call showApp only when listTarget matches them. onCreateView builds the binding, tab
 * lists and adapter before any observer can deliver, onViewCreated wires the workout pager and
 * status observers, and onDestroyView disposes the background subscription and drops the binding
 * and view lists.
 */
package com.peldetia.contentshub.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.peldetia.contentshub.CardioContentApplication
import com.peldetia.contentshub.R
import com.peldetia.contentshub.ble.BleConnManger
import com.peldetia.contentshub.data.model.AppLaunchInfo
import com.peldetia.contentshub.data.model.AppListViewModel
import com.peldetia.contentshub.data.model.Category
import com.peldetia.contentshub.data.model.Status
import com.peldetia.contentshub.data.model.WorkoutSummary
import com.peldetia.contentshub.databinding.HomeFragmentBinding
import com.peldetia.contentshub.ui.appdetail.AppDetailFragment
import com.peldetia.contentshub.ui.home._legacy.adapter.DotIndicatorPager2Adapter
import com.peldetia.contentshub.ui.home.adapter1.HomeAppListAdapter
import com.peldetia.contentshub.ui.search.SearchFragment
import com.peldetia.contentshub.ui.setting.SettingFragment
import com.peldetia.contentshub.ui.standby.BleStatusViewModel
import com.peldetia.contentshub.ui.standby.DeviceState
import com.peldetia.contentshub.ui.standby.StandbyActivity
import com.peldetia.contentshub.ui.standby.StandbyViewModel
import com.peldetia.contentshub.ui.utils.data_net.NetworkUtils
import com.peldetia.contentshub.ui.utils.log.CLog
import com.peldetia.contentshub.ui.utils.ux.ZoomOutPageTransformer
import com.peldetia.contentshub.ui.utils.ux.hideAll
import com.peldetia.contentshub.ui.utils.ux.isAppInstalled
import com.peldetia.contentshub.ui.utils.ux.loadImage
import com.peldetia.contentshub.ui.utils.ux.openApplication
import com.peldetia.contentshub.ui.utils.ux.openPlayStore
import com.peldetia.contentshub.ui.utils.ux.show
import com.peldetia.contentshub.ui.utils.ux.showOnlyIndex
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Must be hosted by StandbyActivity, whose bleService has to be non-null when the view is created,
 * because the BLE manager and navigation both cast the activity to that type.
 */
class HomeFragment : Fragment() {

    companion object {
        fun newInstance() = HomeFragment()
    }

    private lateinit var settingView: AppCompatImageView
    private lateinit var searchView: AppCompatImageView
    private val activityViewModel: StandbyViewModel by activityViewModels()
    private val listViewModel: AppListViewModel by activityViewModels()
    private val bleViewModel: BleStatusViewModel by activityViewModels()
    /**
     * Replaced on every successful category fetch; only its first three entries become tabs when
     * the favorites tab is shown.
     */
    var categoryList : ArrayList<Category>? = null
    private var springIndicator : SpringDotsIndicator? = null
    private var workoutPager: ViewPager2? = null
    private lateinit var bleConnManager: BleConnManger
    /**
     * These three lists run in parallel, and index i always refers to header i (0 to 3). Index 0
     * is the favorites tab when isExistFavorite is true.
     */
    private var tabButtonLayouts: ArrayList<View>? = null
    private var tabButtons: ArrayList<View>? = null
    private var tabUnderLines: ArrayList<View>? = null
    /**
     * The last clicked tab index. The debounced background handler reads it to choose a local
     * drawable when no image url is available.
     */
    private var selectedIndex = 0
    /**
     * Tells showApp which LiveData to read. The appList and favoriteList observers skip updates
     * that belong to the other target.
     */
    private var listTarget = ListTarget.FAVORITE
    private val isExistFavorite = true;


    /**
     * Wraps the nullable url because RxJava 3 subjects cannot emit null; a null url stands for
     * "use the local fallback drawable".
     */
    data class ImageSource(val url: String?)

    private var _binding: HomeFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: HomeFragmentBinding
        get() = _binding!!

    private var appListAdapter: HomeAppListAdapter? = null
    /**
     * The url most recently applied by the debounced handler, null after a fallback drawable is
     * shown. While it is null, showApp seeds the background from the first app in the list.
     */
    private var currentBackgroundImage: String? = null

    /**
     * Every background request goes through this subject so that only the last request in a 500 ms
     * burst reaches the ImageView.
     */
    private val backgroundDebouncer = PublishSubject.create<ImageSource>()
    /** The view's subscription to [backgroundDebouncer], disposed with the view. */
    private var backgroundSubscription: Disposable? = null

    /**
     * Registers the category observer only when the network is available at view creation;
     * otherwise no tabs beyond favorites are ever filled for this view. LOADING only logs, ERROR
     * shows a toast, and SUCCESS replaces categoryList and relabels the tabs.
     */
    private fun fetchNetCategories() {
        if(NetworkUtils.isNetworkAvailable(requireActivity())) {
            with(activityViewModel) {
                categories.observe(this@HomeFragment.viewLifecycleOwner) { result ->
                    when (result.status) {
                        Status.LOADING -> {
                            Log.w("dev_a", "--- loading(loginCardio) ---")
                        }
                        Status.ERROR -> {
                            Log.w("dev_a", "--- error(loginCardio)")
                            Toast.makeText(activity, "invalid Data or Error !!", Toast.LENGTH_SHORT)
                                .show()
                        }
                        Status.SUCCESS -> {
                            Log.w("dev_a", "---#####@@@ SUCCESS(loginCardio)  << data: " + result.data)
                            if (categoryList != null) {
                                categoryList!!.clear()
                                categoryList =null
                            }
                            // Requires result.data to be an ArrayList of Category; any other list
                            // type would throw ClassCastException here.
                            categoryList = result.data as ArrayList<Category>

                            // Safe to touch the tab lists here because LiveData only delivers once
                            // the view lifecycle is started, which is after initSetupUI has built
                            // them.
                            initTabLayoutUI()
                            Log.w("dev_b", "--- category list.size : ${categoryList!!.size}")
                        }
                    }
                }
            }

        }
    }

    /**
     * The result arrives asynchronously through listViewModel.favoriteList, which bindUI observes.
     */
    fun fetchFavoriteList() {
        listViewModel.updateFavoriteAppList()
    }

    /**
     * catId is the tab's tag (a category _id); the result arrives through listViewModel.appList.
     */
    private fun fetchAppList(catId: String) {
        listViewModel.updateAppForCategory(catId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentBinding.inflate(inflater, container, false)

        // Observing categories uses viewLifecycleOwner, so it has to happen inside onCreateView or
        // later, never in onCreate.
        fetchNetCategories()

        // Throws if the host is not StandbyActivity or its bleService is not yet bound.
        bleConnManager = (activity as StandbyActivity).bleService!!.bleConnManager

        // initSetupUI has to run before bindUI so that appListAdapter exists when the list
        // observers first call showApp; otherwise showApp returns early and the first list is
        // dropped.
        initSetupUI()
        bindUI()

        // Loads favorites first because listTarget starts as FAVORITE.
        fetchFavoriteList()
        return binding.root
    }

    /**
     * Pushes the list for the current target into the adapter and rebinds everything. Example:
     * with target FAVORITE, favorites [A, B] and no background yet, the adapter gets [A, B] and
     * A's backgroundImage is requested. An empty or missing list yields an empty adapter and a
     * null url, which shows the fallback drawable.
     */
    private fun showApp() {
        if (appListAdapter == null) {
            return
        }
        val appListInfo = when (listTarget) {
            ListTarget.FAVORITE -> listViewModel.favoriteList.value
            ListTarget.CATEGORY -> listViewModel.appList.value
        }
        appListAdapter?.run {
            setDocs(appListInfo?.list ?: arrayListOf())
            notifyDataSetChanged()
        }
        if (currentBackgroundImage == null) {
            setBackground(appListInfo?.list?.getOrNull(0)?.backgroundImage)
        }
    }

    private fun bindUI() {
        with(activityViewModel) {
            // Shows the nickname when present and otherwise falls back to uniqueId.
            userInfo.observe(this@HomeFragment.viewLifecycleOwner) {
                if (it.nickname != null) {
                    _binding?.tvLoginUserName?.text = it.nickname
                } else {
                    _binding?.tvLoginUserName?.text = it.uniqueId
                }
            }
        }
        with(listViewModel) {
            appList.observe(viewLifecycleOwner) { appList ->
                if (listTarget == ListTarget.CATEGORY) {
                    showApp()
                }

            }
            favoriteList.observe(viewLifecycleOwner) { list ->
                if (listTarget == ListTarget.FAVORITE) {
                    showApp()
                }
            }
        }

        // debounce emits on RxJava's computation scheduler, so observeOn moves handling back to
        // the main thread before any view is touched. Example: focus moving across five rows
        // within 500 ms loads only the fifth row's image.
        backgroundSubscription = backgroundDebouncer
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (url) ->
                currentBackgroundImage = url
                // The fallback depends on the selected tab: 1 gives bg2, 2 gives bg3, 3 gives bg4,
                // and 0 or any other index gives bg_with_gravity.
                if (url == null) {
                    binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP

                    binding.backgroundImage.setImageResource(
                        when (selectedIndex) {
                            1 -> R.drawable.bg2
                            2 -> R.drawable.bg3
                            3 -> R.drawable.bg4
                            else -> R.drawable.bg_with_gravity
                        }
                    )
                } else {
                    binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.backgroundImage.loadImage(url)
                }
            }
        with(bleViewModel) {
            // workoutAdapter is created in onViewCreated, after bindUI runs. This works because
            // LiveData only delivers to a started lifecycle, which is later still.
            workoutSummary.observe(this@HomeFragment.viewLifecycleOwner) {
                workoutAdapter.addAll(it)
            }
        }
    }

    /**
     * Restores the sign-out button that onPause hid and refreshes workout stats.
     * notifyDataSetChanged rebinds the visible rows, so they reflect changes made while the user
     * was away, such as an app install.
     */
    override fun onResume() {
        super.onResume()
        setAllowEnterTransitionOverlap(false)
        binding.btnSignOut.visibility = View.VISIBLE
        bleViewModel.updateWorkoutStat()
        appListAdapter?.notifyDataSetChanged()
    }

    private fun initBlurring() {
        binding.layoutWorkoutBody
    }

    /**
     * Each icon shows its "on" drawable only for DeviceState.Connected or a true connected flag;
     * every other state shows "off".
     */
    private fun setupConnectivityUI() {
        with(bleViewModel) {
            deviceStatus.observe(this@HomeFragment.viewLifecycleOwner) { status ->
                when (status.pedal.state) {
                    DeviceState.Connected -> binding.ivPedal.setImageResource(R.drawable.icon_pedal_on)
                    else -> binding.ivPedal.setImageResource(R.drawable.icon_pedal_off)
                }
                when (status.pad.state) {
                    DeviceState.Connected -> binding.ivController.setImageResource(R.drawable.icon_controller_on)
                    else -> binding.ivController.setImageResource(R.drawable.icon_controller_off)
                }
            }
            networkStatus.observe(this@HomeFragment.viewLifecycleOwner) { status ->
                when (status.connected) {
                    true -> binding.ivSignalServer.setImageResource(R.drawable.icon_wifi_on)
                    else -> binding.ivSignalServer.setImageResource(R.drawable.icon_wifi_off)
                }
            }
        }
    }

    /**
     * Sets up the static view state: tab lists, click and focus listeners, and the app list
     * adapter. The live workout panel starts visible with the pager hidden until the workoutStatus
     * observer decides which to show.
     */
    private fun initSetupUI() {
        binding.root.background =
            ResourcesCompat.getDrawable(resources, R.drawable.bg_cookie_run_kingdom, null)
        initBlurring()
        springIndicator = binding.springDotsIndicator
        workoutPager = binding.workoutViewPager

        binding.layoutWorkoutWorking.visibility = View.VISIBLE
        binding.workoutViewPager.visibility = View.GONE
        binding.springDotsIndicator.visibility = View.GONE

        binding.btnSaveEnd.setOnClickListener {
            // bleConnManager is assigned before initSetupUI in onCreateView, so the lateinit field
            // is always set by the time this listener can run.
            bleConnManager.finishWorkout()
        }

        // The order must match header indices 0 to 3, because the tab code addresses layouts,
        // buttons and underlines by the same index.
        tabButtonLayouts = arrayListOf<View>(
            binding.layoutHeader0,
            binding.layoutHeader1,
            binding.layoutHeader2,
            binding.layoutHeader3
        )
        tabUnderLines = arrayListOf<View>(
            binding.underline0,
            binding.underline1,
            binding.underline2,
            binding.underline3
        )
        tabButtons = arrayListOf<View>(
            binding.btnHeader0,
            binding.btnHeader1,
            binding.btnHeader2,
            binding.btnHeader3
        )
        // Every tab starts hidden; initTabLayoutUI later shows only the tabs that have content.
        tabButtonLayouts!!.hideAll()

        initHeaderButtonClicks()
        initHeaderButtonFocus()

        // The adapter calls back into this listener. Installs and launches go through activity
        // helpers, favorites go through the view model, and focus changes drive the background.
        appListAdapter = HomeAppListAdapter(object : HomeAppListAdapter.Listener {
            override fun checkInstalled(packageName: String): Boolean = requireActivity().isAppInstalled(packageName)

            override fun startDownload(packageName: String) = requireActivity().openPlayStore(packageName)
            override fun startApplication(packageName: String, info: AppLaunchInfo) {
                requireActivity().openApplication(packageName, info)
            }

            override fun onAddToFavorite(id: String) {
                listViewModel.addToFavorite(id)
            }

            override fun onRemoveFromFavorite(id: String) {
                listViewModel.removeFromFavorite(id)
            }

            // Adds the detail screen over this one and pushes a back-stack entry, so pressing back
            // returns to the home list.
            override fun showDetail(id: String, category: String) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.container, AppDetailFragment.newInstance(id, category))
                    .addToBackStack(null)
                    .commit()
            }
            override fun onItemFocused(id: String) {
                // An id missing from appDictionary gives a null url, which makes the debounced
                // handler show the fallback drawable for the selected tab.
                val app = listViewModel.appDictionary[id]
                setBackground(app?.backgroundImage)
            }
        })
        binding.rcvCategorizedAppList.adapter = appListAdapter
    }

    /**
     * Only queues a request; the view changes later, on the main thread, after 500 ms without a
     * newer request.
     */
    private fun setBackground(url: String?) {
        Log.d(TAG, "Set background ${url}")
        backgroundDebouncer.onNext(ImageSource(url))
    }

    /**
     * Tab 0 becomes favorites, and the first three categories fill tabs 1 to 3, each tagged with
     * its _id for fetchAppList. Example: with [Run, Bike, Row, Swim], tabs 1 to 3 show Run, Bike
     * and Row, and Swim gets no tab. With two categories, tab 3 stays hidden.
     */
    private fun initTabLayoutUI() {

        if (isExistFavorite) {
            tabButtonLayouts!![0].show()
            (tabButtons!![0] as Button).text = resources.getString(R.string.home_favorites)
            tabButtons!![0].setTag("favorites")
            if(categoryList != null && categoryList!!.size > 0 ) {
                var tabIndex = 0
                categoryList!!.take(tabButtons!!.size - 1).forEach { data: Category ->
                    tabButtonLayouts!![tabIndex + 1].show()
                    (tabButtons!![tabIndex + 1] as Button).text = data.name
                    tabButtons!![tabIndex + 1].setTag(data._id)

                    tabIndex++
                }
            }
        } else {
            var tabIndex = 0
            if(categoryList != null && categoryList!!.size > 0 ) {
                categoryList!!.forEach { data: Category ->
                    tabButtonLayouts!![tabIndex].show()
                    (tabButtons!![tabIndex] as Button).text = data.name
                    tabButtons!![tabIndex].setTag(data._id)

                    tabIndex++
                }
            }

        }

    }


    /**
     * Wires each header button to set selectedIndex, move the underline and pick listTarget.
     * tabIndex is copied per iteration so each listener keeps its own index instead of the shared
     * counter's final value.
     */
    private fun initHeaderButtonClicks() {

        Log.w("dev_a", "--- initHeaderButtonClicks ----")
        var index = 0
        tabButtons!!.forEach {
            Log.w("dev_a", "@@[Home] index:" + index + " , view_tag : " + it.tag + " ")

            // Called once per button. Thanks to the debounce, the four calls collapse into a
            // single fallback background.
            setBackground(null)
            val tabIndex = index
            if (index == 0) {
                // The favorites tab ignores its tag and reloads favorites directly.
                it.setOnClickListener {
                    selectedIndex = 0
                    tabUnderLines?.showOnlyIndex(tabIndex)
                    listTarget = ListTarget.FAVORITE
                    fetchFavoriteList()
                }
            } else {
                // Reads the tag when clicked, so it uses the category id that initTabLayoutUI set.
                // Before categories arrive the tag is null, and toString passes "null" as the id.
                it.setOnClickListener {
                    selectedIndex = tabIndex
                    tabUnderLines?.showOnlyIndex( tabIndex)
                    if(tabIndex < 4) {
                        Log.w("dev_a", "--- button -> fetechAppList() >>>> catId : " + it.tag)
                        fetchAppList(it.tag.toString())
                    }
                    // listTarget is set after the fetch is requested. If appList was already
                    // CATEGORY, the observer shows the result; otherwise the next appList emission
                    // is shown.
                    listTarget = ListTarget.CATEGORY

                }
            }

            index ++
        }
    }

    /**
     * Focus on a header draws the focus outline on its layout, clears the other three, and moves
     * the underline. Headers 1 to 3 also fetch their category on focus, but listTarget stays
     * unchanged, so the list only updates if CATEGORY is already the target.
     */
    private fun initHeaderButtonFocus() {
        with(binding) {
            btnHeader0.setOnFocusChangeListener {
                    view, hasFocus ->
                if(hasFocus) {
                    Log.w("dev_a", "---- Focus header-0")

                    tabUnderLines!!.showOnlyIndex( 0)
                    layoutHeader0.background = ResourcesCompat.getDrawable( resources, R.drawable.round_line_main_top_focus, null)
                    layoutHeader1.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                    layoutHeader2.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                    layoutHeader3.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                } else {
                    layoutHeader0.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                }
            }
            btnHeader1.setOnFocusChangeListener {
                    view, hasFocus ->
                if(hasFocus) {
                    Log.w("dev_a", "---- Focus header-1")
                    fetchAppList(view.tag.toString())

                    tabUnderLines!!.showOnlyIndex( 1)
                    layoutHeader1.background = ResourcesCompat.getDrawable( resources, R.drawable.round_line_main_top_focus, null)
                    layoutHeader0.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                    layoutHeader2.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                    layoutHeader3.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                } else {
                    layoutHeader1.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                }
            }
            btnHeader2.setOnFocusChangeListener {
                    view, hasFocus ->
                if(hasFocus) {
                    Log.w("dev_a", "---- Focus header-2")
                    fetchAppList(view.tag.toString())

                    tabUnderLines!!.showOnlyIndex( 2)
                    layoutHeader2.background = ResourcesCompat.getDrawable( resources, R.drawable.round_line_main_top_focus, null)
                    layoutHeader0.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                    layoutHeader1.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                    layoutHeader3.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                } else {
                    layoutHeader2.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                }
            }
            btnHeader3.setOnFocusChangeListener {
                    view, hasFocus ->
                if(hasFocus) {
                    Log.w("dev_a", "---- Focus header-3")
                    fetchAppList(view.tag.toString())

                    tabUnderLines!!.showOnlyIndex( 3)
                    layoutHeader3.background = ResourcesCompat.getDrawable( resources, R.drawable.round_line_main_top_focus, null)
                    layoutHeader0.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                    layoutHeader1.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                    layoutHeader2.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                } else {
                    layoutHeader3.setBackgroundColor(view.resources.getColor(R.color.transparent, null))
                }
            }
            // Search and setting icons use the round focus outline and go transparent when focus
            // leaves. If the fragment is detached, the color falls back to 0.
            ivIconSearch.setOnFocusChangeListener {
                view, hasFocus ->if(hasFocus) {

                    layoutSearch.background = ResourcesCompat.getDrawable( resources, R.drawable.round_line_circle_top_focus, null)
                } else {
                    layoutSearch.setBackgroundColor(activity?.getColor(R.color.transparent) ?:0)
                }
            }

            ivSetting.setOnFocusChangeListener {
                    view, hasFocus ->if(hasFocus) {
                layoutSetting.background = ResourcesCompat.getDrawable( resources, R.drawable.round_line_circle_top_focus, null)
                } else {
                    layoutSetting.setBackgroundColor(activity?.getColor(R.color.transparent) ?:0)
                }
            }
            // Unlike the headers, sign-out swaps between two drawables instead of clearing to
            // transparent.
            btnSignOut.setOnFocusChangeListener {
                view, hasFocus ->if(hasFocus) {
                btnSignOut.background = ResourcesCompat.getDrawable( resources, R.drawable.round_line_main_top_focus, null)
            } else {
                btnSignOut.background = ResourcesCompat.getDrawable( resources, R.drawable.round_cardio_button, null)
                }
            }
        }
    }

    /**
     * Gives the first header initial focus for D-pad navigation, then wires the pager and status
     * observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutHeader0.requestFocus()
        setUpUI()
    }

    /**
     * A null status means no workout is running, so the summary pager and dots are shown. A
     * non-null status shows the live panel with three six-step gauges (indices 0 to 5) for rpm,
     * torque and points.
     */
    private fun setUpWorkoutStatusUi() {
        bleViewModel.workoutStatus.observe(viewLifecycleOwner) {
            when (it) {
                null -> {
                    binding.layoutWorkoutWorking.visibility = View.GONE
                    binding.workoutViewPager.visibility = View.VISIBLE
                    binding.springDotsIndicator.visibility = View.VISIBLE
                }
                else -> {
                    binding.layoutWorkoutWorking.visibility = View.VISIBLE
                    binding.workoutViewPager.visibility = View.GONE
                    binding.springDotsIndicator.visibility = View.GONE

                    val rpmLevel = it.rpm
                    val levelValue = it.torque

                    Log.d(TAG, "rpm = ${rpmLevel}, torque = ${levelValue}")

                    // Example: rpm 80 falls in 76..90, giving index 2, which is drawn orange. Any
                    // negative rpm gives -1.
                    val rpmStateIndex = when (rpmLevel) {
                        in 0..59 -> 0
                        in 60..75 -> 1
                        in 76..90 -> 2
                        in 91..105 -> 3
                        in 106..120 -> 4
                        in 121..Int.MAX_VALUE -> 5
                        else -> -1
                    }

                    // Torque is clamped into 0..5. Example: torque 7 becomes 5 and -2 becomes 0.
                    var levelStateIndex = levelValue
                    if (levelStateIndex < 0) {
                        levelStateIndex = 0
                    } else if (levelStateIndex >= 5) {
                        levelStateIndex = 5
                    }

                    // Stays at 5 (full) when maxPoint is 0, which also keeps the division below
                    // from dividing by zero.
                    var energyStateIndex = 5

                    // Strictly greater than 1000 switches units. Example: 1500 shows "1.5 kcal",
                    // while exactly 1000 shows "1000 cal". Distance follows the same rule, so 2500
                    // shows "2.5 km".
                    if (it.calorie > 1000) {
                        binding.tvCurrentCalorie.text = String.format("%.1f kcal", it.calorie.toFloat() / 1000.0)
                    } else {
                        binding.tvCurrentCalorie.text = "${it.calorie} cal"
                    }
                    if (it.distance > 1000) {
                        binding.tvCurrentDistance.text = String.format("%.1f km", it.distance.toFloat() / 1000.0)
                    } else {
                        binding.tvCurrentDistance.text = "${it.distance} m"
                    }

                    if (it.maxPoint != 0L) {
                        // Integer division scales points onto 0..5. Example: point 40 with
                        // maxPoint 100 gives 240 / 100 = 2. Reaching or passing maxPoint is capped
                        // at 5.
                        energyStateIndex = minOf(5, (it.point * 6 / it.maxPoint).toInt())
                    }
                    binding.tvCurrentPoint.text = "${it.point} Point"
                    binding.sivRpm.stateIndex = rpmStateIndex
                    binding.sivRpm.activeBarColor = determineColor(rpmStateIndex)
                    binding.sivTorque.stateIndex = levelStateIndex
                    binding.sivTorque.activeBarColor = determineColor(levelStateIndex)
                    binding.sivPoint.stateIndex = energyStateIndex
                    binding.sivPoint.activeBarColor = determineColor(energyStateIndex)

                    binding.layoutWorkoutWorking.invalidate()
                }
            }
        }
    }
    /**
     * 0 and 1 are green, and 2 and 3 are orange. Everything else is red, including 4, 5 and the -1
     * produced for negative rpm.
     */
    private fun determineColor(levelStateIndex: Int): Int {
        return when (levelStateIndex) {
            0,1 -> ContextCompat.getColor(requireContext(), R.color.md_green_600)
            2,3 -> ContextCompat.getColor(requireContext(), R.color.md_orange_700)
            else -> ContextCompat.getColor(requireContext(), R.color.md_red_500)
        }
    }
    /**
     * The pager is set up first so that workoutAdapter exists before the workoutSummary observer
     * can deliver.
     */
    private fun setUpUI() {
        setUpWorkoutViewpagerUI()
        setUpButtonUI()
        setUpWorkoutStatusUi()
        setupConnectivityUI()


    }

    /**
     * Created anew for each view in setUpWorkoutViewpagerUI and filled by the workoutSummary
     * observer.
     */
    lateinit var workoutAdapter: DotIndicatorPager2Adapter
    var workoutList = arrayListOf<WorkoutSummary>()
    /**
     * The indicator is attached after the adapter is assigned, so it follows the pager's pages.
     */
    private fun setUpWorkoutViewpagerUI() {
        workoutAdapter = DotIndicatorPager2Adapter(arrayListOf())
        workoutPager!!.adapter = workoutAdapter

        val zoomOutPageTransformer = ZoomOutPageTransformer()
        workoutPager
            ?.setPageTransformer { page, position -> zoomOutPageTransformer.transformPage(page!!, position)
            }
        springIndicator?.setViewPager2(workoutPager!!)
    }

    /**
     * The setting screen is added with a back-stack entry. The search screen is added without one,
     * so pressing back does not pop it through the back stack.
     */
    private fun setUpButtonUI() {
        settingView = binding.ivSetting
        settingView.setOnClickListener {
            (activity as StandbyActivity)
                .supportFragmentManager.beginTransaction()
                .add(R.id.container, SettingFragment.newInstance(), "SETTING_FRAGMENT")
                .addToBackStack(null)
                .commit()
        }

        searchView = binding.ivIconSearch
        searchView.setOnClickListener {
            (activity as StandbyActivity)
                .supportFragmentManager.beginTransaction()
                .add(R.id.container, SearchFragment.newInstance(), "SEARCH_FRAGMENT")
                .commit()
        }

        // Marks the activity as logged out, stops BLE workout monitoring and removes this fragment
        // before the view model's logout runs.
        binding.btnSignOut.setOnClickListener {

            (activity as StandbyActivity).isLogin = false
            bleConnManager.stopMonitorWorkoutInfo()

            requireActivity().supportFragmentManager
                .beginTransaction()
                .remove(this@HomeFragment)
                .commit()

            activityViewModel.logout()
        }
    }

    /**
     * Resets the app-wide isDistanceSetOk flag whenever home leaves the foreground, and hides
     * sign-out until onResume shows it again.
     */
    override fun onPause() {
        super.onPause()
        CardioContentApplication.isDistanceSetOk = false
        CLog.w("dev_c", "HomeFragment[#200] -- onPause() & cardioApp.isDistanceSetOk = false")

        Log.w("dev_b", "@@@ --- homefragment_onPause() ----")
        setAllowReturnTransitionOverlap(false)
        binding.btnSignOut.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before _binding is cleared, so a debounced background still pending cannot
        // reach the binding after it becomes null.
        backgroundSubscription?.dispose()
        _binding = null
        // Dropped with the view; the next onCreateView rebuilds the tab lists and fetches the
        // categories again.
        if(categoryList!= null) {
            categoryList!!.clear()
            categoryList = null
        }
        if(tabButtons != null) {
            tabButtons!!.clear()
            tabButtons=null
        }
        if(tabButtonLayouts != null) {
            tabButtonLayouts!!.clear()
            tabButtonLayouts=null
        }
        if(tabUnderLines != null) {
            tabUnderLines!!.clear()
            tabUnderLines=null
        }
    }

    private val TAG = "HomeFragment"

    /**
     * Selects which LiveData feeds the app list: favorites for tab 0, category apps for tabs 1 to
     * 3.
     */
    private enum class ListTarget {
        FAVORITE, CATEGORY
    }


}
