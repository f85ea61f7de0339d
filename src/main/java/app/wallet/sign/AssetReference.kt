package app.wallet.sign

import app.wallet.CoinTransactionSigner
import com.valrerel.securewallet.AddressDetector.Chain
import wallet.signing.CryptoSigner

/**
 * Picks the signer for a chain: ETH and USDT-TRC20 go to CryptoSigner, TRX to CoinTransactionSigner, and a
 * token of no detected chain (sent by its standard to the Smart Chain endpoint) is signed as a BEP20
 * transfer. Chains with no signer sign nothing and give null.
 */
class AssetReference(private val chain: Chain?) {
    fun sign(request: SignRequest): String? = when (chain) {
        Chain.ETHEREUM -> CryptoSigner(0)
        Chain.USDT_TRC20 -> CryptoSigner(1)
        Chain.TRON -> CoinTransactionSigner(1)
        null -> CoinTransactionSigner(0)
        else -> null
    }?.sign(request)
}
