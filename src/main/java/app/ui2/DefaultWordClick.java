/*
 * Supplies a do-nothing click callback for phrase words, used as the default until another
 * callback is assigned; it checks its argument and returns Unit.
 */
package app.ui2;

import app.model.PhraseWord;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultWordClick extends Lambda implements Function1 {
    public static final DefaultWordClick INSTANCE = new DefaultWordClick();

    public DefaultWordClick() {
        super(1);
    }

    @Nullable
    public Object invoke(Object arg) {
        // A non-PhraseWord argument fails here with ClassCastException, before the null check
        // runs.
        PhraseWord it = (PhraseWord) arg;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

}
