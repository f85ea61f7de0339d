/*
 * Parcelable carrier of a stake's wallet id, amount, referral code and balance, passed to
 * StakingDetailViewModel as a Koin parameter. writeToParcel and CREATOR must agree on the field
 * order.
 */
package app.staking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the staking form hands to the detail screen: the wallet, the amount, the referral code and
 * the USDT-TRC20 balance.
 */
public final class StakingData implements Parcelable {
    public static final Parcelable.Creator<StakingData> CREATOR = new Parcelable.Creator<StakingData>() {
        @Override
        public StakingData createFromParcel(Parcel parcel) {
            // Reads int, double, string, double, mirroring writeToParcel. amount and balance are
            // both doubles, so swapping their order would not fail but would silently exchange the
            // two values.
            return new StakingData(parcel.readInt(), parcel.readDouble(), parcel.readString(), parcel.readDouble());
        }

        @Override
        public StakingData[] newArray(int size) {
            return new StakingData[size];
        }
    };

    public final int walletId;
    public final double amount;
    public final String referralCode;
    public final double balance;

    public StakingData(int walletId, double amount, String referralCode, double balance) {
        this.walletId = walletId;
        this.amount = amount;
        this.referralCode = referralCode;
        this.balance = balance;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.walletId);
        parcel.writeDouble(this.amount);
        parcel.writeString(this.referralCode);
        parcel.writeDouble(this.balance);
    }
}
