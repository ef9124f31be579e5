/*
 * Immutable value describing an operating system: a platform number, two version strings and a
 * jailbroken flag. equals, hashCode and toString all use exactly these four fields.
 */
package diagnostics;

import format.BuilderFormat;

public final class OperatingSystem extends SystemInfoBase {
    public final String buildVersion;
    public final boolean jailbroken;
    public final int platform;
    public final String version;

    public OperatingSystem(int i, String str, String str2, boolean z) {
        this.platform = i;
        this.version = str;
        this.buildVersion = str2;
        this.jailbroken = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SystemInfoBase)) {
            return false;
        }
        OperatingSystem operatingSystem = (OperatingSystem) ((SystemInfoBase) obj);
        return this.platform == operatingSystem.platform && this.version.equals(operatingSystem.version) && this.buildVersion.equals(operatingSystem.buildVersion) && this.jailbroken == operatingSystem.jailbroken;
    }

    public final int hashCode() {
        // Each field is XOR-mixed and multiplied by 1000003. The boolean contributes 1231 for true
        // and 1237 for false, the same constants Boolean.hashCode uses. Because equals compares
        // these same four fields, equal objects get equal hashes.
        return (this.jailbroken ? 1231 : 1237) ^ ((((((this.platform ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003) ^ this.buildVersion.hashCode()) * 1000003);
    }

    /**
     * For platform 2, version "14", buildVersion "abc" and not jailbroken, the result is
     * OperatingSystem{platform=2, version=14, buildVersion=abc, jailbroken=false}.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("OperatingSystem{platform=");
        sb.append(this.platform);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", buildVersion=");
        sb.append(this.buildVersion);
        sb.append(", jailbroken=");
        return BuilderFormat.appendAndFinish(sb, this.jailbroken, "}");
    }
}
