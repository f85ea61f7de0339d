package app.assets

import app.model.StakeHistoryItem

suspend fun StakeHistoryViewModel.doUnStake(
    item: StakeHistoryItem
) {
    // Empty replaces the shown state while the request is pending.
    mutableStakes.post(StakeHistoryViewModel.StakeHistoryState.Empty)

    val model = try {
        assetsRepository.unStake(item.stakeId)

    } catch (exception: Throwable) {
        mutableStakes.post(
            StakeHistoryViewModel.StakeHistoryState.Failure(
                exception.message ?: "Something went wrong"
            )
        )

        return
    }

    if (model.status == "success") {
        // Every entry with this stakeId is removed.
        stakeList.removeAll { it.stakeId == item.stakeId }
        submitList()
    }

    mutableStakes.post(StakeHistoryViewModel.StakeHistoryState.Failure(model.message))
}
