/*
 * Defines a private no-op callback that takes a Boolean and a String and ignores both.
 */
package app.content3

private val BooleanStringAction: (Boolean, String) -> Unit = { _, _ -> }
