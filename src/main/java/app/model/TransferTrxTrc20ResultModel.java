/*
 * Immutable outcome of a TRX or TRC20 transfer, holding a success flag, an optional message and a
 * transaction id, compared by value across all three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TransferTrxTrc20ResultModel {
   public final boolean isSuccess;
   public final String message;
   public final String txId;

   public TransferTrxTrc20ResultModel(boolean isSuccess, String message, String txId) {
      this.isSuccess = isSuccess;
      this.message = message;
      this.txId = txId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransferTrxTrc20ResultModel)) {
         return false;
      } else {
         TransferTrxTrc20ResultModel that = (TransferTrxTrc20ResultModel)other;
         if (this.isSuccess != that.isSuccess) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.txId, that.txId);
         }
      }
   }

   @Override
   public int hashCode() {
      // The flag maps to 1 or 0, a null message adds 0, and txId's hash is added last; for
      // example, a success with a null message gives 961 plus txId's hash.
      int successHash = this.isSuccess ? 1 : 0;
      if (successHash != 0) {
         successHash = 1;
      }

      return (successHash * 31 + (this.message == null ? 0 : this.message.hashCode())) * 31 + this.txId.hashCode();
   }

   @Override
   public String toString() {
      return "TransferTrxTrc20ResultModel(isSuccess=" + this.isSuccess + ", message=" + this.message + ", txId=" + this.txId + ')';
   }
}
