/*
 * Backs a wallet detail screen with two LiveData streams: the selected coin's balance and price,
 * and its Tron transaction history. getCoin and getToken each launch a loop in viewModelScope that
 * refreshes the figures, waits 30 minutes and calls itself again. After a failure the loop posts
 * null and retries in 3 seconds. loadTransactions fetches the history once, keeps the full
 * filtered list and publishes only its head. buildCoinList maps a coin name to the chain assets
 * that getCoin asks the repository to price.
 */
package app.assets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrerel.securewallet.CoinInfo
import com.valrerel.securewallet.CoinInfo.TokenStandard
import app.model.BalanceAndPriceModel
import app.model.copy
import app.model.TronTransactionHistoryItem
import app.repository.AssetsRepository
import app.wallet.api.ChainAsset
import app.wallet2.WalletRegistry
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class WalletDetailViewModel(private val assetsRepository: AssetsRepository): ViewModel() {

    /**
     * Null is posted on failure or when no result comes back, so observers must handle a missing
     * value.
     */
    private val _coin = MutableLiveData<BalanceAndPriceModel>()
    @JvmField val coin: LiveData<BalanceAndPriceModel> = _coin

    private val _transactions = MutableLiveData<List<TronTransactionHistoryItem>>()
    @JvmField val transactions: LiveData<List<TronTransactionHistoryItem>> = _transactions

    // Full filtered history; transactions only exposes the first three entries
    internal var filteredTransactions: List<TronTransactionHistoryItem> = emptyList()

    /**
     * Each call starts its own refresh loop, which ends only when viewModelScope is cancelled. The
     * loop always re-queries with the coin passed in here, not with the updated copy.
     */
    fun getCoin(coin: BalanceAndPriceModel) {
        viewModelScope.launch {
            try {
                val coins = buildCoinList(coin.coin)
                // Only the first returned entry is used. An unknown coin gives an empty list from
                // buildCoinList, so result is null.
                val result = assetsRepository.getCoinBalancesAndPrices(coins).firstOrNull()
                if (result != null) {
                    _coin.value = coin.copy(
                        balance = result.balance,
                        balanceInUSD = result.balanceInUSD,
                        currentPrice = result.currentPrice
                    )
                } else {
                    _coin.value = null
                }
                // 1800000 ms is 30 minutes. The recursive call launches a fresh coroutine, and
                // this one then finishes.
                delay(1800000)
                getCoin(coin)
            } catch (e: Exception) {
                e.printStackTrace()
                _coin.value = null
                delay(3000)
                getCoin(coin)
            }
        }
    }

    fun getToken(coin: BalanceAndPriceModel) {
        viewModelScope.launch(TokenExceptionHandler()) {
            try {
                // ERC20 tokens are looked up by contract, wallet and standard, and TRC20 tokens by
                // the whole model. The result replaces the coin value directly instead of being
                // merged into it.
                val result = when(coin.network) {
                    TokenStandard.ERC20 -> assetsRepository.getTokenData(coin.contract, coin.wallet, TokenStandard.ERC20)
                    TokenStandard.TRC20 -> assetsRepository.getTokenBalancesAndPricesTrc20(coin)
                    else -> {
                        // No balance source for this standard: null stops the refresh spinner and keeps the figures shown
                        _coin.value = null
                        return@launch
                    }
                }
                _coin.value = result
                delay(1800000)
                getToken(coin)
            } catch (e: Exception) {
                e.printStackTrace()
                _coin.value = null
                delay(3000)
                getToken(coin)
            }
        }
    }

    fun loadTransactions(model: BalanceAndPriceModel) {
        viewModelScope.launch(TransactionExceptionHandler()) {
            // Any other coin name ends the load without changing either transaction value.
            if (model.coin.uppercase(Locale.ROOT) != "") return@launch

            val transactions =
                assetsRepository.getTronTransactionHistory(model.wallet)
                    .map {
                        it.isSent = it.ownerAddress == model.wallet
                        it
                    }
                    .filter {
                        if (model.coin.uppercase(Locale.ROOT) == "") {
                            !it.isTrxTransfer()
                        }
                        else model.coin.uppercase(Locale.ROOT) == "" && it.isTrxTransfer()
                    }
            filteredTransactions = transactions
            // take(3) returns the whole list when it holds fewer than three entries.
            _transactions.value = transactions.take(3)
        }
    }

    /**
     * Receives only failures that escape the try/catch, since every Exception in the body is
     * caught and retried there.
     */
    private class TokenExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private class TransactionExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * When getChain returns null the key is -1, which matches no ordinal, so the empty list is
     * returned. An unrecognised name therefore makes getCoin post null and still wait 30 minutes.
     */
    private fun buildCoinList(coinName: String): List<ChainAsset> {
        // Branches are keyed by the detected chain's position in CoinInfo.Chain
        return when(CoinInfo(coinName).getChain()?.ordinal ?: -1) {
            CoinInfo.Chain.USDT_TRC20.ordinal -> listOf(ChainAsset("".lowercase(), WalletRegistry.getActiveAddress(CoinInfo.Chain.TRON)))
            CoinInfo.Chain.DOGECOIN.ordinal -> listOf(ChainAsset("DOGE".lowercase(), WalletRegistry.getActiveAddress(CoinInfo.Chain.DOGECOIN)))
            CoinInfo.Chain.LITECOIN.ordinal -> listOf(ChainAsset("".lowercase(), WalletRegistry.getActiveAddress(CoinInfo.Chain.LITECOIN)))
            CoinInfo.Chain.ETHEREUM.ordinal -> listOf(ChainAsset("".lowercase(), WalletRegistry.getActiveAddress(CoinInfo.Chain.ETHEREUM)))
            CoinInfo.Chain.BITCOIN.ordinal -> listOf(ChainAsset("".lowercase(), WalletRegistry.getActiveAddress(CoinInfo.Chain.BITCOIN)))
            CoinInfo.Chain.SMART_CHAIN.ordinal -> listOf(ChainAsset("".lowercase(), WalletRegistry.getActiveAddress(CoinInfo.Chain.SMART_CHAIN)))
            // FDC is priced with the Smart Chain address and Shiba Inu with the Ethereum address,
            // just as USDT_TRC20 uses the Tron address.
            CoinInfo.Chain.FDC.ordinal -> listOf(ChainAsset("".lowercase(), WalletRegistry.getActiveAddress(CoinInfo.Chain.SMART_CHAIN)))
            CoinInfo.Chain.TRON.ordinal -> listOf(ChainAsset("".lowercase(), WalletRegistry.getActiveAddress(CoinInfo.Chain.TRON)))
            CoinInfo.Chain.SHIBA_INU.ordinal -> listOf(ChainAsset("SHIB".lowercase(), WalletRegistry.getActiveAddress(CoinInfo.Chain.ETHEREUM)))
            else -> listOf()
        }
    }
}
