/*
 * Immutable holder of a user's email, client id and token, compared by value across all three
 * fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfo {
   public final String email;
   public final String clientId;
   public final String token;

   public UserInfo(String email, String clientId, String token) {
      // All three values must be non-null, and these checks throw otherwise, which lets hashCode
      // call them without null guards.
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(clientId, "clientId");
      Intrinsics.checkNotNullParameter(token, "token");
      this.email = email;
      this.clientId = clientId;
      this.token = token;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserInfo)) {
         return false;
      } else {
         UserInfo that = (UserInfo)other;
         if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
         } else if (!Intrinsics.areEqual(this.clientId, that.clientId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.token, that.token);
         }
      }
   }

   @Override
   public int hashCode() {
      // The three string hashes are combined in field order with multiplier 31.
      return (this.email.hashCode() * 31 + this.clientId.hashCode()) * 31 + this.token.hashCode();
   }

   @Override
   public String toString() {
      return "UserInfo(email=" + this.email + ", clientId=" + this.clientId + ", token=" + this.token + ')';
   }
}
