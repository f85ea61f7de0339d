/*
 * Immutable pair of a success flag and an optional message, with value equality over both fields
 * and a readable toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationResultModel {
   public final boolean isSuccess;
   public final String message;

   public AuthenticationResultModel(boolean isSuccess, String message) {
      this.isSuccess = isSuccess;
      this.message = message;
   }

   @Override
   public boolean equals(Object other) {
      // Two instances are equal only when their flags match and their messages are both null or
      // equal strings.
      if (this == other) {
         return true;
      } else if (!(other instanceof AuthenticationResultModel)) {
         return false;
      } else {
         AuthenticationResultModel that = (AuthenticationResultModel)other;
         if (this.isSuccess != that.isSuccess) {
            return false;
         } else {
            return Intrinsics.areEqual(this.message, that.message);
         }
      }
   }

   @Override
   public int hashCode() {
      // The flag becomes 1 or 0 before the message hash is added; for example, true with a null
      // message hashes to 31, and false with a null message hashes to 0.
      int successHash = this.isSuccess ? 1 : 0;
      if (successHash != 0) {
         successHash = 1;
      }

      return successHash * 31 + (this.message == null ? 0 : this.message.hashCode());
   }

   @Override
   public String toString() {
      return "AuthenticationResultModel(isSuccess=" + this.isSuccess + ", message=" + this.message + ')';
   }
}
