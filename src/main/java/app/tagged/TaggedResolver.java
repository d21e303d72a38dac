/*
 * Resolves a component from a container in one of two ways chosen by kind. Kind 0 returns a Widget
 * pairing the tag with a string taken from the app or device. Every other kind delegates to a
 * wrapped provider inside a platform trace section named by the tag.
 */
package app.tagged;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import components.Resolver;
import components.TracedProvider;

import versions.ApplicationInfoSource;

import widgets.ComponentContainer;

public final class TaggedResolver implements Resolver {
    public final int kind;
    public final String tag;
    public final Object payload;

    /**
     * The argument order differs from the field order: the payload comes second and the tag last.
     */
    public TaggedResolver(int i, Object obj, String str) {
        this.kind = i;
        this.tag = str;
        this.payload = obj;
    }

    @Override
    public final Object resolve(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                String value = "";
                TagSource tagSource = (TagSource) this.payload;
                String name = this.tag;
                Context context = (Context) componentContainer.get(Context.class);
                // The source's own kind picks the value: 13 the target SDK, 14 the minimum SDK, 15
                // the device form factor, and anything else the installer package. Any value that
                // cannot be found stays "".
                switch (((ApplicationInfoSource) tagSource).kind) {
                    case 13:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        break;
                    case 14:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                            break;
                        }
                        break;
                    case 15:
                        int i = Build.VERSION.SDK_INT;
                        // Features are checked in the order tv, watch, auto, then embedded (only
                        // from API 26); the first match wins, and a device with none of them keeps
                        // "".
                        if (!context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            if (!context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                if (!context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                    if (i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                        value = "embedded";
                                        break;
                                    }
                                } else {
                                    value = "auto";
                                    break;
                                }
                            } else {
                                value = "watch";
                                break;
                            }
                        } else {
                            value = "tv";
                            break;
                        }
                        break;
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // Without an installer package the value stays "".
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        }
                        break;
                }
                return new Widget(name, value);
            default:
                TracedProvider tracedProvider = (TracedProvider) this.payload;
                String sectionName = this.tag;
                try {
                    // endSection runs in finally so the section is closed even when the delegate
                    // throws.
                    Trace.beginSection(sectionName);
                    return tracedProvider.delegate.resolve(componentContainer);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
