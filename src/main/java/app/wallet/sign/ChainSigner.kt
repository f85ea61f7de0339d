package app.wallet.sign

import app.wallet.CoinTransactionSigner
import com.valrerel.securewallet.CoinInfo.Chain
import wallet.signing.CryptoSigner

/**
 * Picks the signer for a chain: ETH and USDT-TRC20 go to CryptoSigner, TRX and the Smart Chain tokens to
 * CoinTransactionSigner, BNB and the ERC20 tokens to EvmTransferSigner, and a token of no detected chain
 * (sent by its standard to the Smart Chain endpoint) is signed as a BEP20 transfer. Chains with no signer
 * sign nothing and give null.
 */
class ChainSigner(private val chain: Chain?) {
    fun sign(request: SignRequest): String? = when (chain) {
        Chain.ETHEREUM -> CryptoSigner(0)
        Chain.USDT_TRC20 -> CryptoSigner(1)
        Chain.TRON -> CoinTransactionSigner(1)
        Chain.SMART_CHAIN -> EvmTransferSigner(0)
        Chain.USDT_ERC20, Chain.USDC, Chain.SHIBA_INU, Chain.SAFEMOON -> EvmTransferSigner(1)
        Chain.FDC, Chain.CAKE, null -> CoinTransactionSigner(0)
        else -> null
    }?.sign(request)
}
