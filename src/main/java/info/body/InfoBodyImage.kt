package info.body

/** The image model under the name some callers use; it is [Image]. */
typealias InfoBodyImage = Image
