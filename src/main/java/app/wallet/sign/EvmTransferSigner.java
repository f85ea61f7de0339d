package app.wallet.sign;

import com.google.protobuf.ByteString;

import app.hex.HexCodec;

import java.math.BigDecimal;
import java.math.BigInteger;

import wallet.core.java.AnySigner;
import wallet.core.jni.CoinType;
import wallet.core.jni.proto.Ethereum;

/**
 * The Ethereum-form transfers the other signers do not make: kind 0 sends Smart Chain's own coin (BNB) on
 * chain 56, any other kind an ERC20 token on Ethereum (chain 1). Returns the encoded transaction as hex.
 */
public final class EvmTransferSigner extends Signer {

    public final int kind;

    public EvmTransferSigner(int kind) {
        this.kind = kind;
    }

    @Override
    public String sign(SignRequest param) throws Exception {
        boolean coin = kind == 0;
        CoinType coinType = coin ? CoinType.SMARTCHAIN : CoinType.ETHEREUM;
        Ethereum.SigningInput.Builder signerInput = Ethereum.SigningInput.newBuilder();
        signerInput.setNonce(HexCodec.bigIntegerToByteString(BigInteger.valueOf(param.nonce)));
        signerInput.setChainId(ByteString.copyFrom(BigInteger.valueOf(coin ? 56 : 1).toByteArray()));
        // Gas as the Smart Chain token signer (5 gwei) and the Ethereum signer (0x159B4FA00 wei, 90000) set it.
        signerInput.setGasPrice(HexCodec.bigIntegerToByteString(BigInteger.valueOf(coin ? 5000000000L : 0x159B4FA00L)));
        signerInput.setGasLimit(HexCodec.bigIntegerToByteString(BigInteger.valueOf(coin ? 21000 : 90000)));
        // A token transfer is a call to the token contract
        signerInput.setToAddress(coin ? param.toAddress : param.contractAddress);

        BigInteger amount = new BigDecimal(String.valueOf(param.amount))
                .multiply(BigDecimal.TEN.pow(coin ? 18 : param.decimals))
                .toBigInteger();
        Ethereum.Transaction.Builder builder = Ethereum.Transaction.newBuilder();
        if (coin) {
            builder.setTransfer(Ethereum.Transaction.Transfer.newBuilder()
                    .setAmount(HexCodec.bigIntegerToByteString(amount)));
        } else {
            builder.setErc20Transfer(Ethereum.Transaction.ERC20Transfer.newBuilder()
                    .setTo(param.toAddress)
                    .setAmount(HexCodec.bigIntegerToByteString(amount)));
        }
        signerInput.setTransaction(builder.build());
        signerInput.setPrivateKey(ByteString.copyFrom(hdWallet.getKeyForCoin(coinType).data()));

        Ethereum.SigningOutput signerOutput = AnySigner.sign(signerInput.build(), coinType, Ethereum.SigningOutput.parser());
        return HexCodec.toHexString(signerOutput.getEncoded().toByteArray(), true);
    }
}
