/*
 * Generic wrapper around one close callback, with equality, hashing and text output based only on
 * that callback.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Callbacks<T> {
    // Never assigned; always null.
    public final Function1<T, Unit> onClose = null;

    public Callbacks() {
    }

    /**
     * Both arguments are ignored, so this builds the same object as the no-argument constructor.
     */
    public Callbacks(Function1 onClose, int flags) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Callbacks)) {
            return false;
        }
        Callbacks<?> callbacks = (Callbacks) other;
        // Since onClose is fixed at null, areEqual compares two nulls and any two Callbacks are
        // equal, whatever T is.
        return Intrinsics.areEqual(this.onClose, callbacks.onClose);
    }

    @Override
    public int hashCode() {
        Function1<T, Unit> function1 = this.onClose;
        if (function1 == null) {
            return 0;
        }
        return function1.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("Callbacks(onClose=").append(this.onClose).append(')').toString();
    }
}
