package ecom

/**
 * The shop's cart API. Smallest version for the shell: MainActivity only holds it.
 */
class EcomApiManager
