/*
 * Holds one non-null title string and parcels it as a single string.
 */
package info.body

import android.os.Parcel
import android.os.Parcelable

data class InfoBodyTitle(
    val text: String
) : InfoBody() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoBodyTitle> {
            override fun createFromParcel(parcel: Parcel): InfoBodyTitle? {
                // The !! makes a missing string fail while reading, because text cannot be null.
                return InfoBodyTitle(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<InfoBodyTitle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
