package app.wallet.sign

import app.model.BlockHeaderInfo

/**
 * One transfer to sign: recipient, amount in whole coins, token contract (blank for a native coin),
 * EVM nonce, token decimals and, for Tron, the reference block header.
 */
class SignRequest(
    address: String,
    amount: Double,
    contractAddress: String,
    nonce: Int,
    decimal: Int,
    blockHeader: BlockHeaderInfo?
) {
    @JvmField val toAddress = address
    @JvmField val amount = amount
    @JvmField val contractAddress = contractAddress
    @JvmField val nonce = nonce
    @JvmField val decimals = decimal
    @JvmField val blockHeader = blockHeader
}
