/*
 * Stateless CartState kept as one shared instance; with no equals override, comparisons go by
 * identity.
 */
package app.article2;

public final class Blank extends CartState {
    public static final Blank instance = new Blank();
}
