/*
 * Shows the managed apps in a vertical list with dividers and an exit button. onCreateView
 * inflates the binding and wires the exit button. onViewCreated then gets the ViewModel, loads the
 * data and builds the adapter, in that order, because the adapter is built from the loaded list.
 * onDestroyView clears the list and the adapter's data before it releases the binding.
 */
package com.peldetia.contentshub.ui.manageapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.peldetia.contentshub.R
import com.peldetia.contentshub.databinding.AppManageFragmentBinding
import com.peldetia.contentshub.ui.manageapp.adapter.AppManageListAdapter
import com.peldetia.contentshub.ui.manageapp.data.ManageAppData
import com.peldetia.contentshub.ui.utils.CardioUtils
import com.peldetia.contentshub.ui.view.list.DividerItemDecoration

class AppManageFragment : Fragment() {

    companion object {
        fun newInstance() = AppManageFragment()
    }

    private lateinit var viewModel: AppManageViewModel
    /**
     * Replaced by the list that setAppData gets from the ViewModel.
     */
    var allAppData: ArrayList<ManageAppData> = ArrayList<ManageAppData>()
    private var _binding: AppManageFragmentBinding? = null
    /**
     * It is assigned only in setRecyclerViewAdapter, and onDestroyView uses it, so onViewCreated
     * must have run before the view is destroyed.
     */
    lateinit var appAdapter: AppManageListAdapter

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = AppManageFragmentBinding.inflate(inflater, container, false)
        setButtonUI()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This empties the fragment's list before the adapter's data is cleared.
        allAppData.clear()
        appAdapter.clearAllAppData()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel()
        // This must run before setRecyclerViewAdapter, because the adapter is built with this
        // list.
        setAppData()
        setRecyclerViewAdapter()
    }

    private fun initViewModel() {
        // The ViewModel is scoped to this fragment, so it is reused for as long as the fragment
        // stays alive.
        viewModel = ViewModelProvider(this).get(AppManageViewModel::class.java)
    }

    private fun setAppData() {
        this.allAppData = viewModel.loadAllAppData()
    }

    private fun setRecyclerViewAdapter() {
        appAdapter = AppManageListAdapter(this.allAppData)
        binding.rvListMangeApps.adapter = appAdapter

        val layoutManager: LinearLayoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvListMangeApps.layoutManager = layoutManager

        // 5 dp is converted to pixels and used as both divider offsets. At a density of 2.0 that
        // gives 10 px each.
        val offsetPx = CardioUtils.convertDipToPixels(requireContext(),5F)
        binding.rvListMangeApps.addItemDecoration(
                DividerItemDecoration(
                        requireActivity(),
                        R.drawable.list_line_divider,
                        offsetPx.toInt(),
                        offsetPx.toInt()
                )
        )
    }

    private fun setButtonUI() {
        binding.btnAppManageExit.setOnClickListener {
            // Exit removes this fragment from the activity's fragment manager.
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        }

        binding.btnAppManageExit.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // The focus outline is drawn on the wrapping layout, and its background goes back
                // to transparent when focus is lost.
                binding.layoutBtnAppManageExit.background =
                            view.resources.getDrawable(R.drawable.round_app_search_button_focus_outline, null)
            } else {
                binding.layoutBtnAppManageExit.setBackgroundColor(view
                        .resources.getColor(R.color.transparent, null))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is usually already released in onDestroyView
        _binding?.btnAppManageExit?.setOnClickListener(null)
        _binding = null
    }

}
