/*
 * Carries the LoginMode that LoginRegisterActivity opens with across a Parcel, writing it as the
 * enum constant's name and reading it back with valueOf.
 */
package params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extra of LoginRegisterActivity: which step the screen opens with.
 */
public final class LoginRegisterParams implements Parcelable {
    public static final Parcelable.Creator<LoginRegisterParams> CREATOR = new Parcelable.Creator<LoginRegisterParams>() {
        @Override
        public LoginRegisterParams createFromParcel(Parcel parcel) {
            // valueOf needs the exact name writeToParcel wrote, so renaming or removing a
            // LoginMode constant makes a parcel written with the old name throw
            // IllegalArgumentException here.
            return new LoginRegisterParams(LoginMode.valueOf(parcel.readString()));
        }

        @Override
        public LoginRegisterParams[] newArray(int size) {
            return new LoginRegisterParams[size];
        }
    };

    public final LoginMode mode;

    public LoginRegisterParams(LoginMode mode) {
        this.mode = mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mode.name());
    }

    public enum LoginMode {
        LOGIN,
        REGISTER,
        RESET_PASSWORD_OTP
    }
}
