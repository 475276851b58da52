/*
 * Drives a standby screen that shows a login QR code and loads categories, app lists and workout
 * summaries. The category, app-list and workout calls each return a LiveData that emits loading,
 * then one success or error Resource. requestQr starts the QR login session: updateQr fetches and
 * renews the code, while checkLogin long-polls for a login. These two loops share qrDisposable,
 * qrState and deviceId, and end when login completes, an unexpected error stops the poll, or the
 * session is disposed.
 */
package com.peldetia.contentshub.ui.standby

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.peldetia.contentshub.data.model.Applications
import com.peldetia.contentshub.data.model.Category
import com.peldetia.contentshub.data.model.Resource
import com.peldetia.contentshub.data.model.UserInfo
import com.peldetia.contentshub.data.model.WorkoutSummary
import com.peldetia.contentshub.data.network.ApiClient
import com.peldetia.contentshub.rxApi
import com.peldetia.contentshub.serviceApi
import com.peldetia.contentshub.ui.utils.data_net.DateTimeUtils
import com.peldetia.contentshub.ui.utils.log.CLog
import com.google.gson.JsonObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class StandbyViewModel : ViewModel() {
    companion object {
        private const val TIMEOUT_SECONDS = 0L

        private val TAG = StandbyViewModel::class.java.simpleName
    }

    /**
     * Version returned by the last poll, sent with the next poll so it continues from there. It is
     * null only before the first result, because requestQr does not reset it.
     */
    private var lastVersion: Long? = null
    /**
     * Holds every subscription of the current QR session. It is null before requestQr, and until
     * then the calls that use ?. add nothing.
     */
    private var qrDisposable: CompositeDisposable? = null

    /**
     * Kept by requestQr so that logout can restart the session with the same id.
     */
    var deviceId: String? = null

    val qrCode = MutableLiveData("")
    var qrState = MutableLiveData<QrState>(QrState.LOAD)
    var userInfo = MutableLiveData<UserInfo>()
    var qrRemain = MutableLiveData<Duration>()
    private var qrEndTime: LocalDateTime? = null
    /**
     * The pending renewal timer, disposed when updateQr starts so only one renewal stays queued.
     */
    var qrTimerInstance: Disposable? = null

    //Get Cion categories categories Data
    val categories: LiveData<Resource<ArrayList<Category>>> get() = liveData(Dispatchers.IO) {
        // The getter builds a new LiveData on each read, so each access sends a fresh request.
        emit(Resource.loading())
        try {
            val response = serviceApi.getCategories()
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                // Non-2xx responses become an error without reading the error body.
                emit(Resource.error("No Category Info!! "))
            }
        } catch (exception: Exception) {
            // Network and parsing failures share one message, so the cause is lost here.
            emit(Resource.error("Query Error!"))
        }
    }

    //Get combined CION App list for  specific category
    fun appList(catId: String): LiveData<Resource<Applications>> = liveData(Dispatchers.IO) {
        emit(Resource.loading())

        // Builds a request body shaped like {"filter":{"category":catId}}.
        val jBody = JsonObject()
        val jFilter = JsonObject()
        jFilter.addProperty("category", catId)
        jBody.add("filter", jFilter)
        Log.w("jordan","appList for category >>> : " + jBody.toString())
        try {
            val response =  serviceApi.getAppsJson(jBody)
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                emit(Resource.error("Cannot Query App list!!-100"))
            }
        } catch (exception: Exception) {
            emit(Resource.error("Cannot Query App list!!-102"))
        }
    }



    /**
     * Fetches one QR text, then schedules its own next call before the code expires.
     */
    private fun updateQr(deviceId: String) {
        qrTimerInstance?.dispose()

        val disposable = rxApi.getQRText(deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                qrCode.value = it.qr

                // Renew the QR after 90% of its validity period has passed
                val wait = (it.expireTime - it.currentTime) * 9 / 10

                Log.d(TAG, "QR will renew after ${wait / 1000} second")
                val disposable = Observable.timer(wait, TimeUnit.MILLISECONDS, Schedulers.io())
                    .subscribe {
                        Log.d(TAG, "Try to update QR")
                        // Renews only while still waiting, so the chain stops once login reaches
                        // DONE.
                        if (qrState.value == QrState.WAIT) updateQr(deviceId)
                    }
                qrDisposable?.add(disposable)
                qrTimerInstance = disposable

            }, {
                // On failure the QR is cleared and retried every second with no limit and no state
                // check, until the session is disposed.
                qrCode.value = ""
                Log.e(TAG, "Fail to update qr: ${it.message}")

                val disposable =
                    Observable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.io()).subscribe {
                        updateQr(deviceId)
                    }
                qrDisposable?.add(disposable)
            })
        qrDisposable?.add(disposable)
    }

    /**
     * Sends one long-poll request per call and re-arms itself on timeouts. A poll result is
     * exchanged for login credentials through flatMap.
     */
    private fun checkLogin(deviceId: String) {
        /** Long Polling Style Method */
        val disposable = rxApi.checkQrLogin(deviceId, lastVersion)
            .subscribeOn(Schedulers.io())
            .doOnDispose {
                Log.d(TAG, "Cancel check login")
            }
            .flatMap {
                // Stored before login, so a retried poll resumes from this version even if login
                // fails.
                lastVersion = it.version
                rxApi.login(deviceId, it.value)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // qrState turns DONE before userInfo is set, so an observer reacting to DONE may
                // still read the old userInfo.
                qrState.value = QrState.DONE

                ApiClient.setToken(it.token, it.user.uniqueId)
                userInfo.value = it.user

                Log.i(TAG, "Successfully login by ${it.user.uniqueId}")
            }, {
                /**
                 * Handle about error on long polling.
                 * input: device ID
                 * expected result: login info
                 */
                if (it is HttpException) {
                    // A 408 re-polls at once, but any other HTTP status is only logged and the
                    // poll stops.
                    when (it.response()?.code()) {
                        408 -> {
                            Log.d(TAG, "Long poll timeout check again")
                            checkLogin(deviceId)
                        }
                        else -> {
                            Log.e(TAG, "Unexpected long poll result - ${it.message()}")
                        }
                    }
                } else if (it is SocketTimeoutException) {
                    // A socket timeout counts as an ordinary end of a long poll.
                    Log.d(TAG, "Long poll timeout check again")
                    checkLogin(deviceId)
                } else {
                    Log.e(TAG, "Unexpected error - ${it.message}(${it.javaClass.simpleName})")
                    // Other errors clear the QR and, after one second, restart both the QR fetch
                    // and the poll.
                    qrCode.value = ""

                    val disposable =
                        Observable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                            .subscribe {
                                updateQr(deviceId)
                                checkLogin(deviceId)
                            }
                    qrDisposable?.add(disposable)
                }
            })

        qrDisposable?.add(disposable)
    }

    fun requestQr(deviceId: String) {
        this.deviceId = deviceId
        // The old session must be disposed and a new composite created before the loops start.
        // Otherwise their subscriptions would be added to null and never tracked, or to a disposed
        // composite and cancelled at once.
        qrDisposable?.dispose()
        qrDisposable = CompositeDisposable()

        // Set before updateQr so that its renewal timer sees WAIT.
        qrState.value = QrState.WAIT
        updateQr(deviceId)
        checkLogin(deviceId)
    }

    private fun checkQrWait(pendingLimit: Long) {
        val remain = Duration.between(LocalDateTime.now(), qrEndTime)
        qrRemain.value = remain
        if (remain.isNegative) {
            Log.w(TAG, "Wait too long. Suspend login process.")
            qrDisposable?.dispose()
            qrState.value = QrState.PEND
        }
    }

    /**
     * Picks how far back the workout query starts, while the end date is always today.
     */
    enum class WorkoutTimeType {
        DAIILY,
        WEEKLY,
        MONTHLY
    }

    fun getWorkoutData(
        userId: String = "jpNuNFZS",
        workoutTimeType: WorkoutTimeType
    ): LiveData<Resource<WorkoutSummary>> = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        var startDateStr: String = when (workoutTimeType) {
            WorkoutTimeType.DAIILY -> DateTimeUtils.getTodayYyyyMMddStr()
            WorkoutTimeType.WEEKLY -> DateTimeUtils.getWeekBeforeStr()
            WorkoutTimeType.MONTHLY -> DateTimeUtils.getMonthBeforeStr()
        }

        try {
            CLog.w(
                "casey",
                "[Workout] #### userId : $userId, startDate: $startDateStr   endDate: ${DateTimeUtils.getTodayYyyyMMddStr()}"
            )
            val response = serviceApi.getUserWorkout(
                userId,
                startDateStr,
                DateTimeUtils.getTodayYyyyMMddStr()
            )
            // The HTTP status code as text serves as the error message on failure.
            val code = response.code().toString()
            if (response.isSuccessful) {
                CLog.w("casey", "getWorkoutData ----- :" + response.body())
                emit(Resource.success(response.body()))
            } else {
                emit(Resource.error(code))
            }
        } catch (exception: Exception) {
            // Thrown errors all map to this single message.
            emit(Resource.error("Cannot Query workout Data - 231"))
        }
    }

    override fun onCleared() {
        // Stops the QR renewal timers and the long poll with the screen.
        qrDisposable?.dispose()
    }

    /**
     * Restarts the QR session for the last device and does nothing if requestQr was never called.
     * lastVersion is kept across the restart.
     */
    fun logout() {
        deviceId?.let { requestQr(it) }
    }

}
