package app.assets

import app.model.BalanceAndPriceModel
import app.model.TronTransactionHistoryItem
import java.util.Locale

class AllTransactionsCoroutine(
    private val coin: BalanceAndPriceModel,
    private val viewModel: AssetListViewModel
) {
    suspend fun run() {
        if (coin.coin.uppercase(Locale.ROOT) != "") return

        val transactions =
            viewModel.assetsRepository.fetchTransactions(coin.wallet)
                .map {
                    it.isSent = it.ownerAddress == coin.wallet
                    it
                }
                .filter {
                    if (coin.coin.uppercase(Locale.ROOT) == "") {
                        !it.isTrxTransfer()
                    }
                    else coin.coin.uppercase(Locale.ROOT) == "" && it.isTrxTransfer()
                }
        viewModel.mutableAssets.value = transactions
    }
}
