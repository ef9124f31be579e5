/*
 * Holds a card number, a member number and a binaryCard string as a ContentItem. Only binaryCard
 * is required; both numbers may be null, and equals and hashCode treat two nulls as equal and a
 * null as hash 0.
 */
package app.content2;

import kotlin.jvm.internal.Intrinsics;


public final class LoyaltyCardLoggedIn implements ContentItem {
    public final String binaryCard;
    public final String cardNumber;
    public final String memberNumber;

    /**
     * The parameter order matches the order used by equals, hashCode and toString: cardNumber,
     * memberNumber, binaryCard.
     */
    public LoyaltyCardLoggedIn(String cardNumber, String memberNumber, String binaryCard) {
        Intrinsics.checkNotNullParameter(binaryCard, "binaryCard");
        this.cardNumber = cardNumber;
        this.memberNumber = memberNumber;
        this.binaryCard = binaryCard;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoyaltyCardLoggedIn)) {
            return false;
        }
        LoyaltyCardLoggedIn loyaltyCardLoggedIn = (LoyaltyCardLoggedIn) obj;
        return Intrinsics.areEqual(this.cardNumber, loyaltyCardLoggedIn.cardNumber) && Intrinsics.areEqual(this.memberNumber, loyaltyCardLoggedIn.memberNumber) && Intrinsics.areEqual(this.binaryCard, loyaltyCardLoggedIn.binaryCard);
    }

    @Override
    public final int hashCode() {
        String cardNumber = this.cardNumber;
        int cardNumberHash = (cardNumber == null ? 0 : cardNumber.hashCode()) * 31;
        String memberNumber = this.memberNumber;
        // Computes (cardNumber*31 + memberNumber)*31 + binaryCard with null numbers counted as 0,
        // so when both numbers are null the result is just binaryCard.hashCode().
        return this.binaryCard.hashCode() + ((cardNumberHash + (memberNumber != null ? memberNumber.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // All three values, the card and member numbers included, are copied verbatim into the
        // returned text.
        StringBuilder sb = new StringBuilder("LoyaltyCardLoggedIn(cardNumber=");
        sb.append(this.cardNumber);
        sb.append(", memberNumber=");
        sb.append(this.memberNumber);
        sb.append(", binaryCard=");
        return sb.append(this.binaryCard).append(")").toString();
    }
}
