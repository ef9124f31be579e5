/*
 * Carries an article's displayed price and moves it through a Parcel field by field. writeToParcel
 * and CREATOR must keep exactly the same order.
 */
package info.body

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

/**
 * The price of an article as shown: the price text, base price, crossed-out price, discount,
 * kind, currency, validity, promotion and lowest-price texts, info, and the loyalty price if any.
 */
data class ArticlePrice(
    @JvmField val price: String?,
    @JvmField val basePrice: String?,
    @JvmField val crossedPrice: String?,
    @JvmField val discountPercent: Int?,
    @JvmField val type: PriceTypeDomain,
    @JvmField val currency: String,
    @JvmField val validFrom: LocalDate?,
    @JvmField val validUntil: LocalDate?,
    @JvmField val promotionText: String?,
    @JvmField val lowestPriceText: String?,
    @JvmField val priceInfo: String?,
    @JvmField val loyaltyPrice: LoyaltyPrice?,
) : Parcelable {

    /**
     * The price for loyalty members, and whether it is shown as the main price.
     */
    data class LoyaltyPrice(
        @JvmField val price: String?,
        @JvmField val basePrice: String?,
        @JvmField val info: String?,
        @JvmField val showAsMainPrice: Boolean,
    )

    override fun describeContents(): Int = 0

    /**
     * Nullable strings go through writeString, which carries null as is.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(price)
        out.writeString(basePrice)
        out.writeString(crossedPrice)
        // writeValue keeps a null discount apart from zero, and readValue gives back Int? for it.
        out.writeValue(discountPercent)
        // The enum travels as its constant name; valueOf throws IllegalArgumentException for a
        // name it does not know.
        out.writeString(type.name)
        out.writeString(currency)
        // Dates travel as their ISO text and are parsed back with LocalDate.parse; a null date
        // stays null because the parse is skipped.
        out.writeString(validFrom?.toString())
        out.writeString(validUntil?.toString())
        out.writeString(promotionText)
        out.writeString(lowestPriceText)
        out.writeString(priceInfo)
        // A 1 or 0 presence flag comes first, and the four loyalty values follow only when the
        // flag is 1, so the reader must test it before reading them.
        out.writeInt(if (loyaltyPrice != null) 1 else 0)
        loyaltyPrice?.let {
            out.writeString(it.price)
            out.writeString(it.basePrice)
            out.writeString(it.info)
            out.writeInt(if (it.showAsMainPrice) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticlePrice> = object : Parcelable.Creator<ArticlePrice> {
            // Kotlin evaluates arguments left to right, so the reads happen in the order the
            // fields were written.
            override fun createFromParcel(source: Parcel): ArticlePrice = ArticlePrice(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readValue(Int::class.java.classLoader) as Int?,
                PriceTypeDomain.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()?.let(LocalDate::parse),
                source.readString()?.let(LocalDate::parse),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) {
                    // The boolean was written as an int, so any nonzero value reads as true.
                    LoyaltyPrice(source.readString(), source.readString(), source.readString(), source.readInt() != 0)
                } else {
                    null
                },
            )

            override fun newArray(size: Int): Array<ArticlePrice?> = arrayOfNulls(size)
        }
    }
}
