/*
 * A bound Android service that keeps a floating overlay widget on screen and drives BLE pedal and
 * gamepad devices for a workout. onCreate builds the connection manager, registers a receiver for
 * two widget on/off actions, and inflates and adds the overlay in its hidden state. The "on"
 * broadcast shows the widget, registers the service for connection and message callbacks, chooses
 * a pedal key and sends button and pedal-control commands to the gamepad; the "off" broadcast only
 * hides it. The fields controlType, requirePedalKey, threshold and multiplier are shared by the
 * receiver, the save/end button and onDeviceConnected, so a gamepad that connects later still
 * receives the latest settings. Motion and workout callbacks change views only through handler
 * posts, and onDestroy removes the overlay, stops monitoring and disconnects both device types.
 */
package com.peldetia.contentshub.ui.miniwidget

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.peldetia.contentshub.R
import com.peldetia.contentshub.ble.BleConnManger
import com.peldetia.contentshub.ble.BleMessageManager
import com.peldetia.contentshub.ble.BleMessageManager.PEDAL_KEY
import com.peldetia.contentshub.ble.ExtendedBluetoothDevice
import com.peldetia.contentshub.ble.ExtendedBluetoothDevice.TYPE
import com.peldetia.contentshub.ble.callback.BleConnManagerCallbacks
import com.peldetia.contentshub.ble.callback.BleMsgManagerCallbacks
import com.peldetia.contentshub.ble.getPedalKeyName
import com.peldetia.contentshub.ui.standby.StandbyActivity
import com.peldetia.contentshub.ui.utils.CardioUtils
import com.peldetia.contentshub.ui.utils.log.CLog
import com.peldetia.widget.StrengthIndicatorView

import java.util.LinkedList

class BleWorkoutService : Service(), BleConnManagerCallbacks, BleMsgManagerCallbacks {
    /* Floating View */
    private lateinit var mFloatingView: ViewGroup
    private lateinit var mWindowManager: WindowManager
    private lateinit var collapsedView: View
    private lateinit var expandedView: View
    /**
     * Held as nullable fields so that disposeWidgetUI can drop the references when the service is
     * destroyed.
     */
    private var closeButton: Button? = null
    private var saveEndButtonExpanded: Button? = null

    /**
     * The indicators, text views and workout layout are bound once in initMiniwidgetUI and are
     * then changed only inside handler posts.
     */
    lateinit var sivRpm: StrengthIndicatorView
    lateinit var sivTorque: StrengthIndicatorView
    lateinit var sivPoint: StrengthIndicatorView

    lateinit var tvCalorie: TextView
    lateinit var tvDistance: TextView

    lateinit var layoutWorkoutWorking: ViewGroup


    ////////////////////
    // BLE
    ////////////////////

    private val _tag: String = BleWorkoutService::class.java.simpleName        // Class name.
    private val TAG: String = "BleCardioService"

    /**
     * The same binder is returned for every bind; it hands in-process clients the service instance
     * itself, so they call its methods directly.
     */
    private val binder: LocalBinder = LocalBinder()
    inner class LocalBinder : Binder() {

        val service: BleWorkoutService
            get() = this@BleWorkoutService
    }

    lateinit var bleConnManager: BleConnManger

    /**
     * Uses the looper of the thread constructing the service, which is the main thread for
     * services the system creates; the !! throws if that thread has no looper.
     */
    private val handler: Handler = Handler(Looper.myLooper()!!)
    private var controlType: String? = "UNDEF"
    /**
     * Replaced on each "on" broadcast and reset to PKEY_UNDEF by the save/end button;
     * onDeviceConnected sends whatever value it holds at that moment.
     */
    private var requirePedalKey = PEDAL_KEY.PKEY_UNDEF
    private var multiplier: Float = 1f
    /**
     * Stays 0 until the first "on" broadcast, which falls back to 3 when the intent carries no
     * threshold extra.
     */
    private var threshold: Int = 0

    override fun onBind(intent: Intent): IBinder? {
        CLog.w("felix", "-- onBind")
        return binder
    }

    override fun onStart(intent: Intent?, startId: Int) {
        CLog.w("felix", "-- onStart !!!")
        super.onStart(intent, startId)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        CLog.w("felix", "-- onStartCommand")
        // Returns the superclass's default start mode; starting the service does no work of its
        // own beyond logging.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate")
        CLog.w("felix", "-- onCreate")
        // Created before the receiver and the overlay because both the receiver and onDestroy use
        // this lateinit field without checking it.
        bleConnManager = BleConnManger(this)

        /* Window Manager, Broad Cast Receiver */
        var filter = IntentFilter()
        filter.addAction("com.ahhalabs.cardio.mini_widget_on")
        filter.addAction("com.ahhalabs.cardio.mini_widget_off")
        // RECEIVER_NOT_EXPORTED means broadcasts from other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(this, bluetoothObserver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        initMiniwidgetUI()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        this?.unregisterReceiver(bluetoothObserver)
        disposeWidgetUI()

        // Stops the scan and both monitors first, then disconnects the pedal and the gamepad.
        bleConnManager.stopScan()
        bleConnManager.stopMonitorWorkoutInfo()
        bleConnManager.stopMonitorMeshConnection()
        bleConnManager.disconnect(TYPE.PEDAL)
        bleConnManager.disconnect(TYPE.GAMEPAD)
    }


    private val bluetoothObserver = object : BroadcastReceiver()  {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.ahhalabs.cardio.mini_widget_on" -> {
                    Log.d(TAG, "ACTION_MINI_WIDGET_ON")
                    // A missing extra turns into the text "null" through toString(), so it matches
                    // none of the package names checked below.
                    val pkgName = intent?.getStringExtra("package_name").toString()
                    val pedKeyName = "" + intent?.getStringExtra("pedal_key").toString()
                    var controlKeys = intent?.getStringArrayExtra("control_key")
                    controlType = intent?.getStringExtra("control_type") ?: "UNDEF"
                    // The intent cannot be null here, because its action has just matched;
                    // threshold falls back to 3 and multiplier to 1 when the extras are absent.
                    threshold = intent!!.getIntExtra("threshold", 3)
                    multiplier = intent.getFloatExtra("multiplier", 1f)

                    Log.w("ruby", "[BleService] @@-1 current Pedal Key str :" + pedKeyName)

                    // This local value shadows the field of the same name; it is null when the
                    // received name resolves to no pedal key, and that null selects the
                    // per-package fallback below.
                    val requirePedalKey = CardioUtils.getPedalKey(getPedalKeyName(pedKeyName))

                    Log.w("ruby", "[BleService] @@-2 Found PKEY : " + requirePedalKey)

                    Log.w("ruby", "[BleSVC] widget display - ON :  @@ pkgName ==>: " + pkgName + " ")

                    initShowWidget()

                    // Callbacks are set here rather than in onCreate, so connection and message
                    // events reach this service only after the widget has been turned on at least
                    // once.
                    bleConnManager.setCallbacks(this@BleWorkoutService, this@BleWorkoutService)

                    // Use the received pedal key, or a per-app default when none is valid
                    this@BleWorkoutService.requirePedalKey = PEDAL_KEY.PKEY_UNDEF
                    // A resolved key wins; otherwise three known package names get fixed keys, and
                    // any other package keeps PKEY_UNDEF.
                    if (requirePedalKey != null) {
                        Log.w("ruby", "@@-1 Pedal Key Set!!! : Pedal Key :" + requirePedalKey.key)
                        this@BleWorkoutService.requirePedalKey = requirePedalKey
                    } else {
                        Log.w("ruby", "@@-2 No valid Pedal Key Set!!! : ")
                        if (pkgName.equals("com.gameloft.android.ANMP.GloftA8HM")) {
                            Log.w("ruby", "@@-2-1 : PKEY_KC_A ")
                            this@BleWorkoutService.requirePedalKey = PEDAL_KEY.PKEY_KC_A
                        } else if (pkgName.equals("com.roblox.client")) {
                            //Roblox
                            Log.w("ruby", "@@-2-2 : PKEY_J_UP ")
                            this@BleWorkoutService.requirePedalKey = PEDAL_KEY.PKEY_LJ_UP
                        } else if (pkgName.equals("com.vectorunit.silver.googleplay")) {
                            Log.w("ruby", "@@-2-3 : PKEY_KC_R2 ")
                            this@BleWorkoutService.requirePedalKey = PEDAL_KEY.PKEY_KC_R2
                        }
                    }

                    // Set Custom  Button on Workout Start
                    val btnCmd = BleMessageManager().buildSetCustomButton(controlKeys)

                    // When no custom-button command is built, nothing is sent, but the
                    // pedal-control command below is still sent.
                    if (btnCmd != null) {
                        bleConnManager?.send(TYPE.GAMEPAD, btnCmd)
                    }

                    // Set Pedal Control Type on Workout Start
                    val cmd = BleMessageManager().buildSetPedalControl(controlType ?: "UNDEF", this@BleWorkoutService.requirePedalKey, threshold, multiplier)
                    // Sent after the custom buttons and built from the field, not the shadowing
                    // local, so it carries the per-package fallback when one was chosen.
                    bleConnManager?.send(TYPE.GAMEPAD, cmd)

                }
                "com.ahhalabs.cardio.mini_widget_off" -> {
                    Log.d(TAG, "ACTION_MINI_WIDGET_OFF")
                    initHideWidget()
                }
            }
        }
    }

    /**
     * Looks the collapsed view up by id on each call; true only when it is exactly VISIBLE.
     */
    internal fun isViewCollapsed(): Boolean {
        return mFloatingView.findViewById<View>(R.id.collapsed_view).getVisibility() == View.VISIBLE
    }

    /**
     * Hides the root and both children, so the next show starts from a known state.
     */
    private fun initHideWidget() {
        mFloatingView.setVisibility(View.GONE)
        expandedView.setVisibility(View.GONE)
        collapsedView?.setVisibility(View.GONE)

    }

    /**
     * The widget always reappears expanded, whatever state it was in when it was hidden.
     */
    private fun initShowWidget() {
        mFloatingView.setVisibility(View.VISIBLE)
        expandedView.setVisibility(View.VISIBLE)
        collapsedView?.setVisibility(View.GONE)
    }

    /**
     * removeView needs the view to be attached, which addView in initMiniwidgetUI has done during
     * onCreate.
     */
    private fun disposeWidgetUI() {
        closeButton = null
        saveEndButtonExpanded = null
        collapsedView.setVisibility(View.GONE)
        expandedView.setVisibility(View.GONE)
        mFloatingView.setVisibility(View.GONE)
        mWindowManager.removeView(mFloatingView)
    }

    private fun initMiniwidgetUI() {

        /////////////
        // Mini Widget
        /////////////
        Log.w(TAG, "--- initMiniWidget >>>")
        // With a null parent, the layout params of the XML root are ignored; the window params
        // below decide the window's size.
        mFloatingView = LayoutInflater.from(this).inflate(R.layout.layout_workout_mini_focus_2, null) as ViewGroup

        sivRpm = mFloatingView.findViewById(R.id.siv_rpm)
        sivTorque = mFloatingView.findViewById(R.id.siv_torque)
        sivPoint = mFloatingView.findViewById(R.id.siv_point)
        tvCalorie = mFloatingView.findViewById(R.id.tv_current_calorie)
        tvDistance = mFloatingView.findViewById(R.id.tv_current_distance)
        layoutWorkoutWorking = mFloatingView.findViewById(R.id.layout_widget_workout_working)


        //Add the view to the window.
        var LAYOUT_FLAG: Int =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }

        // FLAG_NOT_FOCUSABLE keeps key focus away from the overlay, so key input goes to the
        // window behind it while the widget still gets touches.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            LAYOUT_FLAG,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        //Specify the view position
        params.gravity = Gravity.TOP or Gravity.LEFT
        // The window starts at the top-left corner, 100 px down; both drag listeners below change
        // this same params object and push it back with updateViewLayout.
        params.x = 0
        params.y = 100

        //Add the view to the window
        mWindowManager = getSystemService(Context.WINDOW_SERVICE) as (WindowManager)
        mWindowManager.addView(mFloatingView, params)

        collapsedView = mFloatingView.findViewById(R.id.collapsed_view)
        expandedView = mFloatingView.findViewById(R.id.expanded_vertical_view)
        collapsedView.setVisibility(View.GONE)
        expandedView?.setVisibility(View.VISIBLE)

        saveEndButtonExpanded = mFloatingView.findViewById(R.id.btn_save_end)

        // Order matters: hide the widget, reset the shared settings, send a pedal-control reset
        // with PKEY_UNDEF, threshold 0 and multiplier 1.0, send the button-clear command, then
        // open the standby screen.
        saveEndButtonExpanded?.setOnClickListener {

            Log.w(TAG, "----- closeButton >>>>>>> 9999" )
            initHideWidget()

            requirePedalKey = PEDAL_KEY.PKEY_UNDEF
            controlType = "UNDEF"
            var cmd = BleMessageManager().buildSetPedalControl(controlType ?: "UNDEF", PEDAL_KEY.PKEY_UNDEF, 0, 1.0f)
            bleConnManager?.send(TYPE.GAMEPAD, cmd)

            // Reset CB Button on Workout end
            cmd = "BTN_CLR,0:;"
            bleConnManager?.send(TYPE.GAMEPAD, cmd)

            // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a service
            // context.
            val intent = Intent(this, StandbyActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        // Swaps the background between the focused and normal drawables whenever focus changes.
        saveEndButtonExpanded?.setOnFocusChangeListener{ v, hasFocus ->
            if (hasFocus){
                saveEndButtonExpanded?.setBackground(v.resources.getDrawable(R.drawable.round_line_main_top_focus))
            } else {
                saveEndButtonExpanded?.setBackground(v.resources.getDrawable(R.drawable.round_cardio_button))
            }
        }

        closeButton = mFloatingView.findViewById(R.id.btn_mini_widget_close)

        // Closing only collapses the widget to its small view; the overlay stays on screen until
        // initHideWidget runs.
        closeButton?.setOnClickListener {
            collapsedView.setVisibility(View.VISIBLE)
            expandedView.setVisibility(View.GONE)
        }
        closeButton?.setOnFocusChangeListener{ v, hasFocus ->

        }


        //Set the close button
        collapsedView.setOnClickListener {
            collapsedView.setVisibility(View.GONE)
            expandedView.setVisibility(View.VISIBLE)
        }

        //Drag the window on touch.
        collapsedView.setOnTouchListener(object : View.OnTouchListener {
            private var initialX: Int = 0
            private var initialY: Int = 0
            private var initialTouchX: Float = 0F
            private var initialTouchY: Float = 0F

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                Log.d(TAG, "collapsedView, onTouch action = " + event.action )
                Log.d(TAG, "collapsedView, isViewCollapsed = " + isViewCollapsed() )

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Get current window position and touch position
                        initialX = params.x
                        initialY = params.y
                        initialTouchX = event.rawX
                        initialTouchY = event.rawY
                    }
                    MotionEvent.ACTION_UP -> {
                        // Get the current touch distance
                        val Xdiff = Math.abs((event.rawX - initialTouchX).toInt())
                        val Ydiff = Math.abs((event.rawY - initialTouchY).toInt())
                        Log.d(TAG, "collapsedView, Xdiff = " + Xdiff + ", Ydiff = " + Ydiff)
                        //The check for Xdiff <10 && YDiff< 10 because sometime elements moves a little while clicking.
                        if (Xdiff < 10 && Ydiff < 10) {
                            if (isViewCollapsed()) {
                                collapsedView.setVisibility(View.GONE)
                                expandedView.setVisibility(View.VISIBLE)
                            }
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Calculate the position of the window
                        params.x = initialX + (event.rawX - initialTouchX).toInt()
                        params.y = initialY + (event.rawY - initialTouchY).toInt()
                        // Update the window
                        mWindowManager?.updateViewLayout(mFloatingView, params)
                    }
                }
                return true
            }
        })

        //Drag the window on touch.
        mFloatingView.findViewById<View>(R.id.root_container).setOnTouchListener(object : View.OnTouchListener {
            private var initialX: Int = 0
            private var initialY: Int = 0
            private var initialTouchX: Float = 0F
            private var initialTouchY: Float = 0F

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        // Get the current touch position
                        val Xdiff = Math.abs((event.rawX - initialTouchX).toInt())
                        val Ydiff = Math.abs((event.rawY - initialTouchY).toInt())
                        //The check for Xdiff <10 && YDiff< 10 because sometime elements moves a little while clicking.
                        if (Xdiff < 10 && Ydiff < 10) {
                            if (isViewCollapsed()) {
                                collapsedView.setVisibility(View.GONE)
                                expandedView.setVisibility(View.VISIBLE)
                            }
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Calculate the position of the window
                        params.x = initialX + (event.rawX - initialTouchX).toInt()
                        params.y = initialY + (event.rawY - initialTouchY).toInt()
                        // Update the window
                        mWindowManager?.updateViewLayout(mFloatingView, params)
                    }
                    MotionEvent.ACTION_DOWN -> {
                        // Get current window position and touch position
                        initialX = params.x
                        initialY = params.y
                        initialTouchX = event.rawX
                        initialTouchY = event.rawY
                    }
                    else -> return false
                }
                return true
            }
        })

        initHideWidget()
    }

    // ///////////////////////
    // Common Ble callbacks
    // ///////////////////////
    override fun onDeviceConnecting(device: ExtendedBluetoothDevice) {
    }

    /**
     * A pedal connection starts workout monitoring. A gamepad connection resends the current
     * pedal-control settings; before any "on" broadcast these are UNDEF, PKEY_UNDEF, threshold 0
     * and multiplier 1.
     */
    override fun onDeviceConnected(device: ExtendedBluetoothDevice) {
        Log.d(TAG, "onDeviceConnected, name = " + device.name)

        if (device.type == TYPE.PEDAL) {
            //start monitor
            bleConnManager.startMonitorWorkoutInfo()

        }else if (device.type == TYPE.GAMEPAD ) {

            // Set Pedal Control Type on Workout Start
            val cmd = BleMessageManager().buildSetPedalControl(controlType ?: "UNDEF", requirePedalKey, threshold, multiplier)

            bleConnManager.send(TYPE.GAMEPAD, cmd)
        }
    }

    override fun onDeviceDisconnected(device: ExtendedBluetoothDevice) {
    }

    override fun onDeviceConnError(
        device: ExtendedBluetoothDevice,
        message: String,
        error: Int
    ) {
    }

    override fun onDeviceNotSupported(device: ExtendedBluetoothDevice) {
    }

    override fun onDeviceScanNotFound(scanDevList: LinkedList<BleConnManger.ScanDev>) {
    }

    ///////////////////////
    // Message callbacks
    ///////////////////////
    override fun onMessageReceived(device: ExtendedBluetoothDevice, message: String) {
        // Parses the header, then the data field for that header; a message is dispatched on its
        // command only when both parse to non-null values, and neither handled command changes any
        // state.
        val recvHdr = BleMessageManager().parseHeader(message)
        if (recvHdr != null) {
            val recvDatafield = BleMessageManager().getDataField(message, recvHdr)
            if (recvDatafield != null) {
                when (recvHdr.cmd) {
                    BleMessageManager.CMD.PEER_CONN -> {
                    }
                    BleMessageManager.CMD.WORKOUT_INFO -> {
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onUpdatePedalMotion(rpm: Int, torque: Int) {
        val rpmLv: Int
        val torqueLv: Int

        // Buckets rpm into levels 0 to 5; for example, 80 gives 2 and 130 gives 5, while 0 or a
        // negative rpm gives -1.
        if (1 <= rpm && rpm < 60) {
            rpmLv = 0
        } else if (60 <= rpm && rpm < 76) {
            rpmLv = 1
        } else if (76 <= rpm && rpm < 91) {
            rpmLv = 2
        } else if (91 <= rpm && rpm < 106) {
            rpmLv = 3
        } else if (106 <= rpm && rpm < 121) {
            rpmLv = 4
        } else if (121 <= rpm) {
            rpmLv = 5
        } else {
            rpmLv = -1
        }

        // Torque 1 to 4 maps to the same level, anything above 4 gives 5, and zero or a negative
        // value gives -1, so torque never reaches level 0.
        if (torque <= 0) {
            torqueLv = -1
        } else if (torque == 1) {
            torqueLv = 1
        } else if (torque == 2) {
            torqueLv = 2
        } else if (torque == 3) {
            torqueLv = 3
        } else if (torque == 4) {
            torqueLv = 4
        } else {
            torqueLv = 5
        }

        Log.d(TAG, "UI update")
        // Clearing the pending motion posts, and only those, so only the latest motion state is
        // drawn while onUpdateWorkout updates still run.
        handler.removeCallbacksAndMessages(MOTION_UPDATE);
        // postAtTime with the current uptime runs as soon as possible, like post, but it also
        // attaches the token that removeCallbacksAndMessages above matches.
        handler.postAtTime({
            sivRpm.setStateIndex(rpmLv)
            sivRpm.setActiveBarColor(determineColor(rpmLv))
            sivTorque.setStateIndex(torqueLv)
            sivTorque.setActiveBarColor(determineColor(torqueLv))
            layoutWorkoutWorking.invalidate()
        }, MOTION_UPDATE, SystemClock.uptimeMillis())

    }

    /**
     * Workout posts carry no token, so the motion-post clearing above never drops them.
     */
    override fun onUpdateWorkout(workoutId: String, distance: Long, calorie: Long, point: Long, maxPoint: Long) {
        handler.post {
            // Values above 1000 are divided by 1000 and shown with one decimal, so 2500 becomes
            // "2.5 kcal" or "2.5 km", while exactly 1000 stays "1000 cal" or "1000 m";
            // String.format uses the default locale, so the decimal separator follows it.
            if (calorie > 1000) {
                tvCalorie.text = String.format("%.1f kcal", calorie.toFloat() / 1000.0)
            }  else {
                tvCalorie.text = "$calorie cal"
            }

            if (distance > 1000) {
                tvDistance.text = String.format("%.1f km", distance.toFloat() / 1000.0)
            } else {
                tvDistance.text = "$distance m"
            }

            // With maxPoint 0 the index is 5; otherwise it is 6 times point divided by maxPoint in
            // whole numbers, capped at 5. For example, 50 of 100 gives 3, and 100 of 100 gives 6,
            // capped to 5.
            val pointIndex = if (maxPoint == 0L) 5 else ( 5.coerceAtMost(
                ((6 * point) / (maxPoint)).toInt()))
            sivPoint.setStateIndex(pointIndex)
            sivPoint.setActiveBarColor(determineColor(pointIndex))
            layoutWorkoutWorking.invalidate()
       }
    }


    /**
     * Levels 0 and 1 are green and 2 and 3 are orange; every other value, including -1, 4 and 5,
     * is red.
     */
    fun determineColor(lv: Int): Int {
        val color: Int
        if (lv == 0 || lv == 1) {
            color = ContextCompat.getColor(this, R.color.md_green_600)
        } else if (lv == 2 || lv == 3) {
            color = ContextCompat.getColor(this, R.color.md_orange_700)
        } else {
            color = ContextCompat.getColor(this, R.color.md_red_500)
        }
        return color
    }


    companion object {
        /** Token of the pedal motion posts on the handler. */
        private const val MOTION_UPDATE = "motion_update"

        var accumDistance: Long = 10
    }
}
