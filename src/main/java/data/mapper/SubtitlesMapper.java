/*
 * Empty BaseMapper subclass that ArticleDtoMapper receives and stores.
 */
package data.mapper;

import mapping.BaseMapper;

public final class SubtitlesMapper extends BaseMapper {
}
