/*
 * Checked exception holding just a message; callers must catch or declare it.
 */
package app.errors;

public final class MessageException extends Exception {

    public MessageException(String msg) {
        super(msg);
    }
}
