/*
 * Fetches the Tron transaction history for the coin's wallet, flags the sent entries, filters the
 * list by coin name and publishes it to the view model's mutableTransactions.
 */
package app.assets

import app.model.BalanceAndPriceModel
import app.model.TronTransactionHistoryItem
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.coroutines.Continuation

class AllTransactionsCoroutine(
    private val coin: BalanceAndPriceModel,
    private val viewModel: AllTransactionsViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (coin.coin.uppercase(Locale.ROOT) != "") return

        val transactions =
            viewModel.assetsRepository.getTronTransactionHistory(coin.wallet)
                .map {
                    // An entry counts as sent only when its owner address equals the coin's wallet
                    // address, and items are changed in place before filtering.
                    it.isSent = it.ownerAddress == coin.wallet
                    it
                }
                .filter {
                    if (coin.coin.uppercase(Locale.ROOT) == "") {
                        !it.isTrxTransfer()
                    }
                    else coin.coin.uppercase(Locale.ROOT) == "" && it.isTrxTransfer()
                }
        viewModel.mutableTransactions.value = transactions
    }
}
