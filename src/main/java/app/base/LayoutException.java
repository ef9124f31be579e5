/*
 * Checked throwable that carries only a message.
 */
package app.base;

public final class LayoutException extends Throwable {
    public LayoutException(String message) {
        super(message);
    }

}
