/*
 * Immutable record of a block header's number, timestamp, transaction trie root, witness address,
 * parent hash and version, with value equality across all six fields. The three string fields must
 * be non-null at construction, which lets hashCode call them without null guards.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class BlockHeaderInfo {
   public final long number;
   public final long timestamp;
   public final String txTrieRoot;
   public final String witnessAddress;
   public final String parentHash;
   public final int version;

   public BlockHeaderInfo(long number, long timestamp, String txTrieRoot, String witnessAddress, String parentHash, int version) {
      Intrinsics.checkNotNullParameter(txTrieRoot, "txTrieRoot");
      Intrinsics.checkNotNullParameter(witnessAddress, "witnessAddress");
      Intrinsics.checkNotNullParameter(parentHash, "parentHash");
      this.number = number;
      this.timestamp = timestamp;
      this.txTrieRoot = txTrieRoot;
      this.witnessAddress = witnessAddress;
      this.parentHash = parentHash;
      this.version = version;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BlockHeaderInfo)) {
         return false;
      } else {
         BlockHeaderInfo that = (BlockHeaderInfo)other;
         if (this.number != that.number) {
            return false;
         } else if (this.timestamp != that.timestamp) {
            return false;
         } else if (!Intrinsics.areEqual(this.txTrieRoot, that.txTrieRoot)) {
            return false;
         } else if (!Intrinsics.areEqual(this.witnessAddress, that.witnessAddress)) {
            return false;
         } else if (!Intrinsics.areEqual(this.parentHash, that.parentHash)) {
            return false;
         } else {
            return this.version == that.version;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each long is folded by XOR with its upper 32 bits before truncation to int, as in
      // Long.hashCode. For example, number 5 contributes 5, while number 2^32 contributes 1
      // because its two halves are 1 and 0.
      return (((((int)(this.number ^ this.number >>> 32) * 31 + (int)(this.timestamp ^ this.timestamp >>> 32)) * 31 + this.txTrieRoot.hashCode()) * 31 + this.witnessAddress.hashCode()) * 31 + this.parentHash.hashCode()) * 31 + this.version;
   }

   @Override
   public String toString() {
      return "BlockHeaderInfo(number=" + this.number + ", timestamp=" + this.timestamp + ", txTrieRoot=" + this.txTrieRoot + ", witnessAddress=" + this.witnessAddress + ", parentHash=" + this.parentHash + ", version=" + this.version + ')';
   }
}
