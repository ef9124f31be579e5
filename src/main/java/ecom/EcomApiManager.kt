package ecom

import javax.inject.Inject

/**
 * Entry point to the shop's e-commerce calls. The start screen keeps one; this version's cart
 * holder makes no cart calls through it.
 */
class EcomApiManager @Inject constructor()
