/*
 * Keeps LiveData for one category's app list and for the user's favorite list, loading each
 * through rxApi on the io scheduler and posting results on the main thread. Each doc from either
 * load is also stored in appDictionary by id, so the two sources share one cache and later loads
 * overwrite earlier entries. Each list has a single pending-request slot that a new load disposes,
 * so only the latest response is posted. Favorite changes set isFavorite on docs in appList in
 * place and re-post the same object so that observers are notified.
 */
package com.peldetia.contentshub.data.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peldetia.contentshub.data.network.ApiClient
import com.peldetia.contentshub.data.network.ApplicationListQueryFilter
import com.peldetia.contentshub.data.network.ApplicationListQueryOption
import com.peldetia.contentshub.data.network.FavoriteListQueryOption
import com.peldetia.contentshub.rxApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class AppListViewModel : ViewModel() {
    private val _tag = javaClass.simpleName

    var appList = MutableLiveData<AppListInfo>()

    /**
     * Never cleared here, so docs from earlier categories stay cached.
     */
    val appDictionary = HashMap<String, AppDoc>()

    var favoriteList = MutableLiveData<AppListInfo>()

    /**
     * Disposed when a new category load starts, so a slow earlier response cannot overwrite a
     * newer category.
     */
    private var previousRequest: Disposable? = null
    /**
     * Also disposed by addToFavorite and removeFromFavorite.
     */
    private var previousFavoriteRequest: Disposable? = null

    var popularAppList = MutableLiveData<AppDoc>()

    fun updateAppForCategory(categoryId: String) {
        previousRequest?.dispose()

        // Posted before the request starts; both success and error reset isLoading to false.
        appList.value = AppListInfo(isLoading = true)

        previousRequest = rxApi.listApplication(
            ApplicationListQueryOption(
                filter = ApplicationListQueryFilter(category = categoryId),
                pageMax = 100
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Docs are cached before posting, so observers reacting to the list can look them
                // up by id.
                for (doc in it.docs) {
                    appDictionary[doc.id] = doc
                }

                // Positional arguments: the docs, isLoading false, and the category this response
                // belongs to.
                appList.value = AppListInfo(it.docs, false, categoryId)
            }, {
                Log.e(_tag, "Fail to fetch application list for category(${categoryId}) - ${it}")
                // error -1 tells observers the load failed.
                appList.value = AppListInfo(isLoading = false, error = -1)
            })

    }

    fun updateCategory() {

    }

    fun updateFavoriteAppList() {
        previousFavoriteRequest?.dispose()

        val userId = ApiClient.userId
        // Returns without posting anything; the dispose above has already cancelled any load in
        // flight.
        if(userId == null) {
            Log.e(_tag, "userId is not defined. Cannot get user favorite list")
            return
        } else {
            favoriteList.value = AppListInfo(isLoading = true)

            previousFavoriteRequest = rxApi.listFavorite(
                FavoriteListQueryOption(
                    userId = userId,
                    pageMax = 100
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    for (doc in it.docs) {
                        appDictionary[doc.id] = doc
                    }

                    favoriteList.value = AppListInfo(list = it.docs, isLoading = false)
                }, {
                    Log.e(_tag, "Fail to fetch favorite list for user ${userId}")
                    favoriteList.value = AppListInfo(isLoading = false, error = -1)
                })
        }
    }

    fun addToFavorite(appId: String) {
        // Disposing the pending favorite-list load means its result never reaches favoriteList;
        // a load cancelled so is started again once the server has answered.
        val favoriteLoadCancelled = favoriteList.value?.isLoading == true
        previousFavoriteRequest?.dispose()

        // This request is not stored, so later calls cannot cancel it.
        rxApi.makeFavoriteApp(appId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Read when the server answers, so it marks the doc in whichever category is shown
                // then; if the app is absent, nothing changes.
                val value = appList.value

                if (value != null) {
                    for (doc in value.list) {
                        if(appId == doc.id) {
                            doc.isFavorite = true
                        }
                    }

                    // Reassigning the same instance still makes LiveData notify observers of the
                    // changed flags.
                    appList.value = value
                }
                if (favoriteLoadCancelled) updateFavoriteAppList()
            }, {
                Log.e(_tag, "Fail ${appId} to be favorite")
                if (favoriteLoadCancelled) updateFavoriteAppList()
            })
    }

    fun removeFromFavorite(appId: String) {
        // Any pending favorites load is dropped; a successful removal reloads the list below.
        previousFavoriteRequest?.dispose()

        rxApi.removeFavoriteApp(appId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val value = appList.value
                if (value != null) {
                    for (doc in value.list) {
                        if(appId == doc.id) {
                            doc.isFavorite = false
                        }
                    }

                    appList.value = value
                }

                // Refresh favorite list
                updateFavoriteAppList()
            }, {
                Log.e(_tag, "Fail to remove ${appId} from favorite - ${it}")
            })

        // Runs right after subscribing, before the server answers, so the app leaves the favorite
        // list at once.
        val favValue = favoriteList.value
        if(favValue != null) {
            // Builds a new list without appId, e.g. [a, b, c] removing b gives [a, c], then
            // re-posts the same object.
            favValue.list = ArrayList(favoriteList.value?.list!!.filter{ detail -> detail.id != appId })

            favoriteList.value = favValue
        }
    }

}
