/*
 * Immutable row of stake history holding a date, amount, sender address and stake id, all as
 * strings and compared by value.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class StakeHistoryItem {
   public final String date;
   public final String amount;
   public final String senderAddress;
   public final String stakeId;

   /**
    * The values are stored exactly as given, with no parsing, so date and amount remain plain
    * text.
    */
   public StakeHistoryItem(String date, String amount, String senderAddress, String stakeId) {
      this.date = date;
      this.amount = amount;
      this.senderAddress = senderAddress;
      this.stakeId = stakeId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StakeHistoryItem)) {
         return false;
      } else {
         StakeHistoryItem that = (StakeHistoryItem)other;
         if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
         } else if (!Intrinsics.areEqual(this.amount, that.amount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.senderAddress, that.senderAddress)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.stakeId, that.stakeId);
         }
      }
   }

   @Override
   public int hashCode() {
      // The four string hashes are combined in field order with multiplier 31, so swapping two
      // field values usually changes the hash.
      return ((this.date.hashCode() * 31 + this.amount.hashCode()) * 31 + this.senderAddress.hashCode()) * 31 + this.stakeId.hashCode();
   }

   @Override
   public String toString() {
      return "StakeHistoryItem(date=" + this.date + ", amount=" + this.amount + ", senderAddress=" + this.senderAddress + ", stakeId=" + this.stakeId + ')';
   }
}
