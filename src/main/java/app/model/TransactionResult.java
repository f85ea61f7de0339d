/*
 * Immutable pair of a result string and an error string, either of which may be null, compared by
 * value.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionResult {
   public final String result;
   public final String error;

   public TransactionResult(String result, String error) {
      this.result = result;
      this.error = error;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransactionResult)) {
         return false;
      } else {
         TransactionResult that = (TransactionResult)other;
         if (!Intrinsics.areEqual(this.result, that.result)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.error, that.error);
         }
      }
   }

   @Override
   public int hashCode() {
      // A null field contributes 0. For example, a null result with error "x" hashes to
      // "x".hashCode(), and two nulls hash to 0.
      int errorHash = 0;
      int resultHash;
      if (this.result == null) {
         resultHash = 0;
      } else {
         resultHash = this.result.hashCode();
      }

      int scaled = resultHash * 31;
      if (this.error != null) {
         errorHash = this.error.hashCode();
      }

      return scaled + errorHash;
   }

   @Override
   public String toString() {
      return "TransactionResult(result=" + this.result + ", error=" + this.error + ')';
   }
}
