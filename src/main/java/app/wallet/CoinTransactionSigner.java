/*
 * Signs a token transfer for one of two chains, chosen by the network field, and returns it as a
 * string. For network 0 it builds an ERC20 transfer on Smart Chain with a fixed chain id, gas
 * price and gas limit, and signs it with a key from the inherited hdWallet. That path returns the
 * encoded bytes as hex. Any other value builds a Tron transfer contract from the registry's
 * selected wallet, using reference block data from the request, and returns the signer's JSON
 * output. Both paths scale the decimal amount to integer base units before signing.
 */
package app.wallet;

import android.util.Log;

import com.google.protobuf.ByteString;

import app.wallet.sign.Signer;
import app.wallet.sign.SignRequest;

import app.hex.HexCodec;

import app.model.BlockHeaderInfo;

import app.wallet2.HexUtils;
import app.wallet2.WalletRegistry;

import java.math.BigDecimal;
import java.math.BigInteger;

import wallet.core.java.AnySigner;
import wallet.core.jni.CoinType;
import wallet.core.jni.HDWallet;
import wallet.core.jni.PrivateKey;
import wallet.core.jni.proto.Ethereum;
import wallet.core.jni.proto.Tron;

/**
 * Coin币种交易
 */
public final class CoinTransactionSigner extends Signer {

    // 0 为 Smart Chain 代币转账，其他值为 Tron 转账
    public final int network;

    public CoinTransactionSigner(int network) {
        super();
        this.network = network;
    }

    @Override
    public String sign(SignRequest param) throws Exception {
        // Only 0 selects Smart Chain; every other value, negatives included, falls through to
        // Tron.
        switch (network) {
            case 0:
                byte[] result = signBscTransaction(param);
                return HexCodec.toHexString(result, true);
            default:
                return signTronTransaction(param);
        }
    }

    private byte[] signBscTransaction(SignRequest param) throws Exception {
        CoinType coinType = CoinType.SMARTCHAIN;
        // hdWallet is not declared in this class, so it comes from Signer; the key is derived for
        // Smart Chain on each call.
        PrivateKey privateKey = hdWallet.getKeyForCoin(coinType);
        String tokenAddress = param.contractAddress;
        Ethereum.SigningInput.Builder signerInput = Ethereum.SigningInput.newBuilder();
        // 交易nonce
        signerInput.setNonce(HexCodec.bigIntegerToByteString(BigInteger.valueOf(param.nonce)));
        // Smart Chain chain id
        signerInput.setChainId(ByteString.copyFrom(BigInteger.valueOf(56).toByteArray()));
        // Gas price and gas limit are constants, not values taken from the request.
        signerInput.setGasPrice(HexCodec.bigIntegerToByteString(BigInteger.valueOf(5000000000L)));
        signerInput.setGasLimit(HexCodec.bigIntegerToByteString(BigInteger.valueOf(76000)));
        // 代币合约地址
        signerInput.setToAddress(tokenAddress);

        Ethereum.Transaction.Builder builder = Ethereum.Transaction.newBuilder();
        Ethereum.Transaction.ERC20Transfer.Builder payloadBuilder = Ethereum.Transaction.ERC20Transfer.newBuilder();
        // 需要注意decimal的关系
        BigInteger amount = new BigDecimal(String.valueOf(param.amount))
                .multiply(BigDecimal.TEN.pow(param.decimals))
                .toBigInteger();
        // The amount is now in base units: 1.5 with decimals 18 gives 1500000000000000000.
        // toBigInteger drops any digits beyond decimals, so 0.0000001 with decimals 6 becomes 0.
        payloadBuilder.setAmount(HexCodec.bigIntegerToByteString(amount));
        // The recipient goes inside the ERC20 payload, while the transaction's to-address is the
        // token contract.
        payloadBuilder.setTo(param.toAddress);
        builder.setErc20Transfer(payloadBuilder.build());
        signerInput.setTransaction(builder.build());
        signerInput.setPrivateKey(ByteString.copyFrom(privateKey.data()));

        Ethereum.SigningOutput signerOutput = AnySigner.sign(signerInput.build(), coinType, Ethereum.SigningOutput.parser());
        // getEncoded holds the signed raw transaction, which sign turns into a hex string.
        return signerOutput.getEncoded().toByteArray();
    }

    private String signTronTransaction(SignRequest param) throws Exception {
        // The Tron path takes both the owner address and the key from the registry's selected
        // wallet, not from hdWallet.
        HDWallet wallet = WalletRegistry.getSelectedWallet();

        // The Tron amount is always scaled by 10^6 and ignores the request's decimals, so 2.5
        // becomes 2500000; longValue drops any remaining fraction.
        Tron.TransferContract.Builder transferContractBuilder = Tron.TransferContract.newBuilder()
                .setOwnerAddress(wallet.getAddressForCoin(CoinType.TRON))
                .setToAddress(param.toAddress)
                .setAmount(new BigDecimal(String.valueOf(param.amount)).multiply(BigDecimal.TEN.pow(6)).longValue());
        BlockHeaderInfo info = param.blockHeader;
        // A missing header or field is replaced by an empty string before strict hex decoding, and
        // the numeric header fields fall back to 0.
        byte[] txTrieRoot = HexUtils.decodeHexStrict(info == null || info.txTrieRoot == null ? "" : info.txTrieRoot);
        byte[] parentHash = HexUtils.decodeHexStrict(info == null || info.parentHash == null ? "" : info.parentHash);
        byte[] witnessAddress = HexUtils.decodeHexStrict(
                info == null || info.witnessAddress == null ? "" : info.witnessAddress);
        Tron.BlockHeader blockHeader = Tron.BlockHeader.newBuilder()
                .setTimestamp(info == null ? 0 : info.timestamp)
                .setTxTrieRoot(ByteString.copyFrom(txTrieRoot, 0, txTrieRoot.length))
                .setParentHash(ByteString.copyFrom(parentHash, 0, parentHash.length))
                .setWitnessAddress(ByteString.copyFrom(witnessAddress, 0, witnessAddress.length))
                .setNumber(info == null ? 0 : info.number)
                .setVersion(info == null ? 0 : info.version)
                .build();
        // Timestamp and expiration both come from the reference header: expiration is that
        // timestamp plus 600000, so a missing header gives timestamp 0 and expiration 600000.
        Tron.Transaction transaction = Tron.Transaction.newBuilder()
                .setTimestamp(info == null ? 0 : info.timestamp)
                .setTransfer(transferContractBuilder)
                .setExpiration((info == null ? 0 : info.timestamp) + 10 * 60 * 1000L)
                .setBlockHeader(blockHeader)
                .build();

        Tron.SigningInput input = Tron.SigningInput.newBuilder()
                .setTransaction(transaction)
                .setPrivateKey(ByteString.copyFrom(wallet.getKeyForCoin(CoinType.TRON).data()))
                .build();
        // Unlike the Smart Chain path, this path returns the JSON form of the signed transaction,
        // and the same JSON is also written to the debug log.
        Tron.SigningOutput output = AnySigner.sign(input, CoinType.TRON, Tron.SigningOutput.parser());
        Log.d("topaaas", output.getJson());
        return output.getJson();
    }

}
