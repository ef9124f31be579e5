package data.mapper;

import mapping.BaseMapper;

/**
 * Adds no members; ConfigMapper keeps one as articleSearchMapper.
 */
public final class ArticleSearchMapper extends BaseMapper {
}
