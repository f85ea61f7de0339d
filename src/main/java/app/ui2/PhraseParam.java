/*
 * Value holder pairing an int id with a list of phrase strings, with equality and hashing based on
 * both fields.
 */
package app.ui2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhraseParam {
    public final int id;
    public final List<String> phrases;

    public PhraseParam(int id, List<String> phrases) {
        this.id = id;
        this.phrases = phrases;
    }

    @NonNull
    @Override
    public String toString() {
        return "PhraseParam(id=" + id + ", phrases=" + phrases + ")";
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PhraseParam)) return false;

        PhraseParam that = (PhraseParam) other;
        // Two params are equal only if the ids match and the lists compare equal element by
        // element.
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(phrases, that.phrases)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = id;
        // Worked example: id 2 and a list hash of h give 62 + h. A null phrases list makes this
        // throw NullPointerException.
        result = result * 31 + phrases.hashCode();
        return result;
    }
}
