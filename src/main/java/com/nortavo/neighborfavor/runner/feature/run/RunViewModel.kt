package com.nortavo.neighborfavor.runner.feature.run

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import app.chat2.ChatManager
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.feature.pause.IsPausedInteractor
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunState
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor

/**
 * State of the run screen around the map: the run state, the pause switch of the shift settings
 * and the inbox badge count.
 */
class RunViewModel(
    runStateManager: RunStateManager,
    private val isPausedInteractor: IsPausedInteractor,
    private val activeRunnerInteractor: ActiveRunnerInteractor,
    private val chatManager: ChatManager,
) : ViewModel() {

    val runStateLiveData: LiveData<RunState> = runStateManager.observeState().asFlow().asLiveData()

    /** Assignments are paused right now. */
    val isPaused: Boolean
        get() = isPausedInteractor.isPaused()

    /** Pausing (and stopping the run) is offered only while the runner is clocked in. */
    val isPauseAvailable: Boolean
        get() = activeRunnerInteractor.isActive()

    // The count is read again each time the screen starts observing it.
    val totalUnreadCountLiveData: LiveData<Int> = liveData { emit(chatManager.total) }
}
