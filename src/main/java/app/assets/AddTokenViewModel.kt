package app.assets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.BalanceAndPriceModel
import app.repository.AssetsRepository
import com.valrerel.securewallet.CoinInfo.TokenStandard
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

/**
 * State of the add-token screen: the chosen network and wallet, the running lookup and the token it found.
 */
class AddTokenViewModel(@JvmField val assetsRepository: AssetsRepository) : ViewModel() {

    /** One entry of the network dropdown. */
    class NetworksData(@JvmField val name: String, @JvmField val iconRes: Int, @JvmField val network: TokenStandard?)

    sealed class UiState {
        object Loading : UiState()
        class TokenData(@JvmField val token: BalanceAndPriceModel) : UiState()
        class Error(@JvmField val message: String) : UiState()
    }

    @JvmField var selectedNetwork: NetworksData? = null
    @JvmField var selectedWalletId: Int? = null
    @JvmField var selectedToken: BalanceAndPriceModel? = null
    @JvmField var job: Job? = null

    @JvmField val mutableState = MutableLiveData<UiState>()
    @JvmField val state: LiveData<UiState> = mutableState

    // A failed lookup ends the loading state with the failure's message
    @JvmField val exceptionHandler: CoroutineContext = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        mutableState.postValue(UiState.Error(exception.message.toString()))
    }
}
