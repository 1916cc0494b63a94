package com.nortavo.neighborfavor.runner.feature.favor.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.model.FavorViewState
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor
import com.nortavo.neighborfavor.runner.utils.ConsumableValue
import com.nortavo.neighborfavor.runner.utils.LogHelper
import org.greenrobot.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Backs the legacy favor list: the runner's current favors as cells, and the favor to open when a
 * cell is picked. A favor counts as new until it has been opened from this list once. Without a
 * network connection a pick opens nothing and asks the screen to show its no-internet state.
 */
class FavorListViewModel(
    private val favorRepository: FavorRepository,
    private val compositeSubscription: CompositeSubscription,
    private val eventBus: EventBus,
    private val connectivityMonitor: ConnectivityMonitor,
) : ViewModel() {

    private val openedFavorIds = mutableSetOf<String>()

    private val _favorsLiveData = MutableLiveData<List<FavorViewState>>()
    val favorsLiveData: LiveData<List<FavorViewState>> = _favorsLiveData

    private val _newAssignmentFavorPairLiveData = MutableLiveData<ConsumableValue<Favor>>()
    val newAssignmentFavorPairLiveData: LiveData<ConsumableValue<Favor>> = _newAssignmentFavorPairLiveData

    private val _showNoInternetDialog = MutableLiveData<ConsumableValue<Boolean>>()
    val showNoInternetDialog: LiveData<ConsumableValue<Boolean>> = _showNoInternetDialog

    init {
        compositeSubscription.add(
            favorRepository.currentFavors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { favors -> _favorsLiveData.value = favors.map { it.toViewState() } },
                    { LogHelper.logException(it, "Favor list stream failed") }
                )
        )
    }

    private fun Favor.toViewState() = FavorViewState(this, 0, id !in openedFavorIds)

    /**
     * Makes the picked favor the current one and hands it to the screen to open.
     */
    fun selectFavor(favorViewState: FavorViewState) {
        if (!connectivityMonitor.hasNetworkConnection()) {
            _showNoInternetDialog.value = ConsumableValue(true)
            return
        }
        val favor = favorViewState.favor
        openedFavorIds.add(favor.id)
        favorRepository.setCurrentFavorId(favor.id)
        _newAssignmentFavorPairLiveData.value = ConsumableValue(favor)
        _favorsLiveData.value = _favorsLiveData.value?.map { it.favor.toViewState() }
    }

    override fun onCleared() {
        compositeSubscription.clear()
        super.onCleared()
    }
}
