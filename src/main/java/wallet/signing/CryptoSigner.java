/*
 * Builds and signs a transfer from the currently selected wallet, choosing the chain by the kind
 * given at construction. Kind 0 makes an Ethereum transfer with a fixed chain id, gas price and
 * gas limit, signs it with the wallet's Ethereum key and returns the encoded bytes as hex. Any
 * other kind makes a TRC20 token transfer on Tron. It fills a block header from the request's
 * blockHeader, or with zeros when that is absent, signs with the wallet's Tron key and returns the
 * signed transaction as JSON.
 */
package wallet.signing;

import android.util.Log;

import com.google.protobuf.ByteString;

import app.model.BlockHeaderInfo;

import app.wallet2.HexUtils;
import app.wallet2.WalletRegistry;

import app.wallet.sign.Signer;
import app.wallet.sign.SignRequest;

import app.hex.HexCodec;

import java.math.BigDecimal;
import java.math.BigInteger;

import wallet.core.java.AnySigner;
import wallet.core.jni.CoinType;
import wallet.core.jni.HDWallet;
import wallet.core.jni.PrivateKey;
import wallet.core.jni.proto.Ethereum;
import wallet.core.jni.proto.Tron;

public final class CryptoSigner extends Signer {

    /**
     * Selects the chain in sign: 0 means Ethereum, and every other value means Tron TRC20.
     */
    public final int kind;

    public CryptoSigner(int kind) {
        this.kind = kind;
    }

    /**
     * The selected wallet is looked up on each call, so a wallet change between calls changes
     * which key signs.
     */
    @Override
    public String sign(SignRequest param) throws Exception {
        if (kind == 0) {
            PrivateKey privateKey = WalletRegistry.getSelectedWallet().getKeyForCoin(CoinType.ETHEREUM);
            String toAddress = param.toAddress;
            Ethereum.SigningInput.Builder builder = Ethereum.SigningInput.newBuilder();
            BigInteger chainId = BigInteger.valueOf(1L);
            builder.setChainId(ByteString.copyFrom(chainId.toByteArray()));
            BigInteger nonce = BigInteger.valueOf(param.nonce);
            builder.setNonce(HexCodec.bigIntegerToByteString(nonce));
            // Gas price and gas limit are fixed hex constants decoded to raw bytes; the request
            // carries no gas values.
            byte[] gasPrice = HexUtils.decodeHex("159B4FA00");
            builder.setGasPrice(ByteString.copyFrom(gasPrice, 0, gasPrice.length));
            byte[] gasLimit = HexUtils.decodeHex("15F90");
            builder.setGasLimit(ByteString.copyFrom(gasLimit, 0, gasLimit.length));

            builder.setToAddress(toAddress);

            Ethereum.Transaction.Builder transactionBuilder = Ethereum.Transaction.newBuilder();
            Ethereum.Transaction.Transfer.Builder transferBuilder = Ethereum.Transaction.Transfer.newBuilder();
            // amount in ether, scaled to wei
            BigInteger bigInteger = new BigDecimal(String.valueOf(param.amount)).multiply(BigDecimal.TEN.pow(18)).toBigInteger();
            transferBuilder.setAmount(HexCodec.bigIntegerToByteString(bigInteger));
            transactionBuilder.setTransfer(transferBuilder.build());
            builder.setTransaction(transactionBuilder.build());
            byte[] keyData = privateKey.data();
            builder.setPrivateKey(ByteString.copyFrom(keyData));
            // Signs the built input for Ethereum and parses the returned bytes with the
            // SigningOutput parser.
            Ethereum.SigningOutput output = AnySigner.sign(builder.build(), CoinType.ETHEREUM, Ethereum.SigningOutput.parser());
            byte[] encoded = output.getEncoded().toByteArray();
            return HexCodec.toHexString(encoded, true);
        } else {
            HDWallet hdWallet = WalletRegistry.getSelectedWallet();
            Tron.TransferTRC20Contract.Builder contractBuilder = Tron.TransferTRC20Contract
                    .newBuilder().setOwnerAddress(hdWallet.getAddressForCoin(CoinType.TRON)).setContractAddress(param.contractAddress)
                    .setToAddress(param.toAddress);
            // token amount with 6 decimals
            BigInteger bigInteger = new BigDecimal(String.valueOf(param.amount)).multiply(BigDecimal.TEN.pow(6)).toBigInteger();
            // Protobuf builder setters return the same builder, so builder and contractBuilder are
            // one object.
            Tron.TransferTRC20Contract.Builder builder = contractBuilder.setAmount(HexCodec.bigIntegerToByteString(bigInteger));
            BlockHeaderInfo blockHeader = param.blockHeader;
            Tron.BlockHeader.Builder headerBuilder = Tron.BlockHeader.newBuilder()
                    .setTimestamp(blockHeader == null ? 0 : blockHeader.timestamp);
            String txTrieRoot = blockHeader == null ? null : blockHeader.txTrieRoot;
            // Each missing header string is replaced by an empty string so decodeHexStrict is
            // never handed null; the same holds for parentHash and witnessAddress below.
            if (txTrieRoot == null) {
                txTrieRoot = "";
            }
            byte[] txTrieRootBytes = HexUtils.decodeHexStrict(txTrieRoot);
            Tron.BlockHeader.Builder withTxTrieRoot = headerBuilder.setTxTrieRoot(ByteString.copyFrom(txTrieRootBytes, 0, txTrieRootBytes.length));
            String parentHash = blockHeader == null ? null : blockHeader.parentHash;
            if (parentHash == null) {
                parentHash = "";
            }
            byte[] parentHashBytes = HexUtils.decodeHexStrict(parentHash);
            Tron.BlockHeader.Builder withParentHash = withTxTrieRoot.setParentHash(ByteString.copyFrom(parentHashBytes, 0, parentHashBytes.length));
            String witnessAddress = blockHeader == null ? null : blockHeader.witnessAddress;

            if (witnessAddress == null) {
                witnessAddress = "";
            }
            byte[] witnessAddressBytes = HexUtils.decodeHexStrict(witnessAddress);
            Tron.BlockHeader.Builder withWitnessAddress = withParentHash.setWitnessAddress(ByteString.copyFrom(witnessAddressBytes, 0, witnessAddressBytes.length));
            Tron.BlockHeader.Builder withNumber = withWitnessAddress.setNumber(blockHeader == null ? 0 : blockHeader.number);
            // Without a block header, the timestamp, number and version are all 0.
            Tron.BlockHeader header = withNumber.setVersion(blockHeader != null ? blockHeader.version : 0).build();

            Tron.Transaction.Builder transactionBuilder = Tron.Transaction.newBuilder();
            long timestamp = blockHeader == null ? 0 : blockHeader.timestamp;
            Tron.Transaction.Builder withTimestamp = transactionBuilder.setTimestamp(timestamp);
            // The generated overload builds the TRC20 contract from its builder at this point.
            Tron.Transaction.Builder withContract = withTimestamp.setTransferTrc20Contract(builder);
            // expires ten minutes after the block timestamp
            long expiration = (blockHeader == null ? 0 : blockHeader.timestamp) + 600000;
            Tron.Transaction transaction = withContract
                    .setExpiration(expiration).setBlockHeader(header).setFeeLimit(1000000000L)
                    .build();

            Tron.SigningInput.Builder inputBuilder = Tron.SigningInput.newBuilder();
            Tron.SigningInput signingInput = inputBuilder.setTransaction(transaction)
                    .setPrivateKey(ByteString.copyFrom(hdWallet.getKeyForCoin(CoinType.TRON).data()))
                    .build();

            Tron.SigningOutput output = AnySigner.sign(signingInput, CoinType.TRON, Tron.SigningOutput.parser());
            Log.d("topaaas", output.getJson());
            return output.getJson();
        }
    }
}
