package app.model

import com.valrerel.securewallet.CoinInfo.TokenStandard

/**
 * BalanceAndPriceModel is a Java class: Kotlin callers copy it with named arguments, as they would a data class.
 */
fun BalanceAndPriceModel.copy(
    coin: String = this.coin, wallet: String = this.wallet, balance: Double = this.balance,
    balanceInUSD: Double = this.balanceInUSD, currentPrice: Double = this.currentPrice, contract: String = this.contract,
    name: String = this.name, network: TokenStandard? = this.network, decimal: Int = this.decimal
) = BalanceAndPriceModel(coin, wallet, balance, balanceInUSD, currentPrice, contract, name, network, decimal)
