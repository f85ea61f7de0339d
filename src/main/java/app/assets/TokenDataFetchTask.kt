/*
 * Runs one contract lookup for the add-token screen and writes the found token into
 * AddTokenViewModel, setting the Loading state first and then TokenData.
 */
package app.assets

import com.valrerel.securewallet.CoinInfo.TokenStandard
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Looks a contract up for the add-token screen and publishes the token it describes.
 */
class TokenDataFetchTask(
    private val viewModel: AddTokenViewModel,
    private val contract: String,
    private val walletAddress: String,
    private val standard: TokenStandard,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This uses setValue rather than postValue, so invoke must run on the main thread.
        viewModel.mutableState.value = AddTokenViewModel.UiState.Loading
        // If getTokenData throws, the two lines below are skipped, so neither selectedToken nor
        // TokenData is set here.
        val token = viewModel.assetsRepository.getTokenData(contract, walletAddress, standard)
        // selectedToken is set before TokenData is published, so an observer of the new state
        // already finds it.
        viewModel.selectedToken = token
        viewModel.mutableState.value = AddTokenViewModel.UiState.TokenData(token)
    }
}
