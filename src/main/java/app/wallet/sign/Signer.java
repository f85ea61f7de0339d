package app.wallet.sign;

import app.wallet2.WalletRegistry;

import wallet.core.jni.HDWallet;

/**
 * Base of the transaction signers. hdWallet is the wallet selected when the signer is built.
 */
public abstract class Signer {
    public final HDWallet hdWallet = WalletRegistry.getSelectedWallet();

    // Returns the signed transaction in the form the chain's broadcast takes
    public abstract String sign(SignRequest param) throws Exception;
}
