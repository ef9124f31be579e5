package info.body

/**
 * One image of an image slider, with the link it opens when tapped.
 */
data class ImageSliderImageModel(
    val image: Image,
    val link: Link?,
)
