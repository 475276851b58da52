/*
 * Collects BLE callbacks about workouts, pedal and gamepad connections, peer links and network
 * state, and exposes them as LiveData for observers. Private @Volatile mirror fields hold the
 * latest state. Each callback changes a mirror, or the current LiveData value, in place and
 * republishes it with postValue, so callbacks may come from any thread. A workout runs from
 * onStartWorkout, through onUpdateWorkout and onUpdatePedalMotion, to onFinishWorkout, which
 * clears the status and reloads the summary through rxApi. The same status objects are posted
 * again and again, so observers keep receiving one mutated instance rather than copies.
 */
package com.peldetia.contentshub.ui.standby

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.peldetia.contentshub.rxApi
import com.peldetia.contentshub.ble.BleConnManger
import com.peldetia.contentshub.ble.ExtendedBluetoothDevice
import com.peldetia.contentshub.ble.callback.BleConnManagerCallbacks
import com.peldetia.contentshub.ble.callback.BleMsgManagerCallbacks
import com.peldetia.contentshub.data.model.WorkoutSummary

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.LinkedList

class BleStatusViewModel: ViewModel(), BleMsgManagerCallbacks, BleConnManagerCallbacks {

    /**
     * _id is fixed when the status is created, while the metric fields are overwritten in place by
     * the workout callbacks.
     */
    data class WorkoutStatus(
        val _id: String,
        var point: Long = 0,
        var torque: Int = 0,
        var rpm: Int = 0,
        var distance: Long = 0,
        var calorie: Long = 0,
        var maxPoint: Long = 0
    )

    data class DeviceInfo(
        var version: String = "",
        var name: String = "",
        var state: DeviceState = DeviceState.NotDefined
    )

    data class DeviceStatus(
        var pedal: DeviceInfo = DeviceInfo(),
        var pad: DeviceInfo = DeviceInfo(),

        // Check peer network is connected
        var peerConnected: Boolean = false
    )

    data class NetworkStatus(
        var connected: Boolean,
        var networkName: String?
    )

    /**
     * postValue delivers to the main thread later, so these mirrors hold the newest state even
     * before observers see it.
     */
    @Volatile
    private var _workoutStatus: WorkoutStatus? = null
    @Volatile
    private var _deviceStatus: DeviceStatus = DeviceStatus()
    @Volatile
    private var _networkStatus: NetworkStatus = NetworkStatus(false, null)

    /**
     * Each LiveData starts with the mirror's current instance, so workoutStatus starts as null and
     * the other two share their objects with the mirrors.
     */
    var workoutStatus = MutableLiveData(_workoutStatus)
    var deviceStatus = MutableLiveData(_deviceStatus)
    var networkStatus = MutableLiveData(_networkStatus)

    var workoutSummary = MutableLiveData<ArrayList<WorkoutSummary>>()
    var failDevList = MutableLiveData<LinkedList<BleConnManger.ScanDev>>()

    /**
     * Three zeroed entries in today, weekly, monthly order, the same order updateWorkoutStat
     * posts, so observers that index 0 to 2 have data before the first fetch completes.
     */
    init {
        // Initialize this livedata with empty
        workoutSummary.postValue(arrayListOf(
            WorkoutSummary(0, 0, 0.0, 0),
            WorkoutSummary(0, 0, 0.0, 0),
            WorkoutSummary(0, 0, 0.0, 0)
        ))
    }

    fun networkConnected(connected: Boolean) {
        _networkStatus.connected = connected
        // A disconnect also clears the name, so a stale network name is not shown while offline.
        if (!connected) {
            _networkStatus.networkName = null
        }
        networkStatus.postValue(_networkStatus)
    }

    fun networkName(name: String?) {
        _networkStatus.networkName = name
        networkStatus.postValue(_networkStatus)
    }

    /**
     * The request runs on the io scheduler and is observed on the main thread. Null distance,
     * duration or calorie becomes zero, for example a null today.distance posts 0L. On error the
     * failure is only logged and the previous list stays in place.
     */
    fun updateWorkoutStat() {
        rxApi
            .getWorkoutStat()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ stat ->
                val todayStat = WorkoutSummary(
                    (stat.workout.today.distance ?: 0).toLong(),
                    stat.balance.today.toLong(),
                    stat.workout.today.duration ?: 0.0,
                    (stat.workout.today.calorie ?: 0).toLong()
                )

                val weeklyStat = WorkoutSummary(
                    (stat.workout.weekly.distance ?: 0).toLong(),
                    stat.balance.weekly.toLong(),
                    stat.workout.weekly.duration ?: 0.0,
                    (stat.workout.weekly.calorie ?: 0).toLong()
                )

                val monthlyStat = WorkoutSummary(
                    (stat.workout.monthly.distance ?: 0).toLong(),
                    stat.balance.monthly.toLong(),
                    stat.workout.monthly.duration ?: 0.0,
                    (stat.workout.monthly.calorie ?: 0).toLong()
                )

                workoutSummary.postValue(arrayListOf(todayStat, weeklyStat, monthlyStat))
            }, { e ->
                Log.e(TAG, "Fail to update workout stat - $e")
            })
    }


    override fun onMessageReceived(device: ExtendedBluetoothDevice, message: String) {}

    override fun onUpdatePedalMotion(rpm: Int, torque: Int) {
        val workout = _workoutStatus
        // Motion data is dropped until a status exists; only onStartWorkout or onUpdateWorkout
        // create one.
        if (workout == null) {
            Log.w(TAG, "No workout started")
            return
        }

        workout.rpm = rpm
        workout.torque = torque

        _workoutStatus = workout
        workoutStatus.postValue(workout)
    }

    override fun onUpdateWorkout(workoutId: String, distance: Long, calorie: Long, point: Long, maxPoint: Long) {
        // If no status exists, one is created with workoutId so updates still show without a
        // start. An existing status keeps its original _id even when workoutId differs.
        val workout = _workoutStatus ?: WorkoutStatus(workoutId)
        workout.distance = distance
        workout.calorie = calorie
        workout.point = point
        workout.maxPoint = maxPoint

        _workoutStatus = workout
        workoutStatus.postValue(workout)
    }

    override fun onFinishWorkout() {
        // The status is cleared before the summary fetch, so observers see the workout end at once
        // while the new totals arrive asynchronously.
        _workoutStatus = null
        workoutStatus.postValue(null)

        updateWorkoutStat()
    }

    override fun onStartWorkout(workoutId: String) {
        _workoutStatus = WorkoutStatus(workoutId)
        workoutStatus.postValue(_workoutStatus)
    }

    override fun onUpdatePeerConnection(isConnected: Boolean) {
        _deviceStatus.peerConnected = isConnected
        deviceStatus.postValue(_deviceStatus)
    }

    override fun onUpdateDeviceVersion(device: ExtendedBluetoothDevice, version: String?) {
        // value holds only posts already delivered to the main thread. When it is null a new
        // DeviceStatus is filled in and posted.
        val status = deviceStatus.value ?: DeviceStatus()
        when (device.type) {
            ExtendedBluetoothDevice.TYPE.GAMEPAD -> {
                status.pad.name = device.name ?: ""
                status.pad.version = version ?: ""
            }
            ExtendedBluetoothDevice.TYPE.PEDAL -> {
                status.pedal.name = device.name ?: ""
                status.pedal.version = version ?: ""
            }
            else -> Log.e(TAG, "Unsupported device type")
        }
        deviceStatus.postValue(status)
    }

    override fun onDeviceScanNotFound(scanDevList: LinkedList<BleConnManger.ScanDev>) {
        failDevList.postValue(scanDevList)
    }


    /**
     * Shared by the five connection callbacks below. The device name is refreshed on every state
     * change, and any type other than gamepad or pedal leaves the status untouched but still
     * reposts it.
     */
    private fun setDeviceState(device: ExtendedBluetoothDevice, state: DeviceState) {
        val status = deviceStatus.value ?: DeviceStatus()
        when (device.type) {
            ExtendedBluetoothDevice.TYPE.GAMEPAD -> {
                status.pad.name = device.name ?: ""
                status.pad.state = state
            }
            ExtendedBluetoothDevice.TYPE.PEDAL -> {
                status.pedal.name = device.name ?: ""
                status.pedal.state = state
            }
            else -> Log.e(TAG, "Unsupported device type")
        }
        deviceStatus.postValue(status)
    }

    override fun onDeviceConnecting(device: ExtendedBluetoothDevice) {
        setDeviceState(device, DeviceState.Connecting)
    }

    override fun onDeviceConnected(device: ExtendedBluetoothDevice) {
        setDeviceState(device, DeviceState.Connected)
    }

    override fun onDeviceDisconnected(device: ExtendedBluetoothDevice) {
        setDeviceState(device, DeviceState.Disconnected)
    }

    override fun onDeviceNotSupported(device: ExtendedBluetoothDevice) {
        setDeviceState(device, DeviceState.NotSupported)
    }

    override fun onDeviceConnError(device: ExtendedBluetoothDevice, message: String, error: Int) {
        setDeviceState(device, DeviceState.Error)
    }

    /**
     * A null device resets its entry to defaults, with an empty name and NotDefined. Otherwise
     * isReady maps to Connected or Disconnected. Nothing is posted here, so observers see these
     * changes only on the next post of deviceStatus.
     */
    fun updateDeviceStatus(pedal: ExtendedBluetoothDevice?, pad: ExtendedBluetoothDevice?) {
        if (null == pedal) {
            _deviceStatus.pedal = DeviceInfo()
        } else {
            _deviceStatus.pedal.name = pedal.name ?: ""
            _deviceStatus.pedal.state = if (pedal.isReady) DeviceState.Connected else DeviceState.Disconnected
        }

        if (pad == null) {
            _deviceStatus.pad = DeviceInfo()
        } else {
            _deviceStatus.pad.name = pad.name ?: ""
            _deviceStatus.pad.state = if (pad.isReady) DeviceState.Connected else DeviceState.Disconnected
        }
    }

    companion object {
        /**
         * Inside the companion object, this is the companion itself, so the tag is the companion
         * class's simple name, Companion.
         */
        private val TAG = this::class.java.simpleName
    }
}
