/*
 * Fetches the app config through ConfigApi and maps the raw body with ConfigMapper, passing
 * failures through unchanged. getStorefinderConfig reuses that fetch without a version and unwraps
 * only the store finder part.
 */
package app.storefinder.config

import app.error.AppException
import article.ArticleKind
import data.mapper.ConfigMapper
import info.body.AppConfig
import info.body.StorefinderConfig
import network.ConfigApi
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess

class GetAppConfigUseCase(private val configApi: ConfigApi, private val mapper: ConfigMapper) : ConfigRepository {
    suspend fun fetchConfig(appVersion: ArticleKind?): ApiResult<AppException, AppConfig> {
        // Because of the safe call, a null version is sent as null rather than as the string
        // "null".
        val config = configApi.getConfig(appVersion?.toString())
        return when (config) {
            is ApiSuccess -> {
                ApiSuccess(mapper.mapConfig(config.value))
            }
            is ApiFailure -> {
                config
            }
        }
    }

    /**
     * The store finder's part of the app config; a failed fetch throws its error.
     */
    override suspend fun getStorefinderConfig(): StorefinderConfig =
        when (val config = fetchConfig(null)) {
            is ApiSuccess -> config.value.storefinder
            is ApiFailure -> throw config.error
        }
}
