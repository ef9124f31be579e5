/*
 * Adds no members to BaseMapper; StoreFlowCollector maps stores to StoreUiModel itself.
 */
package app.storefinder;

import mapping.BaseMapper;

public final class StoresMapper extends BaseMapper {
}
