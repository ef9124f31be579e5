/*
 * Holds two independent boolean flags as an immutable value, with field-by-field equals, hashCode
 * and toString.
 */
package info.body;

public final class ShoppingListSubConfig {
    public final boolean addBrandToItemName;
    public final boolean enabled;

    public ShoppingListSubConfig(boolean addBrandToItemName, boolean enabled) {
        this.addBrandToItemName = addBrandToItemName;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShoppingListSubConfig)) {
            return false;
        }
        ShoppingListSubConfig shoppingListSubConfig = (ShoppingListSubConfig) obj;
        return this.addBrandToItemName == shoppingListSubConfig.addBrandToItemName && this.enabled == shoppingListSubConfig.enabled;
    }

    @Override
    public final int hashCode() {
        // Example: addBrandToItemName true and enabled false give 1231 * 31 + 1237 = 39398. The
        // swapped flags give 1237 * 31 + 1231 = 39578, since Boolean.hashCode is 1231 for true and
        // 1237 for false.
        return Boolean.hashCode(this.enabled) + (Boolean.hashCode(this.addBrandToItemName) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShoppingListSubConfig(addBrandToItemName=");
        sb.append(this.addBrandToItemName);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(')');
        return sb.toString();
    }
}
