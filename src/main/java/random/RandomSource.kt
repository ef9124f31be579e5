package random

import java.security.SecureRandom

/** Source of cryptographically strong random numbers. */
class RandomSource {
    fun secureRandom(): SecureRandom = SecureRandom()
}

object RandomHolder {
    @JvmField val random = RandomSource()
}
