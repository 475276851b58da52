/*
 * Shows one application's detail screen and lets the user run the app, open its store page, mark
 * it as a favourite or open the controller guide. The fragment reads the id and category from its
 * arguments in onCreate. Each time its view is created it builds the image list, draws an empty
 * state, wires the buttons and requests the detail from rxApi. When the reply arrives on the main
 * thread it is stored in appDoc, and updateUI redraws every field from it. The run and download
 * buttons depend on whether PackageManager finds the package installed, and this is checked again
 * on every resume.
 */
package com.peldetia.contentshub.ui.appdetail

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.peldetia.contentshub.R
import com.peldetia.contentshub.data.model.AppDetailDoc
import com.peldetia.contentshub.data.model.AppListViewModel
import com.peldetia.contentshub.databinding.AppDetailFragmentBinding
import com.peldetia.contentshub.rxApi
import com.peldetia.contentshub.ui.appdetail.adapter.NetAppDetailAdapter
import com.peldetia.contentshub.ui.controller.ControllerGuideFragment
import com.peldetia.contentshub.ui.utils.data_net.NetworkUtils
import com.peldetia.contentshub.ui.utils.ux.openApplication
import com.peldetia.contentshub.ui.utils.ux.openPlayStore
import com.peldetia.contentshub.ui.utils.ux.loadImage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * 어프리케이션 상세보기 화면입니다.
 */
class AppDetailFragment : Fragment() {

    /**
     * Assigned in initUIData, which setUpUI calls before updateUI; updateUI reads it and would
     * fail if it were still uninitialised.
     */
    lateinit var netAppDetailAdapter: NetAppDetailAdapter
    /** 임시 바인딩 변수 */
    private var _binding: AppDetailFragmentBinding? = null
    /** 어프리케이션 분류로서 UI 에 보이기 위함.*/
    private var appCategory: String? = null
    /** 선택된 어프리케이션의 상세정보 객체 */
    private var appDoc: AppDetailDoc? = null
    private val TAG = javaClass.simpleName
    /**
     * Filled from the arguments in onCreate and used both for the detail request and for the
     * favourite calls on the view model.
     */
    private var appID: String = ""
    /** The detail request, disposed with the view so a late reply does not reach the cleared binding. */
    private var detailRequest: Disposable? = null

    /**
     * Scoped to the host activity, so favourite changes made here go to the same model instance
     * that other fragments of that activity obtain.
     */
    private val listViewModel: AppListViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            appID = "${it.getString(ARG_APP_ID)}"
            appCategory = it.getString(ARG_APP_CATEGORY)
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AppDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    /**
     * 어프리케이션 상세 정보 중, 아래 표시되는 리스트,
     * 따라서 초기 한번만 생성함.
     */
    private fun initUIData() {
        // Setting even an empty listener makes these layouts clickable, so taps on them are
        // consumed here instead of passing to views beneath the fragment.
        binding.layoutAppDetailRoot.setOnClickListener {

        }
        binding.layoutHeaderAppDetail.setOnClickListener {

        }
        netAppDetailAdapter = NetAppDetailAdapter(ArrayList())

        binding.listAppDetail.adapter = netAppDetailAdapter
    }

    private fun setUpUI() {
        // Order matters: the adapter must exist before updateUI, and this first updateUI runs with
        // appDoc still null, so the icon and both action buttons stay hidden until the reply
        // arrives.
        initUIData()
        updateUI()
        setButtonClickPadEvents()
        fetchData(appID)
    }

    /**
     * 서버에서 받아온 app data를 기반으로 화면 UI 를 업데이트함.
     */
    private fun updateUI() {
        // Runs once with an empty list before the reply and again with the fetched images.
        netAppDetailAdapter.addDetailImage(appDoc?.detailImages ?: emptyList())
        netAppDetailAdapter.notifyDataSetChanged()
        binding.tvAppDetailHowtoDesc.text = appDoc?.description
        binding.tvAppCategory.text = appCategory
        if (appDoc != null) {
            binding.ivAppRes.loadImage(appDoc?.icon)
            binding.ivAppRes.visibility = View.VISIBLE
        } else {
            binding.ivAppRes.visibility = View.INVISIBLE
        }
        binding.tvAppName.text = appDoc?.name
        val rateTotal = appDoc?.rateTotal ?: 0
        val rateCount = appDoc?.rateCount ?: 0
        // Average rating, e.g. a total of 850 over 200 ratings gives 4.25; zero ratings give 0
        // instead of dividing by zero.
        val rate: Float = if (rateCount == 0) 0.0f else rateTotal.toFloat() / rateCount.toFloat()

        if (appDoc?.isFavorite == true) {
            binding.ivLike.visibility = View.VISIBLE
            binding.ivUnlike.visibility = View.GONE
        } else {
            binding.ivLike.visibility = View.GONE
            binding.ivUnlike.visibility = View.VISIBLE
        }

        // 평가 문자열
        val desc: CharSequence = when {
            rateCount == 0 -> "처음 평가하기"
            rateCount < 10000 -> "${rateCount}개의 평가"
            rateCount < 1000000 -> "${rateCount / 1000 / 10f}만개의 평가"
            else -> "${round(rateCount / 10000f)}만개의 평가"
        }
        binding.tvRatingUserDesc.text = desc

        // 평가 stars 에 대해 정리한 평점
        binding.tvUserRankData.text = "${(rate * 10.0f).roundToInt() / 10.0f}"
        // The bar takes the raw average, while the label above keeps one decimal: 4.26 times 10
        // rounds to 43, shown as 4.3.
        binding.simpleRatingBar.rating = rate
        showHideRunDownloadButtons()
    }

    private fun fetchData(appId: String) {
        // Without a network no request is made and the empty state from the first updateUI stays;
        // a failed request is only logged.
        if (NetworkUtils.isNetworkAvailable(requireActivity())) {
            detailRequest = rxApi.getAppDetail(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ doc ->
                    // 상세 화면 갱신
                    appDoc = doc
                    updateUI()
                }, { t ->
                    Log.e(TAG, "Fail to get application detail of $appId - $t")
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // Install state can change while the fragment is paused, for instance after returning from
        // the store page, so the buttons are re-checked on each resume.
        showHideRunDownloadButtons()
    }

    private fun showHideRunDownloadButtons() {
        // Once details exist, exactly one of run and download is shown, and that button takes
        // focus so directional navigation starts on it; without details both are hidden.
        if (appDoc != null) {
            // 현재 app 이 로컬 설치되었는지 검사
            if (checkInstall(appDoc!!.packageName)) {
                binding.btnRunApp.visibility = View.VISIBLE
                binding.btnDownloadApp.visibility = View.GONE
                binding.btnRunApp.requestFocus()
            } else {
                binding.btnRunApp.visibility = View.GONE
                binding.btnDownloadApp.visibility = View.VISIBLE
                binding.btnDownloadApp.requestFocus()
            }
        } else {
            binding.btnRunApp.visibility = View.GONE
            binding.btnDownloadApp.visibility = View.GONE
        }
    }

    private fun transparentColor(): Int {
        return resources.getColor(R.color.transparent, null)
    }
    private fun setButtonClickPadEvents() {
        showHideRunDownloadButtons()
        // 상세화면 닫기
        binding.btnCloseAppDetail.setOnClickListener {
            // Removing the fragment destroys its view, which runs onDestroyView and disposes any
            // pending request.
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        }
        // Each focus listener in this method draws a highlight while its control has focus and
        // clears it when focus leaves.
        binding.btnCloseAppDetail.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.btnCloseAppDetail.borderColor = v.resources.getColor(R.color.cardio_button_purple, null)
            } else {
                binding.btnCloseAppDetail.borderColor = v.resources.getColor(R.color.md_grey_400, null)
            }
        }
        // 어프리케이션 실행
        binding.btnRunApp.setOnClickListener {
            // A tap before the details arrive does nothing.
            appDoc?.let {
                openApplication(
                    requireActivity(),
                    it.packageName,
                    it.getLaunchInfo()
                )
            }
        }
        binding.btnRunApp.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.layoutRunApp.background =
                    resources.getDrawable(R.drawable.round_app_search_button_focus_outline, null)
            } else {
                binding.layoutRunApp.setBackgroundColor(transparentColor())
            }
        }

        // 어프리케이션 다운로드
        binding.btnDownloadApp.setOnClickListener {
            Log.i(TAG, "Try to download")
            val appPackageName = appDoc?.packageName
            if (appPackageName != null) {
                openPlayStore(requireActivity(), appPackageName)
            } else {
                Log.e(TAG, "No package name")
            }
        }
        binding.btnDownloadApp.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.btnDownloadApp.background = resources.getDrawable(R.drawable.round_line_main_top_focus, null)
            } else {
                binding.btnDownloadApp.setBackgroundColor(transparentColor())
            }
        }
        // 컨트롤러 사용 가이드 표시
        binding.tvViewGuide.setOnClickListener {
            // commitNow adds the guide synchronously into R.id.container, over whatever that
            // container already holds.
            val controllerGuideFrag = ControllerGuideFragment.newInstance()
            (activity as FragmentActivity).supportFragmentManager.beginTransaction()
                .add(R.id.container, controllerGuideFrag)
                .commitNow()
        }
        binding.tvViewGuide.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.tvViewGuide.background = resources.getDrawable(R.drawable.round_line_main_top_focus, null)
            } else {
                binding.tvViewGuide.setBackgroundColor(transparentColor())
            }
        }

        binding.ivLike.setOnClickListener {
            binding.ivLike.visibility = View.GONE
            binding.ivUnlike.visibility = View.VISIBLE

            // The local flag is updated so a later updateUI shows the same state; the view model
            // call uses appID from the arguments, not the fetched document.
            appDoc?.isFavorite = false

            listViewModel.removeFromFavorite(appID)
        }

        binding.ivUnlike.setOnClickListener {
            binding.ivLike.visibility = View.VISIBLE
            binding.ivUnlike.visibility = View.GONE

            appDoc?.isFavorite = true

            listViewModel.addToFavorite(appID)
        }

        binding.layoutLikeCheckbox.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.layoutLikeCheckbox.background =
                    resources.getDrawable(R.drawable.round_line_circle_top_focus)
            } else {
                binding.layoutLikeCheckbox.setBackgroundColor(transparentColor())
            }
        }
    }

    private fun goDownload(appPackageName: String) {

    }

    private fun checkInstall(appPackageName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that exception is mapped to false.
        val pm: PackageManager = requireActivity().packageManager
        return try {
            pm.getPackageInfo(appPackageName, PackageManager.GET_ACTIVITIES) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If the view is created again, onViewCreated starts a fresh request, so nothing from the
        // old one needs to survive here.
        detailRequest?.dispose()
        _binding = null
    }

    companion object {
        /** 어프리케이션 고유 ID */
        private const val ARG_APP_ID = "app_id"
        /** 어프리케이션 Category */
        private const val ARG_APP_CATEGORY = "app_category"
        /**
         * 어프리케이션 상세화면 Fragment 객체를 생성함.
         * @param appId 어프리케이션 ID
         * @param appCategory 화면 UI에 표시해야 하는 어프리케이션 Category
         */
        @JvmStatic
        fun newInstance(appId: String, appCategory: String) =
            AppDetailFragment().apply {
                // onCreate reads these same keys back; the category is only displayed, never sent
                // with the request.
                arguments = Bundle().apply {
                    putString(ARG_APP_ID, appId)
                    putString(ARG_APP_CATEGORY, appCategory)
                }
            }
    }
}
