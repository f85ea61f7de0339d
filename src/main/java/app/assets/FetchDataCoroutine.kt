package app.assets

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun StakeHistoryViewModel.fetchData() {
    mutableStakes.post(StakeHistoryViewModel.StakeHistoryState.Loading)

    val model = try {
        assetsRepository.getStakesHistory()

    } catch (exception: Throwable) {
        mutableStakes.post(
            StakeHistoryViewModel.StakeHistoryState.Error(
                exception.message ?: "Something went wrong"
            )
        )

        // On failure stakeList is left unchanged and submitList is not called.
        return
    }

    // The list is replaced, so a refresh does not repeat entries.
    stakeList.clear()
    stakeList.addAll(model.stakes)

    submitList()
}

/**
 * fetchData as the coroutine block Java launches: the last constructor argument is unused.
 */
class FetchDataCoroutine(
    private val viewModel: StakeHistoryViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchData()
}
