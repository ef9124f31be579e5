/*
 * A stateless FacetResult singleton. Any two EmptyCart objects are equal, hashCode returns one
 * fixed constant and toString returns the class name, so it works as a plain marker value.
 */
package app.cart2;

public final class EmptyCart extends FacetResult {
    public static final EmptyCart INSTANCE = new EmptyCart();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyCart)) {
            return false;
        }
        EmptyCart emptyCart = (EmptyCart) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 487127998;
    }

    @Override
    public final String toString() {
        return "EmptyCart";
    }
}
