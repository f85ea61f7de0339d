/*
 * Checked exception that carries only a message, with no cause attached.
 */
package app.errors;

public final class FailureException extends Exception {

    public FailureException(String msg) {
        super(msg);
    }
}
