/*
 * Groups a client's name and email with two lists of StakeHistoryItem, one for stakes and one for
 * unstakes. Equality and hashing delegate to the lists. Two models therefore match only when both
 * lists hold equal items in the same order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StakeHistoryModel {
   public final String clientName;
   public final String clientEmail;
   public final List<StakeHistoryItem> stakes;
   public final List<StakeHistoryItem> unstakes;

   /**
    * The lists are kept as the references passed in, so later changes to them show through this
    * model and alter its equality and hash.
    */
   public StakeHistoryModel(String clientName, String clientEmail, List<StakeHistoryItem> stakes, List<StakeHistoryItem> unstakes) {
      this.clientName = clientName;
      this.clientEmail = clientEmail;
      this.stakes = stakes;
      this.unstakes = unstakes;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StakeHistoryModel)) {
         return false;
      } else {
         StakeHistoryModel that = (StakeHistoryModel)other;
         if (!Intrinsics.areEqual(this.clientName, that.clientName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.clientEmail, that.clientEmail)) {
            return false;
         } else if (!Intrinsics.areEqual(this.stakes, that.stakes)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.unstakes, that.unstakes);
         }
      }
   }

   @Override
   public int hashCode() {
      return ((this.clientName.hashCode() * 31 + this.clientEmail.hashCode()) * 31 + this.stakes.hashCode()) * 31 + this.unstakes.hashCode();
   }

   @Override
   public String toString() {
      return "StakeHistoryModel(clientName=" + this.clientName + ", clientEmail=" + this.clientEmail + ", stakes=" + this.stakes + ", unstakes=" + this.unstakes + ')';
   }
}
