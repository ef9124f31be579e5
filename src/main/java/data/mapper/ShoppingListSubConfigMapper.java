package data.mapper;

import mapping.BaseMapper;

/**
 * Adds no members; ConfigMapper keeps one as shoppingListSubConfigMapper.
 */
public final class ShoppingListSubConfigMapper extends BaseMapper {
}
