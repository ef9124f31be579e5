/*
 * Builds lookup tables indexed by enum ordinal that give case numbers for switches over
 * GatewayType and GatewayMode. Entries that are not set stay 0.
 */
package app.sync;

public abstract class TypeSwitchMap {

    public static final int[] $SwitchMap$sync$GatewayType;

    static {
        // Sized from values(), so there is one slot per constant.
        int[] gatewayTypes = new int[GatewayType.values().length];
        try {
            gatewayTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sync$GatewayType = gatewayTypes;
        // Slots 0, 1 and 2 receive case numbers 1, 2 and 3.
        int[] modes = new int[GatewayMode.values().length];
        try {
            modes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GatewayMode mode = GatewayMode.GATEWAY;
            modes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GatewayMode mode = GatewayMode.GATEWAY;
            modes[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
