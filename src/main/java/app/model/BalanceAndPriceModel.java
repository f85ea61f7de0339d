/*
 * Holds one coin's balance, its USD value, current price, contract, name, network and decimal
 * count for a wallet, and passes it between Android components as a Parcelable. writeToParcel and
 * BalanceAndPriceModelCreator.createFromParcel share one field order, so both must change
 * together. The mask constructor and copy$default build variants from bit flags, either filling in
 * defaults or copying fields from an existing model. Equality and hashing cover all nine fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrerel.securewallet.CoinInfo.TokenStandard;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BalanceAndPriceModel implements Parcelable {
   public final String coin;
   public final String wallet;
   public final double balance;
   public final double balanceInUSD;
   public final double currentPrice;
   public final String contract;
   public final String name;
   /**
    * network may be null, and it is the only field written with a presence flag in the parcel.
    */
   public final TokenStandard network;
   public final int decimal;
   /**
    * Android looks up this static field by name to rebuild instances from a Parcel.
    */
   public static final Parcelable.Creator<BalanceAndPriceModel> CREATOR = new BalanceAndPriceModel.BalanceAndPriceModelCreator();

   public BalanceAndPriceModel(String coin, String wallet, double balance, double balanceInUSD, double currentPrice, String contract, String name, TokenStandard network, int decimal) {
      // coin, wallet, contract and name must be non-null, and these checks throw otherwise;
      // network is not checked and may be null.
      Intrinsics.checkNotNullParameter(coin, "coin");
      Intrinsics.checkNotNullParameter(wallet, "wallet");
      Intrinsics.checkNotNullParameter(contract, "contract");
      Intrinsics.checkNotNullParameter(name, "name");
      this.coin = coin;
      this.wallet = wallet;
      this.balance = balance;
      this.balanceInUSD = balanceInUSD;
      this.currentPrice = currentPrice;
      this.contract = contract;
      this.name = name;
      this.network = network;
      this.decimal = decimal;
   }

   // Bits of mask select defaults: 0x20 empty contract, 0x40 empty name, 0x100 zero decimal
   public BalanceAndPriceModel(String coin, String wallet, double balance, double balanceInUSD, double currentPrice, String contract, String name, TokenStandard network, int decimal, int mask) {
      // Example: mask 96 (32 + 64) yields an empty contract and an empty name while keeping the
      // given decimal; bits other than 32, 64 and 256 have no effect here.
      this(coin, wallet, balance, balanceInUSD, currentPrice, (mask & 32) != 0 ? "" : contract, (mask & 64) != 0 ? "" : name, network, (mask & 256) != 0 ? 0 : decimal);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BalanceAndPriceModel)) {
         return false;
      } else {
         BalanceAndPriceModel that = (BalanceAndPriceModel)other;
         if (!Intrinsics.areEqual(this.coin, that.coin)) {
            return false;
         } else if (!Intrinsics.areEqual(this.wallet, that.wallet)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.balance, (Object)that.balance)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.balanceInUSD, (Object)that.balanceInUSD)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.currentPrice, (Object)that.currentPrice)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contract, that.contract)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (this.network != that.network) {
            return false;
         } else {
            return this.decimal == that.decimal;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each double is folded by XOR of the high and low 32 bits of its bit pattern, matching
      // Double.hashCode, and a null network adds 0.
      return (((((((this.coin.hashCode() * 31 + this.wallet.hashCode()) * 31 + (int)(Double.doubleToLongBits(this.balance) ^ Double.doubleToLongBits(this.balance) >>> 32)) * 31 + (int)(Double.doubleToLongBits(this.balanceInUSD) ^ Double.doubleToLongBits(this.balanceInUSD) >>> 32)) * 31 + (int)(Double.doubleToLongBits(this.currentPrice) ^ Double.doubleToLongBits(this.currentPrice) >>> 32)) * 31 + this.contract.hashCode()) * 31 + this.name.hashCode()) * 31 + (this.network == null ? 0 : this.network.hashCode())) * 31 + this.decimal;
   }

   @Override
   public String toString() {
      return "BalanceAndPriceModel(coin=" + this.coin + ", wallet=" + this.wallet + ", balance=" + this.balance + ", balanceInUSD=" + this.balanceInUSD + ", currentPrice=" + this.currentPrice + ", contract=" + this.contract + ", name=" + this.name + ", network=" + this.network + ", decimal=" + this.decimal + ')';
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The write order is coin, wallet, the three doubles, contract, name, network, then decimal;
      // createFromParcel reads in exactly this order.
      out.writeString(this.coin);
      out.writeString(this.wallet);
      out.writeDouble(this.balance);
      out.writeDouble(this.balanceInUSD);
      out.writeDouble(this.currentPrice);
      out.writeString(this.contract);
      out.writeString(this.name);
      TokenStandard network = this.network;
      // A leading int flag marks whether a network follows: 0 for null, or 1 followed by the enum
      // constant's name.
      if (network == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeString(network.name());
      }

      out.writeInt(this.decimal);
   }

   // Bits of mask select which fields are taken from model
   public static BalanceAndPriceModel copy$default(BalanceAndPriceModel model, String coin, String wallet, double balance, double balanceInUSD, double currentPrice, String contract, String name, TokenStandard network, int decimal, int mask) {
      // Bit values are 1 coin, 2 wallet, 4 balance, 8 balanceInUSD, 16 currentPrice, 32 contract,
      // 64 name, 128 network and 256 decimal. Example: mask 507 sets every bit except 4, so the
      // copy differs from model only in the given balance.
      if ((mask & 1) != 0) {
         coin = model.coin;
      }

      if ((mask & 2) != 0) {
         wallet = model.wallet;
      }

      double newBalance;
      if ((mask & 4) != 0) {
         newBalance = model.balance;
      } else {
         newBalance = balance;
      }

      double newBalanceInUSD = (mask & 8) != 0 ? model.balanceInUSD : balanceInUSD;
      double newCurrentPrice = (mask & 16) != 0 ? model.currentPrice : currentPrice;

      String newContract;
      if ((mask & 32) != 0) {
         newContract = model.contract;
      } else {
         newContract = contract;
      }

      if ((mask & 64) != 0) {
         name = model.name;
      }

      TokenStandard newNetwork = (mask & 128) != 0 ? model.network : network;
      int newDecimal = (mask & 256) != 0 ? model.decimal : decimal;

      Objects.requireNonNull(model);
      // The checks run on the chosen values, so a null argument passes when its bit makes the
      // model's own value be used instead.
      Intrinsics.checkNotNullParameter(coin, "coin");
      Intrinsics.checkNotNullParameter(wallet, "wallet");
      Intrinsics.checkNotNullParameter(newContract, "contract");
      Intrinsics.checkNotNullParameter(name, "name");
      return new BalanceAndPriceModel(coin, wallet, newBalance, newBalanceInUSD, newCurrentPrice, newContract, name, newNetwork, newDecimal);
   }

   public static final class BalanceAndPriceModelCreator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Java evaluates the arguments left to right, so the reads follow the write order. The
         // network flag is read before its name, and TokenStandard.valueOf throws if the name
         // matches no constant.
         return new BalanceAndPriceModel(parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : TokenStandard.valueOf(parcel.readString()), parcel.readInt());
      }

      @Override
      public Object[] newArray(int size) {
         return new BalanceAndPriceModel[size];
      }
   }
}
