/*
 * Component factory for a dependency container that behaves by kind. Kind 0 builds a
 * LibraryVersion named by the tag, reading the Context from the container and picking the version
 * value by the extractor's index; any other kind calls a wrapped entry's factory inside an Android
 * trace section named by the tag.
 */
package app.versions;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentEntry;
import components.InstanceFactory;
import container.DependencyContainer;
import extractors.ExtractorLambda;

public final class ComponentFactory implements InstanceFactory {
    /**
     * Selects the branch in create; payload is a version extractor for kind 0 and a ComponentEntry
     * otherwise.
     */
    public final int kind;
    public final Object payload;
    public final String tag;

    public ComponentFactory(String tag, int kind, Object payload) {
        this.kind = kind;
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public final Object create(DependencyContainer container) {
        int kind = this.kind;
        Object payload = this.payload;
        String tag = this.tag;
        switch (kind) {
            case 0: {
                // Builds a library version entry whose value comes from the application context.
                VersionExtractor extractor = (VersionExtractor) payload;
                Context context = (Context) container.get(Context.class);
                int extractorIndex = ((ExtractorLambda) extractor).index;
                // Stays empty when the chosen source gives nothing, since LibraryVersion rejects
                // null.
                String version = "";
                switch (extractorIndex) {
                    // Index 19 reports the target SDK level and 20 the minimum SDK level, both as
                    // decimal strings.
                    case 19: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 20: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.minSdkVersion);
                        }
                        break;
                    }
                    case 21:
                        // Device types are tested in a fixed order and the first match wins, so a
                        // device reporting both television and watch gets tv; none of the four
                        // leaves the value empty.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                        }
                        break;
                    default: {
                        // Any other index uses this app's installer package name, passed through
                        // FirebaseCommonRegistrar.a; with no recorded installer the version stays
                        // empty.
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            version = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                    }
                }
                return new LibraryVersion(tag, version);
            }
            default: {
                // Delegates to the wrapped factory inside a trace section.
                ComponentEntry entry = (ComponentEntry) payload;
                try {
                    // endSection in finally closes the section even when the wrapped factory
                    // throws.
                    Trace.beginSection(tag);
                    return entry.factory.create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }
}
