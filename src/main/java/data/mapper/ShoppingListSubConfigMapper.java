package data.mapper;

import ma.BaseMapper;

/**
 * Adds no members; ConfigMapper keeps one as shoppingListSubConfigMapper.
 */
public final class ShoppingListSubConfigMapper extends BaseMapper {
}
