/*
 * Holds status content: an optional title, message, image, and primary button text and action,
 * plus secondary button fields and an automation id that the constructor always fills with fixed
 * values. Equality and hashing cover all eight fields, and every field except automationId may be
 * null.
 */
package app.cart;

import app.billing.StaticText;
import app.billing.UiText;
import app.content3.i0_2;
import xj.a_2;

public final class Status2 {
    public final a_2 primaryButtonAction;
    public final UiText primaryButtonText;
    public final a_2 secondaryButtonAction;
    public final UiText secondaryButtonText;
    /**
     * image is an Integer, so its absence is expressed as null rather than as a reserved number.
     */
    public final Integer image;
    public final UiText message;
    public final UiText title;
    public final String automationId;

    /**
     * Bits of i null out the arguments: 1 for title, 2 for message, 4 for image, 8 for
     * primaryButtonText and 32 for primaryButtonAction, while bit 16 is not read. For example, i =
     * 6 keeps title, primaryButtonText and primaryButtonAction but drops message and image.
     */
    public Status2(StaticText title, StaticText message, Integer image, StaticText primaryButtonText, a_2 primaryButtonAction, int i) {
        if ((i & 1) != 0) {
            title = null;
        }
        String automationId;
        if ((i & 2) != 0) {
            message = null;
        }
        if ((i & 4) != 0) {
            image = null;
        }
        if ((i & 8) != 0) {
            primaryButtonText = null;
        }
        if ((i & 32) != 0) {
            primaryButtonAction = null;
        }
        // automationId is always this same literal, so it never tells two instances apart in
        // equals or hashCode.
        automationId = "";
        i0_2.l(automationId, "automationId");
        this.title = title;
        this.message = message;
        this.image = image;
        this.primaryButtonText = primaryButtonText;
        // Both secondary fields are always null from this constructor, since no argument feeds
        // them.
        this.secondaryButtonText = null;
        this.primaryButtonAction = primaryButtonAction;
        this.secondaryButtonAction = null;
        this.automationId = automationId;
    }

    /**
     * Passes each field pair to i0_2.c in order from title through automationId, and the first
     * false result falls through to return false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Status2) {
            Status2 Status = (Status2) obj;
            if (i0_2.c(this.title, Status.title)) {
                if (i0_2.c(this.message, Status.message)) {
                    if (i0_2.c(this.image, Status.image)) {
                        if (i0_2.c(this.primaryButtonText, Status.primaryButtonText)) {
                            if (i0_2.c(this.secondaryButtonText, Status.secondaryButtonText)) {
                                if (i0_2.c(this.primaryButtonAction, Status.primaryButtonAction)) {
                                    if (!i0_2.c(this.secondaryButtonAction, Status.secondaryButtonAction)) {
                                        return false;
                                    }
                                    if (i0_2.c(this.automationId, Status.automationId)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Folds the fields with factor 31 in the same order as equals, with a null field adding 0;
     * automationId is hashed directly because it is never null here.
     */
    public final int hashCode() {
        int i = 0;
        int hashCode = (this.title == null ? 0 : this.title.hashCode()) * 31;
        int hashCode2 = (hashCode + (this.message == null ? 0 : this.message.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.image == null ? 0 : this.image.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (this.primaryButtonText == null ? 0 : this.primaryButtonText.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (this.secondaryButtonText == null ? 0 : this.secondaryButtonText.hashCode())) * 31;
        int hashCode6 = (hashCode5 + (this.primaryButtonAction == null ? 0 : this.primaryButtonAction.hashCode())) * 31;
        int hashCode7 = (hashCode6 + (this.secondaryButtonAction != null ? this.secondaryButtonAction.hashCode() : i)) * 31;
        return this.automationId.hashCode() + hashCode7;
    }

    public final String toString() {
        // The text starts with Status( rather than Status2(, which matters when searching logs for
        // these values.
        StringBuilder sb = new StringBuilder("Status(title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", primaryButtonText=");
        sb.append(this.primaryButtonText);
        sb.append(", secondaryButtonText=");
        sb.append(this.secondaryButtonText);
        sb.append(", primaryButtonAction=");
        sb.append(this.primaryButtonAction);
        sb.append(", secondaryButtonAction=");
        sb.append(this.secondaryButtonAction);
        sb.append(", automationId=");
        sb.append(this.automationId);
        sb.append(")");
        return sb.toString();
    }
}
