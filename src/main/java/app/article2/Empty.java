/*
 * Stateless CartState shared as one instance; without an equals override, identity decides
 * equality.
 */
package app.article2;

public final class Empty extends CartState {
    public static final Empty instance = new Empty();
}
