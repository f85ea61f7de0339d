/*
 * Broadcasts an already signed transaction through the repository and reports the outcome as
 * events: Loading first, then an explorer link when the response has a result and an error when it
 * has an error. Any exception thrown while posting or broadcasting becomes one generic error
 * event.
 */
package app.assets

import app.wallet.api.TokenTransactionRequest
import com.valrerel.securewallet.CoinInfo.TokenStandard

suspend fun SendViewModel.sendRequest(
    hash: String,
    tokenStandard: TokenStandard
) {
    try {
        events.post(SendViewModel.SendEvent.Loading)
        
        val response = assetsRepository.broadcastTokenTransaction(TokenTransactionRequest(hash))
        
        // The result and error checks are independent. A response with both posts two events, and
        // a response with neither posts only Loading.
        if (response.result != null) {
            // The when has no else branch, so it compiles only while it covers every TokenStandard
            // value. Adding a standard needs a new explorer prefix here.
            val scanUrl = when (tokenStandard) {
                TokenStandard.ERC20 -> "https://etherscan.io/tx/"
                TokenStandard.BEP20 -> "https://bscscan.com/tx/"
                TokenStandard.TRC20 -> "https://tronscan.org/#/transaction/"
            }
            
            // Ссылка на транзакцию в блокчейн эксплорере
            val transactionUrl = "$scanUrl${response.result}"
            events.post(SendViewModel.SendEvent.ExplorerLink(transactionUrl))
        }

        if (response.error != null) {
            events.post(SendViewModel.SendEvent.Error(response.error))
        }
        
    } catch (exception: Exception) {
        exception.printStackTrace()
        events.post(SendViewModel.SendEvent.Error("something went wrong"))
    }
}
