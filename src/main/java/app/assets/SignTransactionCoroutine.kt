/*
 * Signs a token transfer to a recipient and hands the signed hash to a broadcast coroutine. The
 * token's coin decides the chain. The chain decides what chain data the signer needs: an ETH or
 * BSC nonce for the token's wallet, or a block header. That data goes into a SignRequest for
 * ChainSigner. A non-null hash launches sendRequest or broadcastSignedTransaction on
 * viewModelScope with dispatcher, so the broadcast runs after this function returns. Any exception
 * thrown here is caught and posted as a generic error event.
 */
package app.assets

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.model.BalanceAndPriceModel
import app.model.BlockHeaderInfo
import app.wallet.sign.ChainSigner
import app.wallet.sign.SignRequest
import app.wallet2.WalletRegistry
import com.valrerel.securewallet.CoinInfo
import com.valrerel.securewallet.CoinInfo.Chain
import com.valrerel.securewallet.CoinInfo.TokenStandard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun SendViewModel.signTransaction(
    token: BalanceAndPriceModel,
    recipientAddress: String,
    amount: Double
) {
    try {
        // detectedChain can be null, as the check after signing shows. ChainSigner is built from
        // it in either case.
        val detectedChain = CoinInfo(token.coin).chain
        val chainSigner = ChainSigner(detectedChain)
        
        events.post(SendViewModel.SendEvent.Loading)
        
        // Nonce stays 0 and blockHeader stays null unless a branch below fills them; the Tron chains,
        // BTC and LTC get a block header.
        var nonce = 0
        var blockHeader : BlockHeaderInfo? = null
        
        // The else branch covers unlisted chains and a null chain. There the token's network
        // chooses the nonce source. A TRC20 or null network leaves nonce at 0 and no header.
        when(detectedChain) {
            Chain.ETHEREUM, Chain.USDT_ERC20, Chain.USDC, Chain.SHIBA_INU, Chain.SAFEMOON -> {
                nonce = assetsRepository.getEthNonce(token.wallet)
            }

            Chain.SMART_CHAIN, Chain.FDC, Chain.CAKE -> {
                nonce = assetsRepository.getBscNonce(token.wallet)
            }

            Chain.TRON, Chain.USDT_TRC20 -> {
                blockHeader = assetsRepository.getBlockHeaderInfo()
            }

            Chain.BITCOIN , Chain.LITECOIN ->{
                blockHeader = assetsRepository.getBlockHeaderInfo()
            }
            
            else -> {
                if (token.network == TokenStandard.ERC20) {
                    nonce = assetsRepository.getEthNonce(token.wallet)
                } else if (token.network == TokenStandard.BEP20) {
                    nonce = assetsRepository.getBscNonce(token.wallet)
                }
            }
        }
        
        // For the chains that fetch only a block header, the request still carries a nonce of 0.
        val signRequest = SignRequest(
            address = recipientAddress,
            amount = amount,
            contractAddress = token.contract,
            nonce = nonce,
            decimal = token.decimal,
            blockHeader = blockHeader
        )
        
        val hash = chainSigner.sign(
            signRequest
        )

        Log.d("haaaash", hash ?: "null")

        // A null hash ends the flow with an error event.
        hash?.also {
            // A null chain is broadcast by token standard through sendRequest. If the token has no
            // network either, nothing is launched and no event follows Loading.
            if (detectedChain == null) {
                token.network?.also { tokenStandard ->
                    WalletRegistry.getActiveAddressForNetwork(tokenStandard)
                    viewModelScope.launch(dispatcher) {
                        sendRequest(hash, tokenStandard)
                    }
                }
            } else {
                // Подписанная транзакция отправляется в сеть обнаруженной цепи
                val address = WalletRegistry.getActiveAddress(detectedChain)
                // The broadcast is launched, not awaited. An exception thrown inside it is not
                // caught by the catch below.
                viewModelScope.launch(dispatcher) {
                    broadcastSignedTransaction(detectedChain, hash, address)
                }
            }
        } ?: events.post(SendViewModel.SendEvent.Error("something went wrong"))
        
    } catch (exception: Exception) {
        exception.printStackTrace()
        events.post(SendViewModel.SendEvent.Error("something went wrong"))
    }
}

/**
 * signTransaction as the coroutine block Java launches: the last constructor argument is unused.
 */
class SignTransactionCoroutine(
    private val token: BalanceAndPriceModel,
    private val viewModel: SendViewModel,
    private val recipientAddress: String,
    private val amount: Double,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts signTransaction on the caller's continuation without a dispatcher hop. It returns
     * COROUTINE_SUSPENDED if the call suspends, otherwise its Unit result. The scope argument is
     * ignored.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.signTransaction(token, recipientAddress, amount) }
            .startCoroutineUninterceptedOrReturn(continuation)
}
