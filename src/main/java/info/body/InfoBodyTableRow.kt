/*
 * Describes one table row of three optional text cells plus a header flag. The row is parcelled as
 * three strings followed by an Int flag.
 */
package info.body

import android.os.Parcel
import android.os.Parcelable

data class InfoBodyTableRow(
    val leftCell: String?,
    val middleCell: String?,
    val rightCell: String?,
    val isHeader: Boolean
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leftCell)
        parcel.writeString(middleCell)
        parcel.writeString(rightCell)
        // The header flag is written as 1 or 0 after the three cells, and the reader treats any
        // nonzero Int as true. The four reads must keep this order.
        parcel.writeInt(if (isHeader) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoBodyTableRow> {
            override fun createFromParcel(src: Parcel): InfoBodyTableRow {
                val left = src.readString()
                val mid = src.readString()
                val right = src.readString()
                val header = src.readInt() != 0

                return InfoBodyTableRow(left, mid, right, header)
            }

            override fun newArray(size: Int): Array<InfoBodyTableRow?> {
                return arrayOfNulls(size)
            }
        }
    }
}
