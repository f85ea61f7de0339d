package app.assets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.AssetsRepository
import com.valrerel.securewallet.CoinInfo.Chain
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Send screen state: signing and broadcasting run on dispatcher and report through events.
 */
class SendViewModel(@JvmField val assetsRepository: AssetsRepository) : ViewModel() {
    @JvmField val events = Events()
    @JvmField val dispatcher: CoroutineContext = Dispatchers.IO

    // Broadcasts a transaction signed for a detected chain
    suspend fun broadcastSignedTransaction(chain: Chain, hash: String, address: String) =
        sendRequest(this, chain, hash, address)

    /** Events may be posted from any thread; observers get them on the main thread. */
    class Events : MutableLiveData<SendEvent>() {
        fun post(event: SendEvent) = postValue(event)
    }

    sealed class SendEvent {
        object Loading : SendEvent()
        class ExplorerLink(@JvmField val url: String) : SendEvent()
        class Error(@JvmField val message: String) : SendEvent()
    }
}
