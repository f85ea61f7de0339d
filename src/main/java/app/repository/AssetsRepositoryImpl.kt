/*
 * Keeps a wallet's assets in two local tables and fetches their balances, prices, nonces, history
 * and transfers from WalletApi. Token and coin rows are read into CustomTokenModel wrappers around
 * a BalanceAndPriceModel and written back from them. Replies from the network are converted by
 * their own mapping functions before they are returned. Staking and referral calls build full URLs
 * from stakingUrl at each call. The class holds only its injected collaborators, so its methods
 * share no mutable state and need no call order.
 */
package app.repository

import app.model.BalanceAndPriceModel
import app.model.BlockHeaderInfo
import app.model.CheckReferralCodeModel
import app.model.CustomTokenModel
import app.model.StakeHistoryModel
import app.model.TransactionResult
import app.model.TransferTrxTrc20ResultModel
import app.model.TronTransactionHistoryItem
import app.model.UnStakeModel
import app.model.copy
import app.wallet.api.ChainAsset
import app.wallet.api.ReferralCheckRequest
import app.wallet.api.TokenTransactionRequest
import app.wallet.api.TransactionRequest
import app.wallet.api.UnStakeRequest
import app.wallet.api.WalletApi
import app.wallet.db.CoinDao
import app.wallet.db.CoinEntity
import app.wallet.db.TokenDao
import app.wallet.db.TokenEntity
import com.valrerel.securewallet.CoinInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import org.json.JSONObject
import kotlin.math.pow

/**
 * Token rows and coin rows live in separate DAOs with the same columns; only coin rows are given a
 * key built here.
 */
class AssetsRepositoryImpl(
    private val api: WalletApi,
    private val accountRepository: AccountRepository,
    private val customTokenDao: TokenDao,
    private val coinDao: CoinDao
) : AssetsRepository {

    /**
     * Each TokenEntity becomes one model in the DAO's order, and an empty table gives an empty
     * list; `it.wallet` resolves through the walletName extension further down.
     */
    override fun getCustomTokens(): List<CustomTokenModel> =
        customTokenDao.getAll().map {
            CustomTokenModel(
                BalanceAndPriceModel(
                    it.coin,
                    it.wallet,
                    it.balance,
                    it.balanceInUSD,
                    it.currentPrice,
                    it.contract,
                    it.tokenName,
                    it.network,
                    it.decimal
                ),
                it.walletId
            )
        }

    /**
     * Mirrors getCustomTokens for coin rows, and the row id is dropped because saveCoin rebuilds
     * it from wallet and coin.
     */
    override fun getCoins(): List<CustomTokenModel> =
        coinDao.getAll().map {
            CustomTokenModel(
                BalanceAndPriceModel(
                    it.coin,
                    it.wallet,
                    it.balance,
                    it.balanceInUSD,
                    it.currentPrice,
                    it.contract,
                    it.tokenName,
                    it.network,
                    it.decimal
                ),
                it.walletId
            )
        }

    /**
     * The model's name is stored as tokenName, and walletId comes from the outer model rather than
     * the nested one; no id is passed, unlike saveCoin.
     */
    override fun addCustomToken(customTokenModel: CustomTokenModel) {
        customTokenDao.insert(
            TokenEntity(
                coin = customTokenModel.balanceAndPriceModel.coin,
                wallet = customTokenModel.balanceAndPriceModel.wallet,
                balance = customTokenModel.balanceAndPriceModel.balance,
                balanceInUSD = customTokenModel.balanceAndPriceModel.balanceInUSD,
                currentPrice = customTokenModel.balanceAndPriceModel.currentPrice,
                contract = customTokenModel.balanceAndPriceModel.contract,
                tokenName = customTokenModel.balanceAndPriceModel.name,
                network = customTokenModel.balanceAndPriceModel.network,
                decimal = customTokenModel.balanceAndPriceModel.decimal,
                walletId = customTokenModel.walletId
            )
        )
    }

    /**
     * Writes one coin row whose key is derived from the model, so saving the same wallet and coin
     * again produces the same key.
     */
    override fun saveCoin(coin: CustomTokenModel) {
        coinDao.insert(
            CoinEntity(
                coin = coin.balanceAndPriceModel.coin,
                wallet = coin.balanceAndPriceModel.wallet,
                balance = coin.balanceAndPriceModel.balance,
                balanceInUSD = coin.balanceAndPriceModel.balanceInUSD,
                currentPrice = coin.balanceAndPriceModel.currentPrice,
                contract = coin.balanceAndPriceModel.contract,
                tokenName = coin.balanceAndPriceModel.name,
                network = coin.balanceAndPriceModel.network,
                decimal = coin.balanceAndPriceModel.decimal,
                walletId = coin.walletId,
                id = coin.balanceAndPriceModel.wallet + coin.balanceAndPriceModel.coin
            )
        )
    }

    // Falls back to 1 when the response carries no nonce
    override suspend fun getEthNonce(address: String): Int =
        api.getNonce(address = address).nonce ?: 1

    /**
     * Same fallback of 1 as the Ethereum nonce, taken from the Binance nonce endpoint.
     */
    override suspend fun getBscNonce(address: String): Int =
        api.getBinanceNonce(address = address).nonce ?: 1

    override suspend fun checkReferralCode(code: String): CheckReferralCodeModel {
        val referralCheckRequest = ReferralCheckRequest(code)
        // The header value is "Bearer " followed by the stored user token, read again on every
        // call.
        val authToken = StringBuilder().apply {
            append("Bearer ")
            append(accountRepository.getUserInfo()?.token)
        }
        // Paths are appended straight onto the base, so the base must end in a slash, as the
        // default does.
        return api.checkReferralCode(
            referralCheckRequest,
            stakingUrl() + "referral/check",
            authToken.toString()
        ).toCheckReferralCodeModel()
    }

    /**
     * One request returns both balance and price; the mapping is also given the wallet, contract
     * and standard that the caller supplied.
     */
    override suspend fun getTokenData(
        contractAddress: String,
        walletAddress: String,
        tokenStandard: CoinInfo.TokenStandard
    ): BalanceAndPriceModel =
        api.getTokenBalanceAndPrice(
            contractAddress = contractAddress,
            walletAddress = walletAddress,
        ).toTokenData(walletAddress, contractAddress, tokenStandard)

    /**
     * Only the contract and wallet of the given model are sent, and applyTo merges the reply into
     * that same model.
     */
    override suspend fun getTokenBalancesAndPricesBep20(
        balanceAndPriceModel: BalanceAndPriceModel
    ): BalanceAndPriceModel =
        api.getTokenBalance(
            contractAddress = balanceAndPriceModel.contract,
            walletAddress = balanceAndPriceModel.wallet
        ).applyTo(balanceAndPriceModel)

    // Raw balance is scaled down by 10^decimal and priced at the token's own price
    override suspend fun getTokenBalancesAndPricesTrc20(
        balanceAndPriceModel: BalanceAndPriceModel
    ): BalanceAndPriceModel =
        api.getTrc20Balance(
            contractAddress = balanceAndPriceModel.contract,
            walletAddress = balanceAndPriceModel.wallet
        ).let {
            // TRC-20 amounts come back in the smallest unit, so 2_500_000 at 6 decimals becomes 2.5. The
            // reply carries no price: the token keeps the one it has. A row that has no decimal or price yet
            // (the fixed USDT-TRC20 row) is read as 6 decimals at 1.0.
            it / 10.0.pow(balanceAndPriceModel.decimal.takeIf { decimal -> decimal > 0 } ?: 6)
        }.toDouble().let {
            // A balance of 2.5 with no stored price gives balanceInUSD 2.5 and stores 1.0 as
            // currentPrice, so later refreshes see a positive price.
            val price = balanceAndPriceModel.currentPrice.takeIf { price -> price > 0.0 } ?: 1.0
            balanceAndPriceModel.copy(
                balance = it,
                balanceInUSD = it * price,
                currentPrice = price
            )
        }

    /**
     * All assets go out in a single request; each reply item is mapped with a null argument.
     */
    override suspend fun getCoinBalancesAndPrices(chainAssets: List<ChainAsset>): List<BalanceAndPriceModel> =
        api.getBalancesAndPrices(assets = chainAssets).map {
            it.toBalanceAndPriceModel(null)
        }

    override suspend fun getBlockHeaderInfo(): BlockHeaderInfo =
        api.getNowBlock().toBlockHeaderInfo()

    /**
     * Keeps the order in which the API returns the entries and maps them one to one.
     */
    override suspend fun getTronTransactionHistory(address: String): List<TronTransactionHistoryItem> =
        api.getTransactionHistory(address = address).map {
            it.toTronTransactionHistoryItem()
        }

    override suspend fun broadcastTransaction(info: TransactionRequest): TransactionResult {
        // The match ignores case, so "bsc" and "Bsc" also go to the Binance transfer endpoint;
        // every other chain name goes to the raw broadcast.
        return if (info.chain.equals("BSC", ignoreCase = true)) {
            api.transferBinanceTokenRequest(info).toResult()
        } else {
            api.broadcastRawTransaction(info).toResult()
        }
    }

    /**
     * The JSON object is sent as its string form with a UTF-8 JSON media type, and no fields are
     * added or checked here.
     */
    override suspend fun transferTrxTrc20(body: JSONObject): TransferTrxTrc20ResultModel =
        api.broadcastTetherTransaction(
            RequestBody.create(
                "application/json; charset=utf-8".toMediaType(),
                body.toString()
            )
        ).toResultModel()

    /**
     * The status path is relative to the staking base, like unstake and referral/check.
     */
    override suspend fun getStakesHistory(): StakeHistoryModel =
        api.getStakeHistory(stakingUrl() + "user/stake/status").toStakeHistory()

    override suspend fun unStake(stakeId: String): UnStakeModel =
        api.unStake(
            stakingUrl() + "unstake",
            UnStakeRequest(stakeId)
        ).toUnStakeModel()

    // The Java entities take their fields by position; here they are named as in a data class.
    private fun TokenEntity(
        coin: String, wallet: String, balance: Double, balanceInUSD: Double, currentPrice: Double, contract: String,
        tokenName: String, network: CoinInfo.TokenStandard?, decimal: Int, walletId: Int
    ) = app.wallet.db.TokenEntity(coin, wallet, balance, balanceInUSD, currentPrice, contract, tokenName, network, decimal, walletId)

    /**
     * Same positional bridge as TokenEntity, with the derived id passed as the last argument.
     */
    private fun CoinEntity(
        coin: String, wallet: String, balance: Double, balanceInUSD: Double, currentPrice: Double, contract: String,
        tokenName: String, network: CoinInfo.TokenStandard?, decimal: Int, walletId: Int, id: String
    ) = app.wallet.db.CoinEntity(coin, wallet, balance, balanceInUSD, currentPrice, contract, tokenName, network, decimal, walletId, id)

    /**
     * Lets the mapping code read `it.wallet` while the entity field is walletName; CoinEntity gets
     * the same alias below.
     */
    private val TokenEntity.wallet get() = walletName

    private val CoinEntity.wallet get() = walletName

    /**
     * Always uses the Binance token transfer endpoint and never checks the chain, unlike
     * broadcastTransaction.
     */
    override suspend fun broadcastTokenTransaction(info: TokenTransactionRequest): TransactionResult {
        return api.transferBinanceToken(info).toResult()
    }
}

/**
 * Base of the staking and referral calls: the system property wallet.staking.url, read at each call,
 * or the staking host's address.
 */
private fun stakingUrl(): String = System.getProperty("wallet.staking.url", "https://cdn.appservice.example/api/v1/")
