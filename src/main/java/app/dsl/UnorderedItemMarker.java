/*
 * Stateless type whose zero-length spans mark where a bullet item began.
 */
package app.dsl;

public final class UnorderedItemMarker {
}
