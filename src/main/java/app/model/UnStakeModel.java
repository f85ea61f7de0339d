/*
 * Immutable reply to an unstake request, holding a status string, a numeric status code and an
 * optional message, compared by value.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class UnStakeModel {
   public final String status;
   public final int statusCode;
   public final String message;

   public UnStakeModel(String status, int statusCode, String message) {
      this.status = status;
      this.statusCode = statusCode;
      this.message = message;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UnStakeModel)) {
         return false;
      } else {
         UnStakeModel that = (UnStakeModel)other;
         // The status strings are compared first, then the codes, and finally the messages, which
         // match when both are null.
         if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
         } else if (this.statusCode != that.statusCode) {
            return false;
         } else {
            return Intrinsics.areEqual(this.message, that.message);
         }
      }
   }

   @Override
   public int hashCode() {
      // The status hash is multiplied by 31 and the code added; that sum is multiplied by 31 again
      // and the message hash added, or 0 when the message is null.
      return (this.status.hashCode() * 31 + this.statusCode) * 31 + (this.message == null ? 0 : this.message.hashCode());
   }

   @Override
   public String toString() {
      return "UnStakeModel(status=" + this.status + ", statusCode=" + this.statusCode + ", message=" + this.message + ')';
   }
}
