/*
 * Immutable outcome of a password reset, holding a success flag and an optional message, compared
 * by value.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordResultModel {
   public final boolean isSuccess;
   public final String message;

   public ResetPasswordResultModel(boolean isSuccess, String message) {
      this.isSuccess = isSuccess;
      this.message = message;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResetPasswordResultModel)) {
         return false;
      } else {
         ResetPasswordResultModel that = (ResetPasswordResultModel)other;
         // Unequal flags end the comparison; otherwise the messages must both be null or be equal
         // strings.
         if (this.isSuccess != that.isSuccess) {
            return false;
         } else {
            return Intrinsics.areEqual(this.message, that.message);
         }
      }
   }

   @Override
   public int hashCode() {
      // true maps to 1 and false to 0; for example, a success with a null message hashes to 31.
      int successHash = this.isSuccess ? 1 : 0;
      if (successHash != 0) {
         successHash = 1;
      }

      return successHash * 31 + (this.message == null ? 0 : this.message.hashCode());
   }

   @Override
   public String toString() {
      return "ResetPasswordResultModel(isSuccess=" + this.isSuccess + ", message=" + this.message + ')';
   }
}
