/*
 * Runs a Bluetooth LE session with one pedal and one gamepad, from finding them by name through
 * exchanging text packets, and uploads the pedal's workout samples to the server. The caller fills
 * devScanningList and calls startScan. Each match is handed to connect, and gattCallback then
 * works through connect, service discovery and the notification CCCD write, after which the device
 * is ready. send splits text into chunks on a per-connection queue with one write in flight.
 * Notifications are buffered per address and split at MSG_END into packets for handleMessage. The
 * monitors poll both devices, and pedal samples feed startWorkout, updateWorkout and
 * finishWorkout. The scan timeout, the monitors and every GATT event run on one main-thread
 * handler.
 */
package com.peldetia.contentshub.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.peldetia.contentshub.CardioContentApplication
import com.peldetia.contentshub.rxApi
import com.peldetia.contentshub.ble.ExtendedBluetoothDevice.TYPE
import com.peldetia.contentshub.ble.callback.BleConnManagerCallbacks
import com.peldetia.contentshub.ble.callback.BleMsgManagerCallbacks
import com.peldetia.contentshub.data.model.WorkoutRecord
import com.peldetia.contentshub.data.model.WorkoutRecords
import com.peldetia.contentshub.data.network.ApiClient
import com.peldetia.contentshub.ui.miniwidget.BleWorkoutService

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.LinkedList
import java.util.UUID

/**
 * BLE link to the pedal and the gamepad: scans for the saved names, keeps one GATT connection per
 * device type, exchanges BleMessageManager text packets and records the workout on the server.
 * Every callback is delivered on the main thread.
 */
@SuppressLint("MissingPermission")
class BleConnManger(private val context: Context) {

    private val TAG = "BleConnManger"

    /**
     * A saved device still to be found by its advertised name.
     */
    class ScanDev(val name: String, val type: TYPE)

    /**
     * Names still to be found. onScanResult removes each match, and the scan stops itself once
     * this list is empty. onDeviceScanNotFound receives this same list object, not a copy. If a
     * name is listed twice, it needs two results to clear.
     */
    val devScanningList = LinkedList<ScanDev>()
    /**
     * Holds at most one device per type. connect(device) replaces it, and only destroy clears it,
     * so connect(type) can reopen a device after a disconnect or error.
     */
    var pedalExtBluetoothDevice: ExtendedBluetoothDevice? = null
    var gamepadExtBluetoothDevice: ExtendedBluetoothDevice? = null

    /**
     * Both callbacks are optional. Until setCallbacks is called, every event is skipped through
     * the ?. calls.
     */
    private var connCallbacks: BleConnManagerCallbacks? = null
    private var msgCallbacks: BleMsgManagerCallbacks? = null

    /**
     * The scan timeout, both monitors, every GATT event and the RxJava results run on this main
     * looper, so the maps and lists here are touched from that thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Resolved on first use, so constructing this class does not touch the Bluetooth service.
     */
    private val bluetoothAdapter: BluetoothAdapter by lazy {
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }
    /**
     * Keeps startScan from starting a second scan and stopScan from stopping a scan that never
     * started.
     */
    private var isScanning = false

    // Text received so far per device address, up to the next MSG_END.
    private val recvBuffers = HashMap<String, StringBuilder>()
    // Pending writes per connection; the head is the one in flight.
    private val writeQueues = HashMap<BluetoothGatt, LinkedList<ByteArray>>()

    // Motion samples not yet sent with updateBikeWorkout.
    private val workoutRecords = ArrayList<WorkoutRecord>()
    /**
     * Set while startBikeWorkout is in flight, so samples arriving in the meantime do not start a
     * second workout. Those samples are still added to workoutRecords.
     */
    private var isStartingWorkout = false

    fun setCallbacks(connCallbacks: BleConnManagerCallbacks, msgCallbacks: BleMsgManagerCallbacks) {
        this.connCallbacks = connCallbacks
        this.msgCallbacks = msgCallbacks
    }

    /**
     * Returns null for any TYPE other than PEDAL or GAMEPAD, so every per-type call in this class
     * does nothing for other types.
     */
    fun getExtBluetoothDevice(type: TYPE): ExtendedBluetoothDevice? {
        return when (type) {
            TYPE.PEDAL -> pedalExtBluetoothDevice
            TYPE.GAMEPAD -> gamepadExtBluetoothDevice
            else -> null
        }
    }

    /**
     * The device of the other type.
     */
    fun getPeerBluetoothDevice(type: TYPE): ExtendedBluetoothDevice? {
        return when (type) {
            TYPE.PEDAL -> gamepadExtBluetoothDevice
            TYPE.GAMEPAD -> pedalExtBluetoothDevice
            else -> null
        }
    }

    /**
     * True only when both devices exist and have each reached onDescriptorWrite with success.
     */
    fun isBothDeviceReady(): Boolean {
        return pedalExtBluetoothDevice?.isReady == true && gamepadExtBluetoothDevice?.isReady == true
    }

    // ///////////////////////
    // Scan
    // ///////////////////////

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // The advertised name is tried first, then the device's own name. Results with neither
            // are ignored.
            val name = result.scanRecord?.deviceName ?: result.device.name ?: return
            val scanDev = devScanningList.find { it.name == name } ?: return
            Log.d(TAG, "found $name")
            // The entry is removed before connecting, so a later result for the same name is
            // ignored and each listed device connects once per scan.
            devScanningList.remove(scanDev)
            // Ends the scan as soon as the last wanted name is found. stopScan also cancels the
            // pending timeout.
            if (devScanningList.isEmpty()) {
                stopScan()
            }
            val device = ExtendedBluetoothDevice(result)
            device.name = name
            device.type = scanDev.type
            connect(device)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            for (result in results) {
                // Batched results take the same path as single ones; onScanResult does not read
                // the callback type.
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
            }
        }

        override fun onScanFailed(errorCode: Int) {
            Log.e(TAG, "onScanFailed, error = $errorCode")
            stopScan()
            // A failed scan reports every name still listed as not found.
            connCallbacks?.onDeviceScanNotFound(devScanningList)
        }
    }

    // Ends the scan period; the devices left in the list were not found.
    private val scanTimeout = Runnable {
        // Example: with SCAN_PERIOD 10000, if the pedal is found after 3 s and the gamepad is
        // never seen, the list holds only the gamepad when this runs at 10 s.
        stopScan()
        if (devScanningList.isNotEmpty()) {
            connCallbacks?.onDeviceScanNotFound(devScanningList)
        }
    }

    /**
     * Scans for the names in devScanningList, for SCAN_PERIOD at most. Does nothing while the list
     * is empty or a scan is running.
     */
    fun startScan() {
        if (devScanningList.isEmpty() || isScanning) {
            return
        }
        // Without a scanner, for example with Bluetooth off, this returns with isScanning still
        // false, so a later call can try again.
        val scanner = bluetoothAdapter.bluetoothLeScanner ?: return
        Log.d(TAG, "startScan")
        isScanning = true
        // The timeout is posted before the scan starts. Whichever ends the scan first, stopScan
        // removes the timeout.
        handler.postDelayed(scanTimeout, SCAN_PERIOD)
        // A null filter list means every advertisement is reported and matched by name in
        // onScanResult.
        scanner.startScan(
            null,
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
            scanCallback
        )
    }

    fun stopScan() {
        // The timeout is removed even when no scan is running, so a manual stop never leaves a
        // stale timeout that later reports devices as not found.
        handler.removeCallbacks(scanTimeout)
        if (isScanning) {
            Log.d(TAG, "stopScan")
            isScanning = false
            bluetoothAdapter.bluetoothLeScanner?.stopScan(scanCallback)
        }
    }

    // ///////////////////////
    // Connection
    // ///////////////////////

    /**
     * Stores the device as pedal or gamepad by its type, replacing the old one, and connects it.
     */
    fun connect(device: ExtendedBluetoothDevice) {
        when (device.type) {
            TYPE.PEDAL -> {
                // The old device's connection and write queue are closed before it is replaced, so
                // each type keeps only one open connection.
                pedalExtBluetoothDevice?.let { closeGatt(it) }
                pedalExtBluetoothDevice = device
            }
            TYPE.GAMEPAD -> {
                gamepadExtBluetoothDevice?.let { closeGatt(it) }
                gamepadExtBluetoothDevice = device
            }
            else -> return
        }
        connectGatt(device)
    }

    /**
     * Connects the stored device of this type again.
     */
    fun connect(type: TYPE) {
        // Closes the old connection first, so its queue is released. The same device object is
        // reused for the new connection.
        getExtBluetoothDevice(type)?.let {
            closeGatt(it)
            connectGatt(it)
        }
    }

    fun disconnect(type: TYPE) {
        // Only asks the stack to disconnect. closeGatt and onDeviceDisconnected follow in
        // onConnectionStateChange, and the device stays stored.
        getExtBluetoothDevice(type)?.gatt?.disconnect()
    }

    /**
     * Stops scanning and monitoring, closes both connections and forgets both devices.
     */
    fun destroy() {
        // The monitors are removed so that no tick keeps re-posting itself after both devices are
        // forgotten.
        stopScan()
        stopMonitorWorkoutInfo()
        stopMonitorMeshConnection()
        pedalExtBluetoothDevice?.let { closeGatt(it) }
        gamepadExtBluetoothDevice?.let { closeGatt(it) }
        pedalExtBluetoothDevice = null
        gamepadExtBluetoothDevice = null
    }

    private fun connectGatt(device: ExtendedBluetoothDevice) {
        Log.d(TAG, "connect ${device.name}")
        // The device is not ready until onDescriptorWrite, so send drops text during the whole
        // setup.
        device.isReady = false
        // Discards any partial packet from the previous connection, so it cannot be joined to new
        // data.
        recvBuffers.remove(device.device.address)
        connCallbacks?.onDeviceConnecting(device)
        // autoConnect false makes a direct connection attempt, and TRANSPORT_LE forces LE on
        // dual-mode devices. Every event for the connection goes to gattCallback.
        device.gatt = device.device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
    }

    private fun closeGatt(device: ExtendedBluetoothDevice) {
        device.isReady = false
        device.gatt?.let {
            // Unsent chunks go with the queue. recvBuffers is left as is until the next
            // connectGatt clears it.
            writeQueues.remove(it)
            it.close()
        }
        device.gatt = null
    }

    private fun findDevice(gatt: BluetoothGatt): ExtendedBluetoothDevice? {
        pedalExtBluetoothDevice?.let { if (it.matches(gatt)) return it }
        gamepadExtBluetoothDevice?.let { if (it.matches(gatt)) return it }
        return null
    }

    /**
     * GATT events come on a binder thread; each is handled on the main thread. Events of a
     * connection that was replaced or closed match no device and are dropped.
     */
    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            handler.post {
                val device = findDevice(gatt) ?: return@post
                Log.d(TAG, "onConnectionStateChange ${device.name}, status = $status, state = $newState")
                // Any non-success status is handled as a failure, whatever newState reports.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    closeGatt(device)
                    connCallbacks?.onDeviceConnError(device, "GATT error $status", status)
                } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Connected is not yet ready; setup continues in onServicesDiscovered.
                    gatt.discoverServices()
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    closeGatt(device)
                    connCallbacks?.onDeviceDisconnected(device)
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            handler.post {
                val device = findDevice(gatt) ?: return@post
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    closeGatt(device)
                    connCallbacks?.onDeviceConnError(device, "Service discovery failed", status)
                    return@post
                }
                // The service, RX and TX's CCCD must all exist. If one is missing, the connection
                // is closed and the device is reported as unsupported.
                val service = gatt.getService(UART_SERVICE_UUID)
                val txChar = service?.getCharacteristic(UART_TX_UUID)
                val cccd = txChar?.getDescriptor(CCCD_UUID)
                if (service?.getCharacteristic(UART_RX_UUID) == null || cccd == null) {
                    Log.w(TAG, "${device.name} has no text channel")
                    closeGatt(device)
                    connCallbacks?.onDeviceNotSupported(device)
                    return@post
                }
                // This enables local delivery of notifications only; the CCCD write below is what
                // tells the device to notify.
                gatt.setCharacteristicNotification(txChar, true)
                val value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                // API 33 added the writeDescriptor that takes a value. Older versions set the
                // value on the descriptor first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    gatt.writeDescriptor(cccd, value)
                } else {
                    cccd.value = value
                    gatt.writeDescriptor(cccd)
                }
            }
        }

        // Notifications are on: the text channel is ready.
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            handler.post {
                // Only the CCCD is ever written here, so any descriptor result is taken as the
                // result of enabling notifications.
                val device = findDevice(gatt) ?: return@post
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    closeGatt(device)
                    connCallbacks?.onDeviceConnError(device, "Enabling notifications failed", status)
                    return@post
                }
                device.isReady = true
                connCallbacks?.onDeviceConnected(device)
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            handler.post {
                // The finished head is removed whatever the status, then the next chunk starts. If
                // closeGatt has dropped the queue, nothing happens.
                writeQueues[gatt]?.let {
                    it.poll()
                    writeNext(gatt)
                }
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            // Decoded per notification. One packet may span several notifications, or one
            // notification may hold several packets; onReceived handles both.
            onReceived(gatt, String(value, Charsets.US_ASCII))
        }

        @Deprecated("Used before API 33")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Pre-33 callback. The value is copied into a String here, before the post to the main
            // thread.
            onReceived(gatt, String(characteristic.value ?: return, Charsets.US_ASCII))
        }
    }

    // ///////////////////////
    // Messages
    // ///////////////////////

    fun send(type: TYPE, text: String) {
        getExtBluetoothDevice(type)?.let { send(it, text) }
    }

    /**
     * Queues the packet for the device's text channel in pieces of at most MAX_WRITE_LEN bytes;
     * the device gathers them up to MSG_END. Dropped while the device is not ready.
     */
    fun send(device: ExtendedBluetoothDevice, text: String) {
        val gatt = device.gatt
        if (gatt == null || !device.isReady) {
            Log.w(TAG, "send, ${device.name} not ready: $text")
            return
        }
        Log.d(TAG, "send to ${device.name}: $text")
        val queue = writeQueues.getOrPut(gatt) { LinkedList() }
        // Writing starts only when the queue was empty. Otherwise onCharacteristicWrite works
        // through to these chunks in turn.
        val wasIdle = queue.isEmpty()
        // US-ASCII encodes one byte per character, so splitting by bytes never cuts a character.
        val bytes = text.toByteArray(Charsets.US_ASCII)
        // Example: a 45-byte packet becomes chunks of 20, 20 and 5 bytes, at offsets 0, 20 and 40.
        // Empty text queues nothing.
        for (i in bytes.indices step MAX_WRITE_LEN) {
            queue.add(bytes.copyOfRange(i, minOf(i + MAX_WRITE_LEN, bytes.size)))
        }
        if (wasIdle) {
            writeNext(gatt)
        }
    }

    private fun writeNext(gatt: BluetoothGatt) {
        // peek, not poll: the head stays queued until its onCharacteristicWrite arrives.
        val data = writeQueues[gatt]?.peek() ?: return
        val rxChar = gatt.getService(UART_SERVICE_UUID)?.getCharacteristic(UART_RX_UUID)
        // On API 33 and later the write returns a status code; older versions return a Boolean.
        val started = if (rxChar == null) {
            false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeCharacteristic(rxChar, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) == BluetoothGatt.GATT_SUCCESS
        } else {
            rxChar.value = data
            rxChar.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            gatt.writeCharacteristic(rxChar)
        }
        // If a write cannot start, no callback will arrive to advance the queue, so the queue is
        // cleared and the next send starts fresh.
        if (!started) {
            Log.e(TAG, "write failed, dropping queued packets")
            writeQueues[gatt]?.clear()
        }
    }

    private fun onReceived(gatt: BluetoothGatt, text: String) {
        handler.post {
            val device = findDevice(gatt) ?: return@post
            // Buffers are keyed by device address, so a packet split across notifications is
            // joined back together.
            val buffer = recvBuffers.getOrPut(device.device.address) { StringBuilder() }
            buffer.append(text)
            // Each packet runs up to and including MSG_END. Example: if the buffer holds two full
            // packets and the start of a third, the loop hands out both and keeps the partial one
            // for the next notification.
            var end = buffer.indexOf(BleMessageManager().MSG_END.toString())
            while (end >= 0) {
                val packet = buffer.substring(0, end + 1)
                buffer.delete(0, end + 1)
                handleMessage(device, packet)
                end = buffer.indexOf(BleMessageManager().MSG_END.toString())
            }
        }
    }

    private fun handleMessage(device: ExtendedBluetoothDevice, message: String) {
        Log.d(TAG, "received from ${device.name}: $message")
        // Every packet reaches onMessageReceived first, even one that then fails to parse.
        msgCallbacks?.onMessageReceived(device, message)
        val msgManager = BleMessageManager()
        try {
            // A packet without a parsable header ends here. RuntimeExceptions from parsing are
            // logged, not rethrown.
            val header = msgManager.parseHeader(message) ?: return
            when (header.cmd) {
                BleMessageManager.CMD.VERSION -> {
                    // The data field is passed on as is, which may be null.
                    msgCallbacks?.onUpdateDeviceVersion(device, msgManager.getDataField(message, header))
                }
                BleMessageManager.CMD.WORKOUT_INFO -> {
                    val data = msgManager.getDataField(message, header) ?: return
                    msgManager.parseWorkoutInfo(header, data)?.let { onWorkoutInfo(it) }
                }
                BleMessageManager.CMD.PEER_CONN -> {
                    // "1" when the gamepad is linked with the pedal.
                    val data = msgManager.getDataField(message, header) ?: return
                    msgCallbacks?.onUpdatePeerConnection(data == "1")
                }
                else -> {}
            }
        } catch (e: RuntimeException) {
            Log.e(TAG, "bad packet $message - $e")
        }
    }

    // ///////////////////////
    // Monitors
    // ///////////////////////

    private val meshMonitor = object : Runnable {
        override fun run() {
            // Runs until stopMonitorMeshConnection, because each tick re-posts itself. Ticks while
            // the gamepad is not ready are dropped by send.
            send(TYPE.GAMEPAD, BleMessageManager().buildGetPeerConnection())
            handler.postDelayed(this, MESH_MONITOR_INTERVAL)
        }
    }

    private val workoutMonitor = object : Runnable {
        override fun run() {
            // Each reply arrives through handleMessage as WORKOUT_INFO and reaches onWorkoutInfo.
            send(TYPE.PEDAL, BleMessageManager().buildGetWorkoutInfo())
            handler.postDelayed(this, WORKOUT_MONITOR_INTERVAL)
        }
    }

    /**
     * Asks the gamepad for its peer connection at a steady interval.
     */
    fun startMonitorMeshConnection() {
        // Removing first means a second start restarts the chain instead of running two chains.
        handler.removeCallbacks(meshMonitor)
        handler.post(meshMonitor)
    }

    fun stopMonitorMeshConnection() {
        handler.removeCallbacks(meshMonitor)
    }

    /**
     * Asks the pedal for its workout info at a steady interval.
     */
    fun startMonitorWorkoutInfo() {
        handler.removeCallbacks(workoutMonitor)
        handler.post(workoutMonitor)
    }

    fun stopMonitorWorkoutInfo() {
        handler.removeCallbacks(workoutMonitor)
    }

    // ///////////////////////
    // Workout
    // ///////////////////////

    /**
     * Motion goes to the gauges. While the rider pedals, each sample is kept as a record; the
     * first one starts a workout on the server, later ones are sent every RECORD_UPLOAD_COUNT.
     */
    private fun onWorkoutInfo(info: BleMessageManager.WorkoutInfo) {
        // The gauges get every sample, including zero RPM; only samples with positive RPM are
        // recorded.
        msgCallbacks?.onUpdatePedalMotion(info.currentRPM, info.torqueLevel)
        if (info.currentRPM <= 0) {
            return
        }
        // One sample per monitor interval; the duration is in ms.
        workoutRecords.add(WorkoutRecord(info.torqueLevel, info.currentRPM, WORKOUT_MONITOR_INTERVAL.toInt()))
        // Example: the first pedaling sample starts the workout. Once the id arrives, records
        // build up until there are 5, and records kept before the id arrived go out with that
        // first batch.
        if (CardioContentApplication._workoutId.isEmpty()) {
            startWorkout()
        } else if (workoutRecords.size >= RECORD_UPLOAD_COUNT) {
            updateWorkout()
        }
    }

    private fun startWorkout() {
        // Only one start request runs at a time.
        if (isStartingWorkout) {
            return
        }
        isStartingWorkout = true
        rxApi.startBikeWorkout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                isStartingWorkout = false
                Log.d(TAG, "workout started, id = ${res.id}")
                // Once the id is stored, onWorkoutInfo switches to sending batches. On error the
                // id stays empty, so the next pedaling sample tries to start again.
                CardioContentApplication._workoutId = res.id
                CardioContentApplication._userId = ApiClient.userId ?: ""
                BleWorkoutService.accumDistance = res.distance ?: 0
                msgCallbacks?.onStartWorkout(res.id)
            }, { e ->
                isStartingWorkout = false
                Log.e(TAG, "Fail to start workout - $e")
            })
    }

    private fun updateWorkout() {
        val workoutId = CardioContentApplication._workoutId
        // A copy is sent and the list is cleared at once, so samples arriving during the request
        // begin the next batch.
        val records = WorkoutRecords(ArrayList(workoutRecords))
        workoutRecords.clear()
        rxApi.updateBikeWorkout(workoutId, records)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                BleWorkoutService.accumDistance = res.distance ?: 0
                msgCallbacks?.onUpdateWorkout(res.id, res.distance ?: 0, res.calorie ?: 0, res.point ?: 0, res.pointLimit ?: 0)
            }, { e ->
                Log.e(TAG, "Fail to update workout - $e")
            })
    }

    /**
     * Sends the records left, finishes the workout on the server and calls onFinishWorkout.
     */
    fun finishWorkout() {
        val workoutId = CardioContentApplication._workoutId
        // Without a started workout, nothing is sent, but the caller is still told that the
        // workout finished.
        if (workoutId.isEmpty()) {
            msgCallbacks?.onFinishWorkout()
            return
        }
        // The ids are cleared before the requests, so a sample arriving meanwhile starts a new
        // workout instead of joining this one.
        CardioContentApplication._workoutId = ""
        CardioContentApplication._userId = ""
        val records = WorkoutRecords(ArrayList(workoutRecords))
        workoutRecords.clear()
        // With no records left, only the finish request runs.
        val upload = if (records.records.isEmpty()) {
            Completable.complete()
        } else {
            rxApi.updateBikeWorkout(workoutId, records).ignoreElement()
        }
        // andThen sends the finish request only after the last batch succeeds. An error in either
        // request skips onFinishWorkout.
        upload.andThen(rxApi.finishBikeWorkout(workoutId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "workout finished, id = $workoutId")
                msgCallbacks?.onFinishWorkout()
            }, { e ->
                Log.e(TAG, "Fail to finish workout - $e")
            })
    }

    companion object {
        // The text channel is the Nordic UART service: the app writes to RX, the device notifies
        // on TX.
        val UART_SERVICE_UUID: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        val UART_RX_UUID: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        val UART_TX_UUID: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
        val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        // Default ATT MTU of 23 leaves 20 bytes per write.
        const val MAX_WRITE_LEN = 20
        /**
         * The scan window and the monitor intervals are in milliseconds.
         */
        const val SCAN_PERIOD: Long = 10000
        const val WORKOUT_MONITOR_INTERVAL: Long = 1000
        const val MESH_MONITOR_INTERVAL: Long = 3000
        /**
         * One sample arrives per WORKOUT_MONITOR_INTERVAL, so a batch covers about 5 s of
         * pedaling.
         */
        const val RECORD_UPLOAD_COUNT = 5
    }
}
