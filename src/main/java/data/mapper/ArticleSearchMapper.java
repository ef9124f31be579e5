package data.mapper;

import ma.BaseMapper;

/**
 * Adds no members; ConfigMapper keeps one as articleSearchMapper.
 */
public final class ArticleSearchMapper extends BaseMapper {
}
