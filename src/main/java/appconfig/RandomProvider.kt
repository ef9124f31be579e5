package appconfig

/** Provides the randomness of the web view's SSO token (its IV comes from random.RandomHolder). */
class RandomProvider
