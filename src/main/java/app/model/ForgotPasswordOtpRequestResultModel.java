/*
 * Immutable outcome of a forgot-password OTP request, holding a success flag and an optional
 * message, compared by value.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordOtpRequestResultModel {
   public final boolean isSuccess;
   public final String message;

   public ForgotPasswordOtpRequestResultModel(boolean isSuccess, String message) {
      this.isSuccess = isSuccess;
      this.message = message;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ForgotPasswordOtpRequestResultModel)) {
         return false;
      } else {
         ForgotPasswordOtpRequestResultModel that = (ForgotPasswordOtpRequestResultModel)other;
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
      // The flag maps to 1 or 0, so a failure with a null message hashes to 0 and a success with a
      // null message hashes to 31.
      int successHash = this.isSuccess ? 1 : 0;
      if (successHash != 0) {
         successHash = 1;
      }

      return successHash * 31 + (this.message == null ? 0 : this.message.hashCode());
   }

   @Override
   public String toString() {
      return "ForgotPasswordOtpRequestResultModel(isSuccess=" + this.isSuccess + ", message=" + this.message + ')';
   }
}
