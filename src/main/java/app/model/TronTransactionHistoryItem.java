/*
 * Describes one Tron transaction in history: its hash, owner address, native amount, an optional
 * token transfer amount and a sent flag. It is passed between Android components as a Parcelable.
 * A null tokenTransferAmount marks a plain TRX transfer, which isTrxTransfer reports.
 * writeToParcel and the creator share one field order, with a presence flag for the token amount.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TronTransactionHistoryItem implements Parcelable {
   public final String hash;
   public final String ownerAddress;
   public final double amount;
   /**
    * null means no token transfer, and both isTrxTransfer and the parcel presence flag depend on
    * that.
    */
   public final Double tokenTransferAmount;
   /**
    * isSent is the only non-final field and takes part in equals and hashCode, so changing it
    * changes both results.
    */
   public boolean isSent;
   public static final Parcelable.Creator<TronTransactionHistoryItem> CREATOR = new TronTransactionHistoryItem.TronTransactionHistoryItemCreator();

   public TronTransactionHistoryItem(String hash, String ownerAddress, double amount, Double tokenTransferAmount, boolean isSent) {
      Intrinsics.checkNotNullParameter(hash, "hash");
      Intrinsics.checkNotNullParameter(ownerAddress, "ownerAddress");
      this.hash = hash;
      this.ownerAddress = ownerAddress;
      this.amount = amount;
      this.tokenTransferAmount = tokenTransferAmount;
      this.isSent = isSent;
   }

   /**
    * Returns true exactly when tokenTransferAmount is null, so a token transfer of 0.0 still
    * returns false.
    */
   public final boolean isTrxTransfer() {
      if (this.tokenTransferAmount == null) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public String toString() {
      return "TronTransactionHistoryItem(hash=" + this.hash + ", ownerAddress=" + this.ownerAddress + ", amount=" + this.amount + ", tokenTransferAmount=" + this.tokenTransferAmount + ", isSent=" + this.isSent + ')';
   }

   @Override
   public int hashCode() {
      // amount is folded like Double.hashCode, the token amount uses Double.hashCode or 0 when
      // null, and isSent adds 1 or 0.
      return (((this.hash.hashCode() * 31 + this.ownerAddress.hashCode()) * 31 + (int)(Double.doubleToLongBits(this.amount) ^ Double.doubleToLongBits(this.amount) >>> 32)) * 31 + (this.tokenTransferAmount == null ? 0 : this.tokenTransferAmount.hashCode())) * 31 + (this.isSent ? 1 : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TronTransactionHistoryItem)) {
         return false;
      } else {
         TronTransactionHistoryItem that = (TronTransactionHistoryItem)other;
         if (!Intrinsics.areEqual(this.hash, that.hash)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ownerAddress, that.ownerAddress)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.amount, (Object)that.amount)) {
            // The boxed comparison applies Double.equals rules: NaN equals NaN, and 0.0 differs
            // from -0.0.
            return false;
         } else if (!Intrinsics.areEqual(this.tokenTransferAmount, that.tokenTransferAmount)) {
            return false;
         } else {
            return this.isSent == that.isSent;
         }
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.hash);
      out.writeString(this.ownerAddress);
      out.writeDouble(this.amount);
      Double tokenAmount = this.tokenTransferAmount;
      // Writes 0 for a missing token amount, or 1 followed by the double, so the reader knows
      // whether a value follows.
      if (tokenAmount == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeDouble(tokenAmount);
      }

      out.writeInt(this.isSent ? 1 : 0);
   }

   public static final class TronTransactionHistoryItemCreator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // The arguments evaluate left to right, matching the write order. The presence int is
         // read before the optional double, and any nonzero final int gives isSent true.
         return new TronTransactionHistoryItem(parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() != 0);
      }

      @Override
      public Object[] newArray(int size) {
         return new TronTransactionHistoryItem[size];
      }
   }
}
