package app.sync

/** The name the article screens use for a feature. */
typealias FeatureFlag = GatewayType
