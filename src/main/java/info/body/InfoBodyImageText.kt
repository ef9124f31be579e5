/*
 * Pairs an optional title with one image, written as the title string followed by the Image fields
 * inline.
 */
package info.body

import android.os.Parcel
import android.os.Parcelable

data class InfoBodyImageText(
    val title: String?,
    val image: Image
) : InfoBody() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        image.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoBodyImageText> {
            override fun createFromParcel(parcel: Parcel): InfoBodyImageText? {
                val title = parcel.readString()
                // Image.CREATOR reads directly after the title, so this depends on the writer
                // putting the title before the image.
                val img = Image.CREATOR.createFromParcel(parcel)
                return InfoBodyImageText(title, img)
            }

            override fun newArray(size: Int): Array<InfoBodyImageText?> {
                return arrayOfNulls(size)
            }
        }
    }
}
