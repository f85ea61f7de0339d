/*
 * Immutable value pairing a wallet id with a balance; equality, hashing and text form all use both
 * fields.
 */
package app.wallet2;

import kotlin.jvm.internal.Intrinsics;

public final class WalletModel {
    public final double balance;
    public final int id;

    public WalletModel(int id, double balance) {
        this.id = id;
        this.balance = balance;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletModel)) {
            return false;
        }
        WalletModel walletModel = (WalletModel) obj;

        if (this.id != walletModel.id) {
            return false;
        }

        // Comparing boxed Doubles follows Double.equals, so NaN equals NaN while 0.0 and -0.0
        // differ. hashCode uses the same bit pattern, so equal models always hash alike.
        if (!Intrinsics.areEqual(Double.valueOf(this.balance), Double.valueOf(walletModel.balance))) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        int i = this.id * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.balance);
        // Folds the 64-bit balance bits into an int, as Double.hashCode does, and adds 31 × id.
        return i + ((int) ((doubleToLongBits >>> 32) ^ doubleToLongBits));
    }

    /**
     * Produces text such as WalletModel(id=2, balance=1.5).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WalletModel(id=");
        sb.append(this.id);
        sb.append(", balance=");
        sb.append(this.balance);
        sb.append(')');
        return sb.toString();
    }
}
