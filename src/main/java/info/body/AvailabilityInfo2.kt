/*
 * Moves an availability note through a Parcel as two strings, its text and then its type's
 * constant name, and reads them back in that order.
 */
package info.body

import android.os.Parcel
import android.os.Parcelable

/**
 * The availability note of an article: the message shown and its kind.
 */
data class AvailabilityInfo2(
    @JvmField val text: String,
    @JvmField val type: AvailabilityType2,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // The type travels by name; a name that no constant carries makes valueOf throw.
        parcel.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AvailabilityInfo2> {
            // Both reads use !! because writeToParcel never writes a null here.
            override fun createFromParcel(src: Parcel): AvailabilityInfo2 =
                AvailabilityInfo2(src.readString()!!, AvailabilityType2.valueOf(src.readString()!!))

            override fun newArray(size: Int): Array<AvailabilityInfo2?> = arrayOfNulls(size)
        }
    }
}
