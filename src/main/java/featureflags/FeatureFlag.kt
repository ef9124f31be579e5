package featureflags

/** The names the developer settings use for a feature and its mode. */
typealias FeatureFlag = app.sync.GatewayType

typealias FeatureFlagValue = app.sync.GatewayMode
