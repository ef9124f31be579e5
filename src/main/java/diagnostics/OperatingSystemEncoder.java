/*
 * Writes an OperatingSystem into an EncoderContext as four named fields: platform as an int, the
 * two version strings as values, and jailbroken as a boolean. The keys are built once as static
 * constants and shared by every encode call. Both parameters are cast without checks, so obj must
 * be an OperatingSystem and obj2 an EncoderContext.
 */
package diagnostics;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

import java.io.IOException;

public final class OperatingSystemEncoder implements ValueEncoder {
    public static final OperatingSystemEncoder INSTANCE = new OperatingSystemEncoder();
    public static final FieldKey PLATFORM_KEY = FieldKey.named("platform");
    public static final FieldKey VERSION_KEY = FieldKey.named("version");
    public static final FieldKey BUILD_VERSION_KEY = FieldKey.named("buildVersion");
    public static final FieldKey JAILBROKEN_KEY = FieldKey.named("jailbroken");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SystemInfoBase operatingSystem = (SystemInfoBase) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.addInt(PLATFORM_KEY, ((OperatingSystem) operatingSystem).platform);
        context.addValue(VERSION_KEY, ((OperatingSystem) operatingSystem).version);
        context.addValue(BUILD_VERSION_KEY, ((OperatingSystem) operatingSystem).buildVersion);
        context.addBoolean(JAILBROKEN_KEY, ((OperatingSystem) operatingSystem).jailbroken);
    }
}
