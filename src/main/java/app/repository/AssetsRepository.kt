/*
 * Contract for the wallet's asset data that the view models depend on. The di definitions hand the
 * AssetsRepository binding to the stake-history, staking, staking-detail and wallet-detail view
 * models. Balance members return BalanceAndPriceModel values, and transfer members return
 * TransactionResult or the TRC-20 transfer model.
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
import app.wallet.api.ChainAsset
import app.wallet.api.TokenTransactionRequest
import app.wallet.api.TransactionRequest
import com.valrerel.securewallet.CoinInfo
import org.json.JSONObject

/**
 * Balances, prices, tokens, transfers and staking of the wallets; AssetsRepositoryImpl is the one
 * implementation. The local-table members do not suspend, every network member does.
 */
interface AssetsRepository {
    fun getCustomTokens(): List<CustomTokenModel>

    fun getCoins(): List<CustomTokenModel>

    fun addCustomToken(customTokenModel: CustomTokenModel)

    fun saveCoin(coin: CustomTokenModel)

    suspend fun getEthNonce(address: String): Int

    suspend fun getBscNonce(address: String): Int

    suspend fun checkReferralCode(code: String): CheckReferralCodeModel

    suspend fun getTokenData(
        contractAddress: String,
        walletAddress: String,
        tokenStandard: CoinInfo.TokenStandard
    ): BalanceAndPriceModel

    suspend fun getTokenBalancesAndPricesBep20(balanceAndPriceModel: BalanceAndPriceModel): BalanceAndPriceModel

    suspend fun getTokenBalancesAndPricesTrc20(balanceAndPriceModel: BalanceAndPriceModel): BalanceAndPriceModel

    /**
     * Takes all chain assets in one list and returns a list of models.
     */
    suspend fun getCoinBalancesAndPrices(chainAssets: List<ChainAsset>): List<BalanceAndPriceModel>

    suspend fun getBlockHeaderInfo(): BlockHeaderInfo

    suspend fun getTronTransactionHistory(address: String): List<TronTransactionHistoryItem>

    /**
     * There are two broadcast members: this one takes a TransactionRequest and
     * broadcastTokenTransaction takes a TokenTransactionRequest. Both yield a TransactionResult.
     */
    suspend fun broadcastTransaction(info: TransactionRequest): TransactionResult

    /**
     * Takes the request body as a raw JSONObject, so the type system does not check its fields.
     */
    suspend fun transferTrxTrc20(body: JSONObject): TransferTrxTrc20ResultModel

    suspend fun getStakesHistory(): StakeHistoryModel

    suspend fun unStake(stakeId: String): UnStakeModel

    suspend fun broadcastTokenTransaction(info: TokenTransactionRequest): TransactionResult
}
