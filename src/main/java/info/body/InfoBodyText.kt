/*
 * Pairs a text with an ArticleListState style and parcels the style as its constant name.
 */
package info.body

import android.os.Parcel
import android.os.Parcelable

data class InfoBodyText(
    val text: String,
    val style: ArticleListState
) : InfoBody() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(style.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoBodyText> {
            override fun createFromParcel(parcel: Parcel): InfoBodyText? {
                val txt = parcel.readString()!!
                // valueOf maps the stored name back to its constant. A name that matches no
                // constant throws IllegalArgumentException, so renaming a constant breaks reading
                // parcels written before the rename.
                val style = ArticleListState.valueOf(parcel.readString()!!)
                return InfoBodyText(txt, style)
            }

            override fun newArray(size: Int): Array<InfoBodyText?> {
                return arrayOfNulls(size)
            }
        }
    }
}
