package app.assets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.AssetsRepository
import app.staking.AccountUiState
import app.staking.StakingData
import app.wallet.sign.SignRequest
import app.wallet2.WalletRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import wallet.signing.CryptoSigner
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * State of the staking confirmation: the stake the form handed over, the loading flag and the outcome.
 */
class StakingDetailViewModel @JvmOverloads constructor(
    @JvmField val assetsRepository: AssetsRepository,
    @JvmField val stakingData: StakingData? = null
) : ViewModel() {
    @JvmField val mutableLoading = MutableLiveData<Boolean>()
    @JvmField val loading: LiveData<Boolean> = mutableLoading
    @JvmField val mutableState = MutableLiveData<AccountUiState>()
    @JvmField val state: LiveData<AccountUiState> = mutableState
    @JvmField val dispatcher: CoroutineContext = Dispatchers.IO
}

/** Deposit address of the staking pool (the staking server's stakingAddress). */
const val STAKING_DEPOSIT_ADDRESS = "TULxmh396nQ6x6Dm7t5AAWVF3xjMez1uKn"

/** USDT-TRC20 contract, as the default asset list has it (SetupInitialList.kt). */
const val USDT_TRC20_CONTRACT = "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t"

/**
 * Confirms the stake: a USDT-TRC20 transfer of the amount from the chosen wallet to the staking
 * pool, signed here and broadcast; the transaction id becomes the state's url. Runs on the view
 * model's dispatcher, so results are posted. The last constructor argument is unused.
 */
class StakeTransferTask(
    private val viewModel: StakingDetailViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableLoading.postValue(true)
        try {
            val data = viewModel.stakingData!!
            WalletRegistry.selectedWalletId = data.walletId
            val header = viewModel.assetsRepository.getBlockHeaderInfo()
            val signed = CryptoSigner(1).sign(SignRequest(STAKING_DEPOSIT_ADDRESS, data.amount, USDT_TRC20_CONTRACT, 0, 6, header))
            val result = viewModel.assetsRepository.transferTrxTrc20(JSONObject(signed))
            viewModel.mutableState.postValue(AccountUiState(result.isSuccess, result.txId, result.message))
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.mutableState.postValue(AccountUiState(false, null, e.message ?: "Something went wrong"))
        }
        viewModel.mutableLoading.postValue(false)
    }
}
