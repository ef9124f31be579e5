package host

/**
 * An activity whose tabs show content pages; the pages look for it to report their titles.
 */
interface ContentHost
