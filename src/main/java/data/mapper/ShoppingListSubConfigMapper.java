/*
 * Copies the add-brand-to-item-name flag and the enabled flag into a ShoppingListSubConfig; a null
 * argument throws NullPointerException.
 */
package data.mapper;

import digital.riag.appsolution.models.response.ShoppingListSubConfigDTO;

import info.body.ShoppingListSubConfig;
import mapping.BaseMapper;

public final class ShoppingListSubConfigMapper extends BaseMapper {

    public static ShoppingListSubConfig toDomain(ShoppingListSubConfigDTO from) {
        return new ShoppingListSubConfig(from.getAddBrandToItemName(), from.getEnabled());
    }
}
