/*
 * Returns a colour as a long for an IDiscussion, choosing between the current AppTheme colours and
 * a value read from the composer.
 */
package app.cart;

import app.theme.AppTheme;
import h1.m0_2;
import h1.o0_2;
import info.body.IDiscussion;
import l1.j_2;
import l1.z_2;
import app.content3.i0_2;

public abstract class ContentColors {
    public static final long contentColor(IDiscussion iDiscussion, j_2 composer) {
        i0_2.l(iDiscussion, "<this>");
        final z_2 composerImpl = (z_2) composer;
        // Each a0 call here is matched by one t(false): one inside each branch and a final one for
        // this outer call, on either path.
        composerImpl.a0(477503936);
        String text = iDiscussion.text;
        long color;
        // Theme content colour when there is text or a fallback, otherwise the ambient default.
        if (text != null && text.length() != 0 || iDiscussion.fallback != null) {
            composerImpl.a0(2098543925);
            color = AppTheme.currentColors(composerImpl).content;
            composerImpl.t(false);
        } else {
            composerImpl.a0(2098543971);
            color = ((m0_2) composerImpl.l(o0_2.a)).e();
            composerImpl.t(false);
        }
        composerImpl.t(false);
        return color;
    }
}
