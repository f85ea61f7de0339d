package app.wallet.api;

import app.model.TronTransactionHistoryItem;
import com.squareup.moshi.Json;

/**
 * One entry of WalletApi.getTransactionHistory: {"hash", "owner_address", "amount",
 * "token_amount"}. amount is in 1/1000000 TRX and token_amount, present only for token transfers, in the
 * token's base units.
 */
public final class TransactionHistoryItem {
    private final String hash;
    @Json(name = "owner_address")
    private final String ownerAddress;
    private final Double amount;
    @Json(name = "token_amount")
    private final Double tokenTransferAmount;

    public TransactionHistoryItem(String hash, String ownerAddress, Double amount, Double tokenTransferAmount) {
        this.hash = hash;
        this.ownerAddress = ownerAddress;
        this.amount = amount;
        this.tokenTransferAmount = tokenTransferAmount;
    }

    /**
     * isSent starts false; the view model sets it by comparing ownerAddress with the wallet.
     */
    public final TronTransactionHistoryItem toTronTransactionHistoryItem() {
        return new TronTransactionHistoryItem(
                hash == null ? "" : hash,
                ownerAddress == null ? "" : ownerAddress,
                amount != null ? amount : 0.0,
                tokenTransferAmount,
                false);
    }

    @Override
    public String toString() {
        return "TransactionHistoryItem(hash=" + hash + ", ownerAddress=" + ownerAddress + ", amount=" + amount
                + ", tokenTransferAmount=" + tokenTransferAmount + ')';
    }
}
