// Stand-in for wallet-core's wallet.core.java.AnySigner (not served by any registry); does the work with web3j:
// EIP-155 legacy Ethereum/Smart Chain transactions (native or ERC20 transfer) and Tron transfers (TRX or TRC20)
// returned as the signed transaction's JSON.
package wallet.core.java;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Hash;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.utils.Numeric;

import wallet.core.jni.CoinType;
import wallet.core.jni.proto.Ethereum;
import wallet.core.jni.proto.Tron;

/**
 * AnySigner.sign here handles only legacy EIP-155 Ethereum-style transactions and Tron transfers,
 * and treats every coin other than TRON as Ethereum. wallet-core signs many coins and transaction
 * kinds natively, so a request for another coin or transaction type gets a wrong result from this
 * stub rather than the real one.
 */
public final class AnySigner {

    private AnySigner() {
    }

    /** Signs input (an Ethereum or Tron SigningInput, by coin) and returns the SigningOutput parsed with parser. */
    public static <T extends MessageLite> T sign(MessageLite input, CoinType coin, Parser<T> parser) throws Exception {
        MessageLite output = coin == CoinType.TRON
                ? signTron(Tron.SigningInput.parseFrom(input.toByteString()))
                : signEthereum(Ethereum.SigningInput.parseFrom(input.toByteString()));
        return parser.parseFrom(output.toByteString());
    }

    private static BigInteger unsigned(ByteString bytes) {
        return new BigInteger(1, bytes.toByteArray());
    }

    private static Ethereum.SigningOutput signEthereum(Ethereum.SigningInput in) {
        BigInteger nonce = unsigned(in.getNonce());
        BigInteger gasPrice = unsigned(in.getGasPrice());
        BigInteger gasLimit = unsigned(in.getGasLimit());
        Ethereum.Transaction tx = in.getTransaction();
        RawTransaction raw;
        if (tx.hasErc20Transfer()) {
            // transfer(address,uint256) to the token contract at to_address
            Ethereum.Transaction.ERC20Transfer transfer = tx.getErc20Transfer();
            String data = "0xa9059cbb" + Numeric.toHexStringNoPrefixZeroPadded(Numeric.toBigInt(transfer.getTo()), 64)
                    + Numeric.toHexStringNoPrefixZeroPadded(unsigned(transfer.getAmount()), 64);
            raw = RawTransaction.createTransaction(nonce, gasPrice, gasLimit, in.getToAddress(), BigInteger.ZERO, data);
        } else {
            raw = RawTransaction.createEtherTransaction(nonce, gasPrice, gasLimit, in.getToAddress(),
                    unsigned(tx.getTransfer().getAmount()));
        }
        Credentials credentials = Credentials.create(ECKeyPair.create(in.getPrivateKey().toByteArray()));
        byte[] signed = TransactionEncoder.signMessage(raw, unsigned(in.getChainId()).longValue(), credentials);
        return Ethereum.SigningOutput.newBuilder().setEncoded(ByteString.copyFrom(signed)).build();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    // txID = sha256 of the compact raw_data JSON's UTF-8 bytes; the signature is r||s||v (v = 27 or 28) over txID.
    private static Tron.SigningOutput signTron(Tron.SigningInput in) {
        Tron.Transaction tx = in.getTransaction();
        StringBuilder raw = new StringBuilder("{\"contract\":[{\"type\":");
        if (tx.hasTransferTrc20Contract()) {
            Tron.TransferTRC20Contract c = tx.getTransferTrc20Contract();
            raw.append("\"TransferTRC20Contract\",\"parameter\":{\"value\":{\"owner_address\":").append(quote(c.getOwnerAddress()))
                    .append(",\"contract_address\":").append(quote(c.getContractAddress()))
                    .append(",\"to_address\":").append(quote(c.getToAddress()))
                    .append(",\"amount\":\"").append(unsigned(c.getAmount())).append('"');
        } else {
            Tron.TransferContract c = tx.getTransfer();
            raw.append("\"TransferContract\",\"parameter\":{\"value\":{\"owner_address\":").append(quote(c.getOwnerAddress()))
                    .append(",\"to_address\":").append(quote(c.getToAddress()))
                    .append(",\"amount\":").append(c.getAmount());
        }
        raw.append("}}}],\"ref_block_num\":").append(tx.getBlockHeader().getNumber())
                .append(",\"timestamp\":").append(tx.getTimestamp())
                .append(",\"expiration\":").append(tx.getExpiration())
                .append(",\"fee_limit\":").append(tx.getFeeLimit()).append('}');
        byte[] rawBytes = raw.toString().getBytes(StandardCharsets.UTF_8);
        byte[] txId = Hash.sha256(rawBytes);
        // The txID signed here is the SHA-256 of the JSON text, and raw_data_hex is that text's
        // hex. Tron hashes the protobuf-encoded raw data instead, so these IDs and signatures
        // would not match ones the Tron network computes.
        Sign.SignatureData sig = Sign.signMessage(txId, ECKeyPair.create(in.getPrivateKey().toByteArray()), false);
        String json = "{\"txID\":\"" + Numeric.toHexStringNoPrefix(txId)
                + "\",\"raw_data_hex\":\"" + Numeric.toHexStringNoPrefix(rawBytes)
                + "\",\"raw_data\":" + raw
                + ",\"signature\":[\"" + Numeric.toHexStringNoPrefix(sig.getR()) + Numeric.toHexStringNoPrefix(sig.getS())
                + Numeric.toHexStringNoPrefix(sig.getV()) + "\"]}";
        return Tron.SigningOutput.newBuilder().setJson(json).build();
    }
}
