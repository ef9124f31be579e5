/*
 * Holds table rows and parcels them as a row count followed by each row's four fields, so one
 * Parcel carries the whole table. The reader loops over that count and hands each position to
 * InfoBodyTableRow.CREATOR.
 */
package info.body

import android.os.Parcel
import android.os.Parcelable

data class InfoBodyTable(
    val rows: List<InfoBodyTableRow>
) : InfoBody() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoBodyTable> {
            override fun createFromParcel(parcel: Parcel): InfoBodyTable {
                val size = parcel.readInt()
                // Capacity comes from the stored count, and a count of 0 yields an empty table.
                val list = ArrayList<InfoBodyTableRow>(size)
                for (i in 0 until size) {
                    val row = InfoBodyTableRow.CREATOR.createFromParcel(parcel)
                    list.add(row)
                }

                return InfoBodyTable(list)
            }

            override fun newArray(size: Int): Array<InfoBodyTable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
