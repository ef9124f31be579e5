package storedetail

/**
 * Told when the store detail's close button is pressed.
 */
fun interface OnCloseButtonClickListener {
    fun onClosePressed()
}
