/*
 * Keeps the consent-preferences UI settings: title and description styles, a save-choices button,
 * a logo flag and a list of purpose models. Only kind 1 creates the nested objects and gets the
 * detailed toString, while any other kind leaves them null and falls back to Object's toString.
 */
package app.model;

import java.util.ArrayList;

public final class OtConsentPreferencesProperty {

    public final int kind;
    public boolean showOTLogo;
    public ButtonStyle2 saveChoicesButtonProperty;
    public String show;
    public String label;
    public String description;
    public FontFamilyAsset titleTextProperty;
    public FontFamilyAsset descriptionTextProperty;
    public Object purposeModels;

    /**
     * For kinds other than 1, the styles, button and purpose list stay null, which is safe only
     * because toString checks the same kind.
     */
    public OtConsentPreferencesProperty(int i) {
        this.kind = i;
        switch (kind) {
            default:
                return;
            case 1:
                titleTextProperty = new FontFamilyAsset(0);
                descriptionTextProperty = new FontFamilyAsset(0);
                saveChoicesButtonProperty = new ButtonStyle2();
                // Although declared as Object, purposeModels starts as an empty ArrayList for kind
                // 1.
                purposeModels = new ArrayList();
        }
    }

    public final String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 1:
                return "OTConsentPreferencesUIProperty{" +
                        "show='" + this.show + '\'' +
                        ", backgroundColor='" + null + '\'' +
                        ", titleTextProperty=" + titleTextProperty.toString() +
                        ", descriptionTextProperty=" + descriptionTextProperty.toString() +
                        ", showOTLogo=" + showOTLogo +
                        ", saveChoicesButtonProperty=" + saveChoicesButtonProperty.toString() +
                        ", otConsentPreferencesPurposeModelHashSet=" + this.purposeModels +
                        '}';
        }
    }
}
