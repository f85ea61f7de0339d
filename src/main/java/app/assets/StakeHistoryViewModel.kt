package app.assets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.StakeHistoryItem
import app.repository.AssetsRepository

/**
 * The user's stakes as the history screen shows them. stakeList is the adapter's list; each change
 * is announced with submitList().
 */
class StakeHistoryViewModel(@JvmField val assetsRepository: AssetsRepository) : ViewModel() {
    @JvmField val mutableStakes = MutableLiveData<StakeHistoryState>()
    @JvmField val stakes: LiveData<StakeHistoryState> = mutableStakes
    @JvmField val stakeList: MutableList<StakeHistoryItem> = ArrayList()

    /** The tasks run on the main thread (viewModelScope), so states are set in order. */
    fun MutableLiveData<StakeHistoryState>.post(state: StakeHistoryState) {
        value = state
    }

    fun submitList() {
        mutableStakes.post(StakeHistoryState.Stakes(stakeList))
    }

    sealed class StakeHistoryState {
        object Loading : StakeHistoryState()
        object Empty : StakeHistoryState()
        class Stakes(@JvmField val items: List<StakeHistoryItem>) : StakeHistoryState()
        class Unstaked(@JvmField val message: String) : StakeHistoryState()
        class Error(@JvmField val message: String) : StakeHistoryState()
        class Failure(@JvmField val message: String) : StakeHistoryState()
    }
}
