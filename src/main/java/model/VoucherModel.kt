package model

import android.os.Parcel
import android.os.Parcelable
import info.body.Image
import info.body.Voucher
import java.time.LocalDateTime

/**
 * Written for this build (the tree names it only, also as info.body.VoucherArgs): the extra that
 * opens the voucher detail, the vouchers to swipe through and the index of the one tapped.
 * Voucher itself is not Parcelable, so its fields are written here one by one.
 */
class VoucherModel(val vouchers: List<Voucher>, val index: Int?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vouchers.size)
        for (v in vouchers) {
            parcel.writeString(v.voucherId)
            parcel.writeString(v.title)
            parcel.writeString(v.description)
            parcel.writeString(v.type)
            parcel.writeParcelable(v.image, flags)
            parcel.writeParcelable(v.barcode, flags)
            parcel.writeString(v.finePrintTitle)
            parcel.writeString(v.finePrint)
            parcel.writeValue(v.coins)
            parcel.writeString(v.validFrom?.toString())
            parcel.writeString(v.validUntil?.toString())
            parcel.writeInt(if (v.existsInCart) 1 else 0)
            parcel.writeInt(if (v.canBeUsedOnline) 1 else 0)
            parcel.writeStringList(v.filters.map { it.toString() })
        }
        parcel.writeValue(index)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VoucherModel> {
            override fun createFromParcel(src: Parcel): VoucherModel {
                val loader = Image::class.java.classLoader
                val vouchers = List(src.readInt()) {
                    Voucher(
                        src.readString(), src.readString()!!, src.readString(), src.readString()!!,
                        src.readParcelable(loader), src.readParcelable(loader), src.readString(), src.readString(),
                        src.readValue(loader) as Int?, src.readString()?.let(LocalDateTime::parse),
                        src.readString()?.let(LocalDateTime::parse), src.readInt() != 0, src.readInt() != 0,
                        src.createStringArrayList()!!,
                    )
                }
                return VoucherModel(vouchers, src.readValue(loader) as Int?)
            }

            override fun newArray(size: Int): Array<VoucherModel?> = arrayOfNulls(size)
        }
    }
}
