/*
 * Builds an ArticleSearch from a search config's title and suggestions. There is no null check, so
 * callers such as ConfigMapper pass only a present config.
 */
package data.mapper;

import digital.riag.appsolution.models.response.ArticleSearchConfigDTO;

import info.body.ArticleSearch;
import mapping.BaseMapper;

public final class ArticleSearchMapper extends BaseMapper {

    public static ArticleSearch toDomain(ArticleSearchConfigDTO from) {
        return new ArticleSearch(from.getTitle(), from.getSuggestions());
    }
}
