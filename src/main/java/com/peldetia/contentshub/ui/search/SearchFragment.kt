/*
 * Shows a searchable list of apps in a RecyclerView, fetching app docs through SearchViewModel
 * LiveData and handing them to NetSearchAppViewAdapter. When the view is created, setupUI builds
 * the adapter and then loads the full list. Submitting a query loads a filtered list, and clearing
 * the text reloads the full list. Each successful result picks a layout: fewer than five docs get
 * a centered, wrapping flexbox, and five or more get a horizontal linear list. The binding is only
 * valid between onCreateView and onDestroyView.
 */
package com.peldetia.contentshub.ui.search

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldetia.contentshub.data.model.AppDoc
import com.peldetia.contentshub.data.model.Applications
import com.peldetia.contentshub.data.model.Resource
import com.peldetia.contentshub.data.model.Status
import com.peldetia.contentshub.databinding.SearchFragmentBinding
import com.peldetia.contentshub.ui.search.adapter.NetSearchAppViewAdapter
import com.peldetia.contentshub.ui.search.adapter.SearchAppViewAdapter
import com.peldetia.contentshub.ui.search.data.AppData
import com.peldetia.contentshub.ui.standby.StandbyActivity
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.util.Locale

class SearchFragment : Fragment() {
    private val TAG = "SearchFragment"

    private val viewModel: SearchViewModel by viewModels()

    private var _binding: SearchFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    lateinit var appAdapter : SearchAppViewAdapter
    lateinit var netAppAdapter : NetSearchAppViewAdapter
    /**
     * Filled by loadSearchAppData and read by searchDataQuery and setAppAdapterUsingData; the
     * network path through netAppAdapter does not touch it.
     */
    var allAppData = ArrayList<AppData>() ;


    companion object {
        fun newInstance() = SearchFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks for the soft keyboard each time the query field gains focus; losing focus does
        // nothing here.
        binding.svAppsSearchview.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Log.w("dbgtag","--- hasFocus @@@ show keyboard IME (try...)!!!")
                showSoftKeyboard(v)
            }
        }

        setupUI()
    }

    fun showSoftKeyboard(view: View) {
        // The cast holds only because this is called from the listener registered on
        // svAppsSearchview.
        val searchView = view as SearchView
        Log.w("dbgtag","--- showSoftKeyBoard : searchView : $searchView")
        val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(searchView, InputMethodManager.SHOW_FORCED)
    }

    private fun loadSearchAppData() {
        allAppData = viewModel.loadAllAppData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // netAppAdapter is lateinit and assigned in setupUI, so this relies on onViewCreated
        // having run for this view.
        netAppAdapter.clearAllAppData()
        _binding = null
    }

    private fun setNetAdapter() {
        val appDocs = ArrayList<AppDoc>()
        netAppAdapter = NetSearchAppViewAdapter(appDocs)
    }

    private fun setupUI() {
        // The adapter must exist before getAppsList, because its observer callback writes into
        // netAppAdapter.
        setNetAdapter()
        getAppsList(null)

        binding.btnClose.setOnClickListener {
            (activity as StandbyActivity).supportFragmentManager.beginTransaction().remove(this).commit()
        }

        // Reaches the SearchView's inner text field by its appcompat id so the text and hint
        // colours can be set directly.
        val searchAutoComplete =
            binding.svAppsSearchview.findViewById<SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
        searchAutoComplete.setTextColor(Color.WHITE)
        searchAutoComplete.setHintTextColor(Color.GRAY)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        } else {
        }
        binding.svAppsSearchview.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                Log.d(TAG, "onQueryTextSubmit = $query")
                getAppsList(query)
                // Returning false leaves the SearchView free to run its default submit handling
                // after the filtered load starts.
                return false
            }

            override fun onQueryTextChange(query: String?): Boolean {
                Log.w("dbgtag11", "--- onQueryTextChange(query:$query ) ---- ")
                // Only empty or null text triggers a reload; typing non-empty text does not filter
                // until the query is submitted.
                if(query.isNullOrEmpty()) {
                    getAppsList(null)
                }
                return false
            }
        })

        binding.svAppsSearchview.setOnSearchClickListener {
            Log.d(TAG, "setOnSearchClickListener")
        }

    }

    private fun updateAppDocsUI(appDocs: ArrayList<AppDoc>) {
        // With 4 docs this takes the flexbox branch, and with 5 it takes the linear branch.
        if (appDocs.size < 5) {
            setListByFlexBoxLayout(netAppAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        } else {
            setListByLinearLayout(netAppAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        }
        binding.listAppsQuery.adapter = netAppAdapter
        // The adapter is attached before the docs are added, so the new items go to the list that
        // is on screen.
        netAppAdapter.addApps(appDocs)
    }

    private fun getAppsList(queryText: String?) {
        if(queryText != null) {
            // Observing with viewLifecycleOwner stops callbacks once the view is destroyed. Only
            // SUCCESS is handled, and other statuses are ignored. If data is null on success, the
            // !! throws.
            viewModel.getFilteredApps(queryText).observe(viewLifecycleOwner) { resource: Resource<Applications?> ->
                if (resource.status === Status.SUCCESS) {
                    val appDocs = resource.data!!.docs
                    updateAppDocsUI(appDocs as ArrayList<AppDoc>)
                }
            }
        }
        else {
                viewModel.getAllApps().observe(viewLifecycleOwner) { resource: Resource<Applications?> ->
                    if (resource.status === Status.SUCCESS) {
                        var appDocs = resource.data!!.docs as ArrayList<AppDoc>
                        Log.d(TAG, "appDocs count = " + appDocs.size)
                        appDocs = resource.data!!.docs as ArrayList<AppDoc>
                        updateAppDocsUI(appDocs)
                    }
                }
        }
    }

    /**
     * Each name is lowercased with the default locale and then checked for the query as a
     * substring; the query itself is used as given.
     */
    private fun searchDataQuery(queryText: String) {
        val filteredModeList: MutableList<AppData> = ArrayList()
        for (item in allAppData) {
            val text = item.name.lowercase(Locale.getDefault())
            if (text.contains(queryText.toString())) {
                filteredModeList.add(item)
            }
        }
        appAdapter.setFilter(filteredModeList as ArrayList<AppData>)
        // This threshold uses <=, so exactly 5 matches get the flexbox here, while updateAppDocsUI
        // and setAppAdapterUsingData switch to the linear list at 5.
        if (filteredModeList.size <= 5) {
            setListByFlexBoxLayout(appAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        } else {
            setListByLinearLayout(appAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        }
    }

    private fun setAppAdapterUsingData() {
        // Builds the adapter straight from allAppData, so its item count equals the number of
        // loaded entries when this runs.
        appAdapter = SearchAppViewAdapter(allAppData)
        if (appAdapter.itemCount < 5) {
            setListByFlexBoxLayout(appAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        } else {
            setListByLinearLayout(appAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        }
    }

    fun setListByLinearLayout(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        Log.w("dbgtag11","--- setListByLinearLayout() -- #400")
        binding.listAppsQuery.adapter = adapter

        // A new manager is built on every call, replacing whichever layout manager the list had,
        // and it scrolls items horizontally.
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.listAppsQuery.layoutManager = layoutManager
    }

    fun setListByFlexBoxLayout(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        Log.w("dbgtag11","--- setListByFlexBoxLayout() -- #500")
        // Now to apply the FlexboxLayoutManager to Recyclerview
        binding.listAppsQuery.adapter = adapter
        // Lays items out in rows that wrap onto new lines, centring each row and centring items on
        // the cross axis.
        val flexboxLayoutManager: FlexboxLayoutManager = FlexboxLayoutManager(requireActivity())
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER)
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER)
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP)
        binding.listAppsQuery.layoutManager = flexboxLayoutManager
    }

}
