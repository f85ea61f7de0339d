/*
 * Keeps per-wallet token lists with balances and USD prices, shows the selected wallet's list and
 * each wallet's total balance as LiveData, and refreshes token data on a timer. At creation every
 * wallet id from WalletRegistry gets a zero-balance default list in walletAssetsByWallet, and then
 * setupInitialList is called. refreshTokens launches refreshToken for each contract token, and
 * mergeTokenData merges each fetch into the stored list. setResultAndRetry then posts the list,
 * recomputes the token sum and the total, waits, and calls refreshToken or refreshTokens again: 30
 * minutes after success, 3 seconds after a failure. Only selectedWalletId's list reaches
 * walletAssets, while every wallet's total reaches walletItems through updateTotalBalance.
 */
package app.assets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.BalanceAndPriceModel
import app.model.copy
import app.model.CustomTokenModel
import app.repository.AccountRepository
import app.repository.AssetsRepository
import app.ui2.WalletAdapter.WalletListItem
import app.wallet.api.ChainAsset
import app.wallet2.WalletModel
import app.wallet2.WalletRegistry
import com.valrerel.securewallet.CoinInfo.Chain
import com.valrerel.securewallet.CoinInfo.TokenStandard
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class AssetsViewModel(
    val assetsRepository: AssetsRepository,
    @JvmField val accountRepository: AccountRepository,
) : ViewModel() {

    /**
     * Holds the list of the selected wallet only. refreshWalletAssets sets it directly, and the
     * refresh paths post to it from background threads.
     */
    @JvmField val _walletAssets = MutableLiveData<List<BalanceAndPriceModel>>()
    val walletAssets: LiveData<List<BalanceAndPriceModel>> = _walletAssets

    /**
     * Receives the message of each caught fetch failure, which is null when the exception has no
     * message.
     */
    val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    
    /**
     * Starts with only the add-wallet entry. updateTotalBalance replaces WalletItems that are
     * already present and never adds one.
     */
    val _walletItems = MutableLiveData<List<WalletListItem>>(listOf(WalletListItem.AddWalletItem.INSTANCE))
    @JvmField val walletItems: LiveData<List<WalletListItem>> = _walletItems

    /**
     * Keyed by wallet id. setWalletAssets replaces a whole list, while mergeTokenData edits the
     * stored list in place.
     */
    @JvmField val walletAssetsByWallet = HashMap<Int, ArrayList<BalanceAndPriceModel>>()
    /**
     * Only this wallet's assets are pushed to walletAssets; other wallets are updated in
     * walletAssetsByWallet alone.
     */
    @JvmField var selectedWalletId = 0
    /**
     * Native-coin balance per wallet id, read by updateTotalBalance, where a missing id counts as
     * 0.0.
     */
    var chainBalances = HashMap<Int, Double>()
    // Written by token fetches that finish on parallel IO threads.
    private var tokenBalances = ConcurrentHashMap<Int, Double>()

    /**
     * Runs on a new IO scope rather than viewModelScope, so the ViewModel being cleared does not
     * cancel it. Seeding runs before setupInitialList.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            seedDefaultAssets()
            setupInitialList()
        }
    }

    /**
     * Names are lowercased with Locale.ROOT, so they match the lowercase branches in
     * storeDefaultAssets on any device locale.
     */
    fun defaultTokens(walletId: Int) = arrayListOf(
        ChainAsset("FDC".lowercase(Locale.ROOT), WalletRegistry.getAddressAt(Chain.SMART_CHAIN, walletId)),
        ChainAsset("ETH".lowercase(Locale.ROOT), WalletRegistry.getAddressAt(Chain.ETHEREUM, walletId)),
        ChainAsset("BSC".lowercase(Locale.ROOT), WalletRegistry.getAddressAt(Chain.SMART_CHAIN, walletId)),
        ChainAsset("TRX".lowercase(Locale.ROOT), WalletRegistry.getAddressAt(Chain.TRON, walletId)),
        ChainAsset("SHIB".lowercase(Locale.ROOT), WalletRegistry.getAddressAt(Chain.ETHEREUM, walletId)),
        ChainAsset("USDT-TRC20".lowercase(Locale.ROOT), WalletRegistry.getAddressAt(Chain.TRON, walletId))
    )

    /**
     * Overwrites every registered wallet's stored list with the zero-balance defaults.
     */
    private suspend fun seedDefaultAssets() {
        for (walletId in WalletRegistry.getWalletIds()) {
            val defaultTokens = defaultTokens(walletId)
            storeDefaultAssets(defaultTokens, walletId)
        }
    }

    /**
     * Expands each chain name into fixed entries, in the order of tokensList. With defaultTokens
     * the result is FDC, ETH, ETH, SHIB, USDT-ERC20, LATX-ERC20, BSC, CAKE-BEP20, TRX, USDT-TRC20,
     * WIN-TRC20, which is 11 entries with ETH twice. The shib and usdt-trc20 names match no branch
     * and add nothing.
     */
    private fun storeDefaultAssets(tokensList: ArrayList<ChainAsset>, walletId: Int) {
        val assets = ArrayList<BalanceAndPriceModel>()
        for (token in tokensList) {
            when (token.chainName) {
                "bsc" -> {
                    // Native coin with a blank contract, so refreshTokens never fetches it as a
                    // token and the token sum leaves it out.
                    assets.add(
                        BalanceAndPriceModel(
                            coin = "BSC",
                            wallet = WalletRegistry.getAddressAt(Chain.SMART_CHAIN, walletId),
                            balance = 0.0,
                            balanceInUSD = 0.0,
                            currentPrice = 0.0,
                            contract = "",
                            network = null
                        )
                    )
                    // BEP20 with a contract, so refreshToken fetches it through
                    // getTokenBalancesAndPricesBep20.
                    assets.add(
                        BalanceAndPriceModel(
                            coin = "CAKE-BEP20",
                            wallet = WalletRegistry.getAddressAt(Chain.SMART_CHAIN, walletId),
                            balance = 0.0,
                            balanceInUSD = 0.0,
                            currentPrice = 0.0,
                            contract = "0x0e09fabb73bd3ade0a17ecc321fd13a19e81ce82",
                            network = TokenStandard.BEP20
                        )
                    )
                }
                "trx" -> {
                    assets.add(
                        BalanceAndPriceModel(
                            coin = "TRX",
                            wallet = WalletRegistry.getAddressAt(Chain.TRON, walletId),
                            balance = 0.0,
                            balanceInUSD = 0.0,
                            currentPrice = 0.0,
                            contract = "",
                            network = null
                        )
                    )
                    // Although it has a contract, refreshToken returns early for this name and the
                    // token sum in setResultAndRetry excludes it.
                    assets.add(
                        BalanceAndPriceModel(
                            coin = "USDT-TRC20",
                            wallet = WalletRegistry.getAddressAt(Chain.TRON, walletId),
                            balance = 0.0,
                            balanceInUSD = 0.0,
                            currentPrice = 0.0,
                            contract = USDT_TRC20_CONTRACT,
                            network = TokenStandard.TRC20
                        )
                    )
                    // TRC20 with a contract, so it is fetched through
                    // getTokenBalancesAndPricesTrc20.
                    assets.add(
                        BalanceAndPriceModel(
                            coin = "WIN-TRC20",
                            wallet = WalletRegistry.getAddressAt(Chain.TRON, walletId),
                            balance = 0.0,
                            balanceInUSD = 0.0,
                            currentPrice = 0.0,
                            contract = "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7",
                            network = TokenStandard.TRC20
                        )
                    )
                }
                "fdc" -> {
                    // Skipped by name in refreshToken and in the token sum, like SHIB and
                    // USDT-TRC20.
                    assets.add(
                        BalanceAndPriceModel(
                            coin = "FDC",
                            wallet = WalletRegistry.getAddressAt(Chain.SMART_CHAIN, walletId),
                            balance = 0.0,
                            balanceInUSD = 0.0,
                            currentPrice = 0.0,
                            contract = "0x6c51c228f9E1a80C4595829c108b5dB17b99a4f3",
                            network = TokenStandard.BEP20
                        )
                    )
                    // This branch also adds an ETH entry, which appears again from the eth branch.
                    assets.add(
                        BalanceAndPriceModel(
                            coin = "ETH",
                            wallet = WalletRegistry.getAddressAt(Chain.ETHEREUM, walletId),
                            balance = 0.0,
                            balanceInUSD = 0.0,
                            currentPrice = 0.0,
                            contract = "",
                            network = null
                        )
                    )
                }
                "eth" -> {
                    assets.add(
                        BalanceAndPriceModel(
                            coin = "ETH",
                            wallet = WalletRegistry.getAddressAt(Chain.ETHEREUM, walletId),
                            balance = 0.0,
                            balanceInUSD = 0.0,
                            currentPrice = 0.0,
                            contract = "",
                            network = null
                        )
                    )
                    // ERC20 entries reach the else branch of refreshToken, which returns without
                    // fetching or scheduling a retry.
                    assets.add(
                        BalanceAndPriceModel(
                            coin = "SHIB",
                            wallet = WalletRegistry.getAddressAt(Chain.ETHEREUM, walletId),
                            balance = 0.0,
                            balanceInUSD = 0.0,
                            currentPrice = 0.0,
                            contract = "0x95aD61b0a150d79219dCF64E1E6Cc01f0B64C4cE",
                            network = TokenStandard.ERC20
                        )
                    )
                    // Shares the USDT-ERC20 definition from usdtErc20Token.
                    assets.add(usdtErc20Token(walletId))
                    assets.add(
                        BalanceAndPriceModel(
                            coin = "LATX-ERC20",
                            wallet = WalletRegistry.getAddressAt(Chain.ETHEREUM, walletId),
                            balance = 0.0,
                            balanceInUSD = 0.0,
                            currentPrice = 0.0,
                            contract = "0x3f09976cd30a7f299dbf720d25b8ae508129764b",
                            network = TokenStandard.ERC20
                        )
                    )
                }
            }
        }
        // Replaces any earlier list for this wallet, so fetched balances from before are reset to
        // zero.
        setWalletAssets(walletId, assets)
    }

    /**
     * Assigns walletAssets with setValue, so it must be called on the main thread.
     */
    suspend fun refreshWalletAssets(walletId: Int, delayMs: Long) {
        if (selectedWalletId == walletId) {
            _walletAssets.value = getWalletAssets(walletId)
        }

        delay(delayMs)
        // The launch returns at once, so this method returns after delayMs rather than after the
        // 30-minute wait in scheduleTokenRefresh.
        viewModelScope.launch {
            scheduleTokenRefresh(walletId)
        }
    }

    /**
     * Copies balance, balanceInUSD, currentPrice and decimal from the first matching entry of list; coin,
     * wallet, contract and network of the stored entry stay as they are.
     */
    fun mergeTokenData(list: List<BalanceAndPriceModel>, walletId: Int) {
        // Matches stored entries one by one. For example, stored CAKE-BEP20 takes the first
        // fetched entry named cake-bep20 in any case with the same contract. Fetched FDC, SHIB or
        // USDT-TRC20 entries need only the name to match.
        for ((index, asset) in getWalletAssets(walletId).withIndex()) {
            var matchIndex = -1
            for ((i, fetched) in list.withIndex()) {
                if ((fetched.coin.lowercase(Locale.ROOT) == "FDC".lowercase(Locale.ROOT)) ||
                    (fetched.coin.lowercase(Locale.ROOT) == "SHIB".lowercase(Locale.ROOT)) ||
                    (fetched.coin.lowercase(Locale.ROOT) == "USDT-TRC20".lowercase(Locale.ROOT)) ||
                    (fetched.contract == asset.contract)) {
                    if (fetched.coin.lowercase(Locale.ROOT) == asset.coin.lowercase(Locale.ROOT)) {
                        matchIndex = i
                        break
                    }
                }
            }
            if (matchIndex != -1) {
                val data = list[matchIndex]
                // Replacing by index keeps the list's size, so the withIndex iteration continues.
                // For an unknown wallet id the list is empty and nothing is written.
                getWalletAssets(walletId)[index] =
                    getWalletAssets(walletId)[index].copy(
                        balance = data.balance,
                        balanceInUSD = data.balanceInUSD,
                        currentPrice = data.currentPrice,
                        decimal = data.decimal
                    )
            }
        }
    }

    /**
     * Stores a copy, so later changes to the caller's list do not reach the stored one.
     */
    fun setWalletAssets(walletId: Int, list: List<BalanceAndPriceModel>) {
        walletAssetsByWallet[walletId] = ArrayList(list)
    }

    /**
     * Used by the eth branch of storeDefaultAssets. Like the other ERC20 entries, it is not
     * fetched by refreshToken.
     */
    fun usdtErc20Token(walletId: Int) = BalanceAndPriceModel(
        coin = "USDT-ERC20",
        wallet = WalletRegistry.getAddressAt(Chain.ETHEREUM, walletId),
        balance = 0.0,
        balanceInUSD = 0.0,
        currentPrice = 0.0,
        contract = "0xdAC17F958D2ee523a2206206994597C13D831ec7",
        network = TokenStandard.ERC20
    )

    /**
     * Each wallet gets its own coroutines, so no wallet waits for another's refresh.
     */
    fun refreshAllWallets() {
        for (walletId in WalletRegistry.getWalletIds()) {
            viewModelScope.launch {
                refreshCoins(walletId)
            }
            refreshTokens(walletId)
        }
    }

    private suspend fun scheduleTokenRefresh(walletId: Int) {
        if (selectedWalletId == walletId) {
            _walletAssets.postValue(getWalletAssets(walletId))
        }
        // 1,800,000 ms is 30 minutes.
        delay(1800000)
        refreshTokens(walletId)
    }

    /**
     * Shared by the success and failure paths. delayMs sets the wait, and tokenModel chooses
     * whether one token or the whole wallet is refreshed next.
     */
    suspend fun setResultAndRetry(
        delayMs: Long,
        tokenModel: BalanceAndPriceModel?,
        walletId: Int
    ) {
        if (selectedWalletId == walletId) {
            _walletAssets.postValue(getWalletAssets(walletId))
        }
        // Sum of the token (contract) balances, added on top of the chain balance
        tokenBalances[walletId] = getWalletAssets(walletId)
            .filter { it.contract.isNotBlank() && it.coin.lowercase(Locale.ROOT) != "FDC".lowercase(Locale.ROOT) && it.coin.lowercase(Locale.ROOT) != "SHIB".lowercase(Locale.ROOT) && it.coin.lowercase(Locale.ROOT) != "USDT-TRC20".lowercase(Locale.ROOT) }
            .sumOf { it.balanceInUSD }
        // For example, CAKE-BEP20 at 12.5, WIN-TRC20 at 3.0 and USDT-ERC20 at 10.0 give a token
        // sum of 25.5, while FDC's value is left out.
        updateTotalBalance(walletId)

        delay(delayMs)
        if (tokenModel == null) {
            refreshTokens(walletId)
        } else {
            refreshToken(tokenModel, walletId)
        }
    }

    fun updateTotalBalance(walletId: Int) {
        // For example, a chain balance of 100.0 and a token sum of 25.5 give 125.5. If neither map
        // has the id, the total is 0.0.
        val total = (chainBalances[walletId] ?: 0.0) + (tokenBalances[walletId] ?: 0.0)
        // Only the WalletItem with this id is replaced and AddWalletItem is kept. The value is read
        // and set on the main thread, so updates of several wallets do not undo each other, and a
        // null value stays null.
        viewModelScope.launch {
            _walletItems.value = _walletItems.value?.map { item ->
                if (item is WalletListItem.WalletItem && item.wallet.id == walletId)
                    WalletListItem.WalletItem(WalletModel(walletId, total))
                else item
            }
        }
    }

    fun refreshTokens(walletId: Int) {
        // The handler only prints exceptions that escape this coroutine. Failures inside the body
        // are handled by the catch below.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            try {
                // Only entries with a contract are fetched. From the default list that is 7
                // entries, of which refreshToken fetches only CAKE-BEP20 and WIN-TRC20.
                val tokensToFetch = getWalletAssets(walletId).filter { it.contract.isNotBlank() }
                for (tokenModel in tokensToFetch) {
                    // Each token runs in its own child coroutine, so the fetches run in parallel
                    // and setResultAndRetry below starts without waiting for them.
                    launch { refreshToken(tokenModel, walletId) }
                }

                // This suspends for 30 minutes and then calls refreshTokens again, which keeps the
                // wallet refreshing while viewModelScope is active.
                setResultAndRetry(1800000, null, walletId)
            } catch (e: Exception) {
                e.printStackTrace()
                _error.postValue(e.message)
                // After a failure, the whole wallet is retried after 3 seconds instead of 30
                // minutes.
                setResultAndRetry(3000, null, walletId)
            }
        }
    }

    suspend fun refreshToken(tokenModel: BalanceAndPriceModel, walletId: Int) {
        // These names are compared case-sensitively, unlike in mergeTokenData and the token sum.
        if (tokenModel.coin == "FDC" || tokenModel.coin == "SHIB" || tokenModel.coin == "USDT-TRC20") return
        try {
            withContext(Dispatchers.IO) {
                // Only BEP20 and TRC20 have a fetch call. ERC20 and null networks leave
                // withContext without a result, merge, post or retry.
                val tokenResults = when (tokenModel.network) {
                    TokenStandard.BEP20 -> assetsRepository.getTokenBalancesAndPricesBep20(tokenModel)
                    TokenStandard.TRC20 -> assetsRepository.getTokenBalancesAndPricesTrc20(tokenModel)
                    else -> return@withContext
                }
                // Wrapped in a one-element list because mergeTokenData searches a list for the
                // first match.
                mergeTokenData(listOf(tokenResults), walletId)
                if (walletId == selectedWalletId) {
                    _walletAssets.postValue(getWalletAssets(walletId))
                }
                // Runs inside withContext, so the 30-minute wait and the next refreshToken call
                // for this token stay on the IO dispatcher.
                setResultAndRetry(1800000, tokenModel, walletId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            _error.postValue(e.message)
            // A failed fetch of this one token is retried after 3 seconds, and other tokens are
            // not affected.
            setResultAndRetry(3000, tokenModel, walletId)
        }
    }

    /** Returns the stored assets of the wallet, or a new empty list that is not stored. */
    fun getWalletAssets(walletId: Int): ArrayList<BalanceAndPriceModel> {
        return walletAssetsByWallet[walletId] ?: ArrayList()
    }

    /**
     * Delegates to accountRepository.isSignedIn.
     */
    fun isLoggedIn(): Boolean {
        return accountRepository.isSignedIn()
    }

    /** Stores a token from the add-token screen, then rebuilds the lists, which read the stored tokens. */
    fun addCustomToken(token: CustomTokenModel) {
        // Uses a new IO scope, so storing the token and rebuilding the lists continue even if the
        // ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            assetsRepository.addCustomToken(token)
            setupInitialList()
        }
    }

    // BalanceAndPriceModel is a Java class: Kotlin's named arguments and defaults reach it through
    // these, here and in the extension files.
    internal fun BalanceAndPriceModel(
        coin: String, wallet: String, balance: Double, balanceInUSD: Double, currentPrice: Double,
        contract: String = "", name: String = "", network: TokenStandard? = null, decimal: Int = 0
    ) = app.model.BalanceAndPriceModel(coin, wallet, balance, balanceInUSD, currentPrice, contract, name, network, decimal)

    // The initial list names the same fields after the address, the standard, the price and the quantity.
    internal fun BalanceAndPriceModel(
        coin: String, address: String, contract: String = "", type: TokenStandard?, price: Double,
        balanceInUSD: Double, quantity: Double
    ) = BalanceAndPriceModel(coin, address, quantity, balanceInUSD, price, contract, network = type)

    /**
     * Lets updateTotalBalance build the wallet entry from the wallet id and its computed total.
     */
    internal fun WalletModel(walletId: Int, walletBalance: Double) = app.wallet2.WalletModel(walletId, walletBalance)


}
