/*
 * Shows a settings screen with the network, peer-link, pedal and gamepad connection states, and
 * lets the user pick a pedal or gamepad through a scanner dialog. When the view is created, it
 * takes the BleConnManger from the hosting StandbyActivity's service. It then observes the
 * activity-scoped BleStatusViewModel, and every emission rewrites the labels and their colors. A
 * device chosen in the dialog comes back through onDeviceSelected, which connects to it, dropping
 * the stored preference of a different device of the same type first. Mesh-connection monitoring
 * starts in onResume when a ready gamepad exists and stops in onDestroyView.
 */
package com.peldetia.contentshub.ui.setting

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.peldetia.contentshub.R
import com.peldetia.contentshub.ble.BleConnManger
import com.peldetia.contentshub.ble.ExtendedBluetoothDevice
import com.peldetia.contentshub.databinding.SettingFragmentBinding
import com.peldetia.contentshub.ui.manageapp.AppManageFragment
import com.peldetia.contentshub.ui.standby.BleStatusViewModel
import com.peldetia.contentshub.ui.standby.DeviceState
import com.peldetia.contentshub.ui.standby.StandbyActivity
import com.peldetia.contentshub.ui.utils.log.CLog

class SettingFragment:Fragment(), ScannerFragment.OnDeviceSelectedListener {
    private val TAG="SettingFragment"
    /**
     * Scoped to the activity, so this fragment reads the same status instance as the activity and
     * any other fragment using activityViewModels.
     */
    private val bleViewModel: BleStatusViewModel by activityViewModels()

    companion object{

        const val ARG_VIA_STANDBY="is_via_standby"
        // Puts the flag in the arguments bundle rather than a field, so the value survives when
        // the framework re-creates the fragment from its arguments.
        fun newInstance(viaStandby:Boolean=false):SettingFragment{
            val fragment=SettingFragment()
            val bundle=Bundle()
            bundle.putBoolean(ARG_VIA_STANDBY,viaStandby)
            fragment.arguments=bundle
            return fragment
        }
    }

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: SettingFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onCreateView; onResume and onDestroyView both use it, so they rely on
     * onCreateView having run first.
     */
    private lateinit var bleConnManager:BleConnManger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CLog.w("tom","[Setting] --- onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SettingFragmentBinding.inflate(inflater, container, false)


        // This is a plain let, not ?.let, so the block runs even on a null activity; the cast then
        // fails for any host that is not StandbyActivity, and the !! throws if its bleService is
        // still null.
        activity.let {
            bleConnManager=(it as StandbyActivity).bleService!!.bleConnManager
        }

        Log.d(TAG,"onCreateView");

        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed and never touch a cleared binding.
        setUpBleDeviceState()
        setUpButtonUI()
        setUpNetworkState()
        return binding.root
    }
    private fun setUpNetworkState(){
        bleViewModel.networkStatus.observe(viewLifecycleOwner){status->
            val activeColor =  activity!!.getColor(R.color.connection_connected)
            val disableColor =  activity!!.getColor(R.color.connection_disconnected)

            // On disconnect the network name is replaced by a placeholder string resource, so no
            // stale name from an earlier connection stays on screen.
            if (status.connected) {
                binding.tvNetworkConnectionResult.setText(R.string.setting_connectivity_connected )
                binding.tvNetworkConnectionResult.setTextColor(activeColor)
                binding.tvNetworkNameResult.text=status.networkName
            }
            else {
                binding.tvNetworkConnectionResult.setText(R.string.setting_connectivity_disconnected )
                binding.tvNetworkConnectionResult.setTextColor(disableColor)
                binding.tvNetworkNameResult.setText(R.string.dummy_network_name_data)
            }

        }
    }
    private fun setUpBleDeviceState(){
        bleViewModel.deviceStatus.observe(viewLifecycleOwner){deviceStatus->
            val activeColor =  activity!!.getColor(R.color.connection_connected)
            val disableColor =  activity!!.getColor(R.color.connection_disconnected)

            if(deviceStatus.peerConnected){
                binding.tvBlePeerConnResult.setText(R.string.setting_connectivity_connected )
                binding.tvBlePeerConnResult.setTextColor(activeColor)
            }
            else{
                binding.tvBlePeerConnResult.setText(R.string.setting_connectivity_disconnected )
                binding.tvBlePeerConnResult.setTextColor(disableColor)
            }

            binding.tvPedalFirmware.text=deviceStatus.pedal.version
            // The when is used as an expression, so it must cover every DeviceState; adding an
            // entry to that enum will not compile until a label is chosen here.
            binding.tvPedalBtConnectionResult.setText(
                when(deviceStatus.pedal.state){
                    DeviceState.NotDefined-> R.string.setting_connectivity_no_device
                    DeviceState.NotSupported-> R.string.setting_connectivity_not_support
                    DeviceState.Disconnected-> R.string.setting_connectivity_disconnected
                    DeviceState.Connected-> R.string.setting_connectivity_connected
                    DeviceState.Connecting-> R.string.setting_connectivity_connecting
                    DeviceState.Error-> R.string.setting_connectivity_connect_fail
                }
            )
            // Only Connected gets the active color; Connecting, for example, shows the connecting
            // text in the disconnected color.
            when(deviceStatus.pedal.state){
                DeviceState.Connected -> binding.tvPedalBtConnectionResult.setTextColor(activeColor)
                else ->  binding.tvPedalBtConnectionResult.setTextColor(disableColor)
            }
            binding.tvPedalNameResult.text=deviceStatus.pedal.name

            // The gamepad rows use the same state-to-text mapping and coloring as the pedal rows
            // above.
            binding.tvGamepadFirmware.text=deviceStatus.pad.version
            binding.tvGamePadBtConnectionResult.setText(
                when(deviceStatus.pad.state){
                    DeviceState.NotDefined-> R.string.setting_connectivity_no_device
                    DeviceState.NotSupported-> R.string.setting_connectivity_not_support
                    DeviceState.Disconnected-> R.string.setting_connectivity_disconnected
                    DeviceState.Connected-> R.string.setting_connectivity_connected
                    DeviceState.Connecting-> R.string.setting_connectivity_connecting
                    DeviceState.Error-> R.string.setting_connectivity_connect_fail
                }
            )
            when(deviceStatus.pad.state){
                DeviceState.Connected -> binding.tvGamePadBtConnectionResult.setTextColor(activeColor)
                else ->  binding.tvGamePadBtConnectionResult.setTextColor(disableColor)
            }
            binding.tvGamepadNameResult.text=deviceStatus.pad.name
        }
    }
    private fun setUpButtonUI(){
        val btnClose=binding.btnClose
        val btnSettingPedal=binding.btnSettingPedal
        val btnSettingController=binding.btnSettingController
        val btnAppManageEditLink=binding.btnAppManageEditLink

        // Removing this fragment destroys its view, which runs onDestroyView and so also stops
        // mesh monitoring.
        btnClose.setOnClickListener{
            requireActivity().supportFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }

        // Swaps between the focused and unfocused drawables so the button with focus is marked.
        btnClose.setOnFocusChangeListener{view: View, hasFocus: Boolean ->
            if(hasFocus){
                btnClose.setBackground(
                    ResourcesCompat.getDrawable(resources,R.drawable.round_cardio_button_focus, null)
                )
            }else{
                btnClose.setBackground(
                    ResourcesCompat.getDrawable(resources,R.drawable.round_cardio_button, null)
                )
            }
        }

        btnSettingPedal.setOnClickListener{
            Log.d(TAG,"setOnClickListener");
            // scanner for the pedal
            val dialogFragment= ScannerFragment.newInstance(0);
            // The target is this fragment, which implements
            // ScannerFragment.OnDeviceSelectedListener; both scanner buttons use request code 1.
            dialogFragment.setTargetFragment(this,1)
            dialogFragment.show(requireActivity().supportFragmentManager.beginTransaction(), "dialog")
        }

        btnSettingPedal.setOnFocusChangeListener{view: View, hasFocus: Boolean ->
            if(hasFocus){
                btnSettingPedal.setBackground(
                    ResourcesCompat.getDrawable(resources,R.drawable.round_cardio_button_focus, null)
                )
            }else{
                btnSettingPedal.setBackground(
                    ResourcesCompat.getDrawable(resources,R.drawable.round_cardio_button, null)
                )
            }
        }

        btnSettingController.setOnClickListener{
            // scanner for the gamepad
            val dialogFragment= ScannerFragment.newInstance(1);
            dialogFragment.setTargetFragment(this,1)
            dialogFragment.show(requireActivity().supportFragmentManager.beginTransaction(), "dialog")
        }

        btnSettingController.setOnFocusChangeListener{view: View, hasFocus: Boolean ->
            if(hasFocus){
                btnSettingController.setBackground(
                    ResourcesCompat.getDrawable(resources,R.drawable.round_cardio_button_focus, null)
                )
            }else{
                btnSettingController.setBackground(
                    ResourcesCompat.getDrawable(resources,R.drawable.round_cardio_button, null)
                )
            }
        }

        btnAppManageEditLink.setOnClickListener{
            // app management list, over this screen in the activity's container
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.container, AppManageFragment.newInstance())
                .commit()
        }

        // Unlike the other buttons, the unfocused link gets a transparent color instead of a
        // drawable, so it has no background at rest.
        btnAppManageEditLink.setOnFocusChangeListener{view: View, hasFocus: Boolean ->
            if(hasFocus){
                btnAppManageEditLink.setBackground(
                    ResourcesCompat.getDrawable(resources,R.drawable.round_cardio_button_focus, null)
                )
            }else{
                btnAppManageEditLink.setBackgroundColor(
                    ResourcesCompat.getColor(resources,R.color.transparent, null)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers the device-status observer again with the same view lifecycle owner on each
        // resume.
        setUpBleDeviceState();
        Log.d(TAG,"onResume");
        // Monitoring starts only when a gamepad record exists and reports isReady; with no
        // gamepad, or one not ready, nothing starts.
        bleConnManager.gamepadExtBluetoothDevice?.let{
            if(it.isReady){
                bleConnManager.startMonitorMeshConnection()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG,"onDestroyView");
        // Cleared after super so that later binding access fails fast instead of holding a
        // detached view hierarchy.
        _binding = null

        // Called on every view teardown, including when onResume never started monitoring.
        bleConnManager.stopMonitorMeshConnection()
    }

    override fun onDeviceSelected(device: ExtendedBluetoothDevice) {
        Log.d(TAG,"Selected device = ${device.name} , TYPE = ${device.type.name}");
        // Looks up the currently stored record for the chosen device's type, for example the pedal
        // record when a pedal was picked.
        var deviceRecord=bleConnManager.getExtBluetoothDevice(device.type)
        deviceRecord?.let {
            // Picking the same hardware device that is already recorded returns early, so it is
            // neither disconnected nor reconnected.
            if(it.matches(device.device)){
                return@onDeviceSelected
            }
            (activity as StandbyActivity).rmBtDevicePreference(it)
        }

        // Reached when there was no stored record for this type or the record belonged to another
        // device.
        bleConnManager.connect(device)
    }
}
