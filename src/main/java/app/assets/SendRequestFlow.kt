package app.assets

import com.valrerel.securewallet.AddressDetector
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
        viewModel.mutableEvent.value = SendEvent.Loading
        // The when is exhaustive over Chain, so a new chain needs a branch; each family uses its
        // own transfer call.
        val transactionResult = when (type) {
            Chain.TON, Chain.TRX, Chain.BITCOIN, Chain.TON_MAINNET, Chain.TRX_MAINNET ->
                viewModel.assetsRepository.transfer(TransactionRequest(type.chainId, payload, memo))
            Chain.BINANCE, Chain.ETHEREUM, Chain.POLYGON, Chain.BINANCE_MAINNET, Chain.ETHEREUM_MAINNET, Chain.POLYGON_MAINNET ->
                viewModel.assetsRepository.transferToken(TokenTransactionRequest(payload))
            Chain.TRX_20, Chain.TRC_20_MAINNET -> {
                // Payload must be a JSON object string; malformed input throws and ends in the
                // generic error.
                val result = viewModel.assetsRepository.transferTrc20(JSONObject(payload))
                if (result.isSuccess) TransactionResult(result.txId, null) else TransactionResult(null, result.message)
            }
        }

        transactionResult.result?.let {
            viewModel.mutableEvent.value = SendEvent.ExplorerLink(AddressDetector(type.chainId).explorerLink(it))
        }

        // Checked after the result, so if both are set the error is the last event.
        transactionResult.error?.let {
            viewModel.mutableEvent.value = SendEvent.Error(it)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        viewModel.mutableEvent.value = SendEvent.Error("something went wrong")
    }
}
