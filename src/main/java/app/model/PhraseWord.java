/*
 * Immutable value holding one phrase word's text and index. writeToParcel and CREATOR flatten and
 * rebuild it in the same field order, and equals and hashCode both use text and index.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One word of a recovery phrase and its index; compared by value. Parcelable, as the phrase travels in
 * fragment arguments and results.
 */
public final class PhraseWord implements Parcelable {
    /**
     * Reads text and then index, the order in which writeToParcel writes them. Changing one side
     * without the other misreads the parcel.
     */
    public static final Parcelable.Creator<PhraseWord> CREATOR = new Parcelable.Creator<PhraseWord>() {
        @Override
        public PhraseWord createFromParcel(Parcel parcel) {
            return new PhraseWord(parcel.readString(), parcel.readInt());
        }

        @Override
        public PhraseWord[] newArray(int size) {
            return new PhraseWord[size];
        }
    };

    public final String text;
    public final int index;

    public PhraseWord(String text, int index) {
        this.text = text;
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(text);
        parcel.writeInt(index);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhraseWord)) {
            return false;
        }
        PhraseWord that = (PhraseWord) other;
        // Both fields must match, so the same word at index 3 and at index 7 counts as two
        // different entries.
        return index == that.index && text.equals(that.text);
    }

    @Override
    public int hashCode() {
        // Example: the text "ab" hashes to 3105, so the word "ab" at index 2 gives 3105 × 31 + 2 =
        // 96257. Overflow wraps around silently.
        return text.hashCode() * 31 + index;
    }

    @Override
    public String toString() {
        return "PhraseWord(text=" + text + ", index=" + index + ")";
    }
}
