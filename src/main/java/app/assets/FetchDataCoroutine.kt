package app.assets

suspend fun StakeHistoryViewModel.fetchData() {
    mutableStakes.post(StakeHistoryViewModel.StakeHistoryState.Loading)

    val model = try {
        assetsRepository.getStakeHistory()

    } catch (exception: Throwable) {
        mutableStakes.post(
            StakeHistoryViewModel.StakeHistoryState.Error(
                exception.message ?: "Something went wrong"
            )
        )

        // On failure stakeList is left unchanged and submitList is not called.
        return
    }

    // New stakes are appended to the existing entries.
    stakeList.addAll(model.stakes)

    submitList()
}
