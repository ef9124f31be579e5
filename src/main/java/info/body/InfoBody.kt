/*
 * Sealed common parent for the Parcelable body blocks.
 */
package info.body

import android.os.Parcelable

sealed class InfoBody : Parcelable
