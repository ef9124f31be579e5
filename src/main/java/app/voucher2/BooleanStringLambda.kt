/*
 * Defines a shared callback that accepts a Boolean and a String and ignores both.
 */
package app.voucher2

val LAMBDA: (Boolean, String) -> Unit = { _: Boolean, _: String -> }
