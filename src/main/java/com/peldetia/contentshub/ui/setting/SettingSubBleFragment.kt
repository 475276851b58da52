/*
 * Shows a settings panel whose title depends on an integer type passed in through the fragment
 * arguments, with an OK button that removes the fragment. newInstance stores the type in the
 * argument bundle, and onCreate reads it back before onCreateView inflates the binding and runs
 * the setup helpers. The binding exists only between onCreateView and onDestroyView, so the
 * helpers must run while it is set.
 */
package com.peldetia.contentshub.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldetia.contentshub.databinding.SettingSubBleFragBinding

class SettingSubBleFragment : Fragment() {

    companion object {

        // setting type
        const val ARG_SETTING_TYPE = "setting_type"

        /**
         * Putting the type in the arguments lets it survive the fragment being recreated by the
         * framework, which a constructor parameter would not.
         */
        @JvmStatic
        fun newInstance(settingType: Int): SettingSubBleFragment {
            val fragment = SettingSubBleFragment()
            val args = Bundle()
            args.putInt(ARG_SETTING_TYPE, settingType)
            fragment.arguments = args
            return fragment
        }

    }


    private var settingType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // If there are no arguments, the type stays 0 and the first title is shown.
            settingType = requireArguments().getInt(ARG_SETTING_TYPE)
        }
    }

    private var _binding: SettingSubBleFragBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = SettingSubBleFragBinding.inflate(inflater, container, false)

        setUpTitle()

        setUpButtonUI()

        // bonded list
        setUpBondConnectedList()

        setUpAvailableList()

        return binding.root
    }


    private fun setUpTitle() {
        val tvTitleBleSetting = binding.tvTitleBleSetting
        // Types 0 and 1 each set their own title, and any other value leaves the layout's own
        // text.
        when (settingType) {
            0 -> {
                tvTitleBleSetting.text = "패달 설정"
            }
            1 -> {
                tvTitleBleSetting.text = "컨트롤러 설정"
            }
        }
    }

    private fun setUpAvailableList() {
    }

    private fun setUpBondConnectedList() {
        // Attaches a vertical linear layout manager to the bonded list.
        binding.recycleBondConnectList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

    }

    private fun setUpButtonUI() {

        binding.btnBleSettingOk
            .setOnClickListener {
                // Removes the fragment through the activity's manager, so this assumes the
                // fragment was added there.
                requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .remove(this@SettingSubBleFragment)
                    .commit()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding because the fragment instance can outlive its view.
        _binding = null
    }
}
