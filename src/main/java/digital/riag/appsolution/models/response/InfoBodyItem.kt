/*
 * Base class for info body elements; each subclass passes its own fixed type tag.
 */
package digital.riag.appsolution.models.response

abstract class InfoBodyItem(var type: InfoBodyType) {}
