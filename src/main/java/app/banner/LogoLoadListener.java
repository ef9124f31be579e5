/*
 * Serves as the image-load callback for two screens, and the constructor used decides which
 * screen's log tag and logo URL are reported. The owner is stored untyped and cast back in each
 * callback according to kind, so kind and payload must stay paired. Both success and failure are
 * only logged, at level 3, with the URL read from the owner when the callback runs.
 */
package app.banner;

import android.graphics.drawable.Drawable;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import imagerequest.ImageLoadListener;
import imagesource.ImageDataSource;
import imagetarget.ImageTarget;
import preferencecenter.PreferenceCenterFragment;

// Logs the outcome of loading the logo image for the age gate prompt or the preference center.
public final class LogoLoadListener implements ImageLoadListener {
    /**
     * Set only by the constructors: 0 for an AgeGatePrompt owner, 1 for a PreferenceCenterFragment
     * owner.
     */
    public final int kind;
    public final Object payload;

    public LogoLoadListener(PreferenceCenterFragment payload) {
        this.kind = 1;
        this.payload = payload;
    }

    public LogoLoadListener(AgeGatePrompt payload) {
        this.kind = 0;
        this.payload = payload;
    }

    @Override
    public final void onLoadFailed(Object image, ImageTarget pending) {
        int kind = this.kind;
        Object owner = this.payload;
        // Any kind other than 0 takes the preference-center branch, and the constructors only ever
        // assign 0 or 1.
        switch (kind) {
            case 0:
                OTLogger.a("OTAgeGateFragment", 3, "Logo shown for Age Gate Prompt failed for url " + ((AgeGatePrompt) owner).logoProperties.url);
                break;
            default:
                OTLogger.a("PreferenceCenter", 3, "Logo shown for Preference Center failed for url ".concat(((PreferenceCenterFragment) owner).getLogoUrl()));
                break;
        }
    }

    @Override
    public final void onLoadSucceeded(Object image, Object successTarget, ImageTarget pending, ImageDataSource source) {
        int kind = this.kind;
        Object owner = this.payload;
        switch (kind) {
            case 0:
                Drawable drawable = (Drawable) image;
                OTLogger.a("OTAgeGateFragment", 3, "Logo shown for Age Gate Prompt for url " + ((AgeGatePrompt) owner).logoProperties.url);
                break;
            default:
                Drawable drawable2 = (Drawable) image;
                OTLogger.a("PreferenceCenter", 3, "Logo shown for Preference Center for url ".concat(((PreferenceCenterFragment) owner).getLogoUrl()));
                break;
        }
    }
}
