/*
 * Holds a list of strings and parcels it with the platform's string-list helpers.
 */
package info.body

import android.os.Parcel
import android.os.Parcelable

data class InfoBodyList(
    val items: List<String>
) : InfoBody() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList stores the size and each string, and createStringArrayList reads them
        // back into an ArrayList in the same order.
        parcel.writeStringList(items)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoBodyList> {
            override fun createFromParcel(parcel: Parcel): InfoBodyList? {
                return InfoBodyList(parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<InfoBodyList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
