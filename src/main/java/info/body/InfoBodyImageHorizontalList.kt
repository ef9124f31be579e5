/*
 * Wraps an ordered list of images and parcels it as a count followed by each Image's own fields in
 * list order. The reader rebuilds the list by calling Image.CREATOR once for each counted entry.
 */
package info.body

import android.os.Parcel
import android.os.Parcelable

data class InfoBodyImageHorizontalList(
    val images: List<Image>
) : InfoBody() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count is written first so the reader knows how many Image records follow; an empty
        // list writes only 0.
        parcel.writeInt(images.size)
        images.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoBodyImageHorizontalList> {
            override fun createFromParcel(parcel: Parcel): InfoBodyImageHorizontalList {
                val size = parcel.readInt()
                val items = ArrayList<Image>(size)
                for (i in 0 until size) {
                    // Each call consumes exactly one Image record, leaving the parcel positioned
                    // at the next one.
                    items.add(Image.CREATOR.createFromParcel(parcel))
                }
                return InfoBodyImageHorizontalList(items)
            }

            override fun newArray(size: Int): Array<InfoBodyImageHorizontalList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
