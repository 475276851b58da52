/*
 * A view model for app search that serves a locally held app list and two remote queries through
 * serviceApi. Each remote method returns a new LiveData built with liveData on Dispatchers.IO, so
 * every call starts its own request once the result is observed. Observers first get
 * Resource.loading(), then exactly one Resource.success with the response body or one
 * Resource.error.
 */
package com.peldetia.contentshub.ui.search

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.peldetia.contentshub.data.model.Applications
import com.peldetia.contentshub.data.model.Resource
import com.peldetia.contentshub.serviceApi
import com.peldetia.contentshub.ui.search.data.AppData
import com.peldetia.contentshub.ui.search.data.AppDataManager
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers

class SearchViewModel : ViewModel() {
private val TAG = "SearchViewModel"

    /**
     * Delegates straight to AppDataManager and runs on the caller's thread, not on the IO
     * dispatcher.
     */
    fun loadAllAppData() : ArrayList<AppData>{
        return AppDataManager.loadAllSearchAppData()
    }

    fun getAllApps() : LiveData<Resource<Applications>> = liveData(Dispatchers.IO){
        emit(Resource.loading())
        try {
            val response = serviceApi.getAllApps()
            Log.w("devuser11","[SearchViewModel] --- response : $response")
            // A response that arrived but is not successful ends with the "-100" error, while a
            // thrown exception ends with "-102", so the suffix tells the two failures apart.
            if(response.isSuccessful){
                val jsonData = response.body()
                Log.w("devuser11", "jsonData: $jsonData ")
                emit(Resource.success(response.body()))
            }else{
                Log.w("devuser11", "[SearchViewModel] Fail Query >>>>>> --100")
                emit(Resource.error("CANNOT Query ALL App list!!-100"))
            }
        }catch (e: Exception){
            Log.w("devuser11", "[SearchViewModel] Fail Query >>>>>>--200")
            emit(Resource.error("CANNOT Query All App list!!-102"))
        }
    }

    fun getFilteredApps(appName : String) : LiveData<Resource<Applications>> = liveData (Dispatchers.IO){
        emit(Resource.loading())
        try {
            // Nests the keyword under "filter", so appName "map" gives
            // {"filter":{"keyword":"map"}}.
            val filterObject = JsonObject()
            val filterChild = JsonObject()
            filterChild.addProperty("keyword", appName)
            filterObject.add("filter",filterChild)
            val filterStr = filterObject.toString()
            Log.w(TAG,"query>>> : $filterStr")
            val response = serviceApi.getAppsJson(filterObject)
            Log.w(TAG,"[SearchViewModel] --- response : $response")
            if(response.isSuccessful){
                val jsonData = response.body()
                Log.w(TAG, "jsonData: $jsonData ")
                emit(Resource.success(response.body()))
            }else{
                Log.w(TAG, "[SearchViewModel] Fail Query >>>>>> --100")
                emit(Resource.error("CANNOT Query ALL App list!!-100"))
            }
        }catch (e: Exception){
            Log.w(TAG, "[SearchViewModel] Fail Query ${e.stackTraceToString()}")
            emit(Resource.error("CANNOT Query All App list!!-102"))
        }
    }
}
