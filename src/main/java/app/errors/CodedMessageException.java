package app.errors;

/**
 * Checked; the variant is not stored, so handlers cannot read it back.
 */
public final class CodedMessageException extends Exception {

    // The variant does not change the message; every value builds the same exception.
    public CodedMessageException(String msg, int variant) {
        super(msg);
    }
}
