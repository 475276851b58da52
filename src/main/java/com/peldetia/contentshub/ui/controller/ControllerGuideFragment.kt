/*
 * Shows a controller guide screen whose OK button removes this fragment through the activity's
 * fragment manager. The view binding exists only between onCreateView and onDestroyView. The
 * ViewModel is fetched in onViewCreated and is scoped to this fragment.
 */
package com.peldetia.contentshub.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.peldetia.contentshub.databinding.ControllerGuideFragmentBinding
import androidx.fragment.app.Fragment

class ControllerGuideFragment : Fragment() {

    companion object {
        fun newInstance() = ControllerGuideFragment()
    }

    private var _binding: ControllerGuideFragmentBinding? = null

    /**
     * Throws if read while _binding is null, which is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: ControllerGuideViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ControllerGuideFragmentBinding.inflate(inflater, container, false)
        // Runs after inflate because setUpUI reads binding.
        setUpUI()
        return binding.root
    }

    private fun setUpUI() {
        binding.btnGuideOk.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewModel()
    }

    private fun setViewModel() {
        viewModel = ViewModelProvider(this).get(ControllerGuideViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the view hierarchy after it is
        // destroyed.
        _binding = null
    }

}
