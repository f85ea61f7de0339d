/*
 * Requests an unstake of one stake item and reports progress through mutableStakes. Empty is
 * posted first. An exception or a status other than "success" posts Failure. On success the
 * matching items leave stakeList, submitList runs, and Unstaked carries the server message.
 * UnStakeCoroutine wraps this as a suspend block and ignores the scope.
 */
package app.assets

import app.model.StakeHistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun StakeHistoryViewModel.doUnStake(
    item: StakeHistoryItem
) {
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
        // Every entry with the same stakeId is removed, so duplicates go too. Removal happens
        // before submitList, so the published list no longer shows the stake.
        stakeList.removeAll { it.stakeId == item.stakeId }
        submitList()
        mutableStakes.post(StakeHistoryViewModel.StakeHistoryState.Unstaked(model.message))
    } else {
        mutableStakes.post(StakeHistoryViewModel.StakeHistoryState.Failure(model.message))
    }
}

/**
 * doUnStake as the coroutine block Java launches: the last constructor argument is unused.
 */
class UnStakeCoroutine(
    private val viewModel: StakeHistoryViewModel,
    private val item: StakeHistoryItem,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.doUnStake(item)
}
