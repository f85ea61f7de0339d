/*
 * Immutable result of a referral-code check, holding a validity flag and an optional message,
 * compared by value.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class CheckReferralCodeModel {
   public final boolean validReferral;
   public final String message;

   public CheckReferralCodeModel(boolean validReferral, String message) {
      this.validReferral = validReferral;
      this.message = message;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CheckReferralCodeModel)) {
         return false;
      } else {
         CheckReferralCodeModel that = (CheckReferralCodeModel)other;
         // The flags are compared first; the messages then match when both are null or both are
         // equal strings.
         if (this.validReferral != that.validReferral) {
            return false;
         } else {
            return Intrinsics.areEqual(this.message, that.message);
         }
      }
   }

   @Override
   public int hashCode() {
      // The flag becomes 1 or 0, so a valid code with a null message hashes to 31 and an invalid
      // one to 0.
      int validHash = this.validReferral ? 1 : 0;
      if (validHash != 0) {
         validHash = 1;
      }

      return validHash * 31 + (this.message == null ? 0 : this.message.hashCode());
   }

   @Override
   public String toString() {
      return "CheckReferralCodeModel(validReferral=" + this.validReferral + ", message=" + this.message + ')';
   }
}
