package info.body

import android.os.Parcel
import android.os.Parcelable

/**
 * The badge images of an article, by the corner or place they are shown in.
 */
data class ArticleBadges(
    val topLeft: List<Image>,
    val bottomLeft: List<Image>,
    val prices: List<Image>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(topLeft)
        parcel.writeTypedList(bottomLeft)
        parcel.writeTypedList(prices)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArticleBadges> {
            // The lists are read in the order writeToParcel wrote them.
            override fun createFromParcel(src: Parcel): ArticleBadges = ArticleBadges(
                src.createTypedArrayList(Image.CREATOR)!!,
                src.createTypedArrayList(Image.CREATOR)!!,
                src.createTypedArrayList(Image.CREATOR)!!,
            )

            override fun newArray(size: Int): Array<ArticleBadges?> = arrayOfNulls(size)
        }
    }
}
