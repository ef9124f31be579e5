/*
 * Holds one image's url, whether it may be resized, an optional description and an optional width
 * and height, and flattens them into a Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: url, resizable, description, width, height.
 */
package info.body

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val url: String,
    val resizable: Boolean,
    val contentDescription: String?,
    val width: Int?,
    val height: Int?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // The Boolean is written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (resizable) 1 else 0)
        parcel.writeString(contentDescription)
        // A nullable Int is written as a 0/1 presence flag, followed by the value only when it is
        // present: width 120 writes 1 then 120, and null writes only 0.
        if (width == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        if (height == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(src: Parcel): Image {
                val u = src.readString()!!
                val r = src.readInt() != 0
                val d = src.readString()
                // The flag is read first, and the value is read only when the flag is nonzero,
                // which matches the writer.
                val w = if (src.readInt() == 0) null else src.readInt()
                val h = if (src.readInt() == 0) null else src.readInt()
                return Image(u, r, d, w, h)
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }
}
