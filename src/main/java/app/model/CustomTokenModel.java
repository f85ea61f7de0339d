/*
 * Ties a BalanceAndPriceModel to an integer wallet id so the pair can be passed as a Parcelable.
 * Parceling writes the inner model's own fields first and appends walletId. The creator reads them
 * back in the same order by delegating to BalanceAndPriceModel.CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTokenModel implements Parcelable {
   public final BalanceAndPriceModel balanceAndPriceModel;
   public final int walletId;
   public static final Parcelable.Creator<CustomTokenModel> CREATOR = new CustomTokenModel.CustomTokenModelCreator();

   public CustomTokenModel(BalanceAndPriceModel balanceAndPriceModel, int walletId) {
      // The inner model must be non-null, while walletId takes any int.
      Intrinsics.checkNotNullParameter(balanceAndPriceModel, "balanceAndPriceModel");
      this.balanceAndPriceModel = balanceAndPriceModel;
      this.walletId = walletId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomTokenModel)) {
         return false;
      } else {
         CustomTokenModel that = (CustomTokenModel)other;
         if (!Intrinsics.areEqual(this.balanceAndPriceModel, that.balanceAndPriceModel)) {
            return false;
         } else {
            return this.walletId == that.walletId;
         }
      }
   }

   @Override
   public int hashCode() {
      // The inner model's hash is combined with walletId, so equal inner models under different
      // wallet ids hash apart.
      return this.balanceAndPriceModel.hashCode() * 31 + this.walletId;
   }

   @Override
   public String toString() {
      return "CustomTokenModel(balanceAndPriceModel=" + this.balanceAndPriceModel + ", walletId=" + this.walletId + ')';
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The inner model's fields must precede walletId, because createFromParcel consumes them
      // before it reads the trailing int.
      this.balanceAndPriceModel.writeToParcel(out, flags);
      out.writeInt(this.walletId);
   }

   public static final class CustomTokenModelCreator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new CustomTokenModel(BalanceAndPriceModel.CREATOR.createFromParcel(parcel), parcel.readInt());
      }

      @Override
      public Object[] newArray(int size) {
         return new CustomTokenModel[size];
      }
   }
}
