/*
 * Wraps a value with a mutable consumed flag that starts as false.
 */
package app.base;

public final class ValueHolder {

    public boolean consumed;

    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

}
