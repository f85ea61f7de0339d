/*
 * Broadcasts a prepared transaction for a chain and reports progress, an explorer link or an error
 * as events on the send view model. The chain picks one of three repository calls, and each output
 * is turned into a TransactionResult before any events are posted.
 */
package app.assets

import app.assets.SendViewModel.SendEvent
import com.valrerel.securewallet.CoinInfo
import com.valrerel.securewallet.CoinInfo.Chain
import app.model.TransactionResult
import app.wallet.api.TokenTransactionRequest
import app.wallet.api.TransactionRequest
import org.json.JSONObject

internal suspend fun sendRequest(
    viewModel: SendViewModel,
    type: Chain,
    payload: String,
    memo: String
) {
    try {
        viewModel.events.post(SendEvent.Loading)
        val transactionResult = when (type) {
            Chain.BITCOIN, Chain.DOGECOIN, Chain.LITECOIN ->
                viewModel.assetsRepository.broadcastTransaction(TransactionRequest(type.symbol, payload, memo))
            Chain.SMART_CHAIN, Chain.ETHEREUM, Chain.FDC, Chain.USDT_ERC20, Chain.USDC, Chain.SHIBA_INU, Chain.CAKE, Chain.SAFEMOON ->
                viewModel.assetsRepository.broadcastTokenTransaction(TokenTransactionRequest(payload))
            // Tron-based chains return a txId or a message, so success maps to a result-only
            // TransactionResult and failure to an error-only one.
            Chain.TRON, Chain.USDT_TRC20 -> {
                val result = viewModel.assetsRepository.transferTrxTrc20(JSONObject(payload))
                if (result.isSuccess) TransactionResult(result.txId, null) else TransactionResult(null, result.message)
            }
        }

        // result and error are checked independently: with both set, two events go out, and with
        // neither, only Loading is posted.
        transactionResult.result?.let {
            viewModel.events.post(SendEvent.ExplorerLink(CoinInfo(type.symbol).explorerLink(it)))
        }

        transactionResult.error?.let {
            viewModel.events.post(SendEvent.Error(it))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        viewModel.events.post(SendEvent.Error("something went wrong"))
    }
}
