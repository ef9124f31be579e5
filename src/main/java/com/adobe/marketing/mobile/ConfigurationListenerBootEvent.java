package com.adobe.marketing.mobile;

import java.io.InputStream;

/**
 * Handles the boot event in a fixed order: cached rules first, then the first available
 * configuration from the cached app ID, the bundled file, and finally a_4.m.
 */
public class ConfigurationListenerBootEvent extends ModuleEventListener<ConfigurationExtension> {

	public ConfigurationListenerBootEvent(final ConfigurationExtension extension, final EventType type, final EventSource source) {
		super(extension, type, source);
	}

	/**
	 * An {@link EventHub} listens to a particular type and source of {@link Event}
	 * based on an {@link EventType} and an {@link EventSource}. When receiving a
	 * registered {@link Event}, this method gets invoked corresponding to that Event registration.
	 *
	 * @param event {@link Event} received by this
	 */
	@Override
	public void b(final Event event) {
		// Load last saved rules
		LocalStorageService.DataStore dataStore = a_4.m();
		String lastReloadRulesURL = null;

		// Load last known rules URL from persistence. These modules need to be set-up before we try
		// downloading the cached rules file from persistence.
		if (dataStore != null) {
			// The null default means a missing key leaves lastReloadRulesURL empty, so no cached
			// rules are read below.
			lastReloadRulesURL = dataStore.h("config.last.rules.url", null);
			Log.c("ConfigurationExtension", "Last known rules URL loaded from persistence - %s",
					lastReloadRulesURL);
		} else {
			Log.a("ConfigurationExtension", "%s (Storage Service), unable to load the last known rules URL from persistence",
					"Unexpected Null Value");
		}

		// Restore/Load cached remote rules from persistence.
		if (!StringUtils.a(lastReloadRulesURL)) {
			final PlatformServices platformServices = a_4.g;

			if (platformServices != null) {
				try {
					final RemoteDownloader remoteDownloader = new RulesRemoteDownloader(
							platformServices.a(), platformServices.e(), platformServices.b(), lastReloadRulesURL,
							"configRules"
					);

					final String remoteRules = remoteDownloader.a_4.e(
							remoteDownloader.c, remoteDownloader.d,
							false
					);

					a_4.p(remoteRules);
				} catch (final MissingPlatformServicesException e) {
					Log.a("ConfigurationExtension", "Unable to read cached remote rules. Exception: (%s)", e);
				}
			}
		}

		// Load configuration
		boolean didOperationSucceed = false;

		Log.c("ConfigurationExtension", "Processing boot configuration event");
		a_4.r();
		final String cachedAppId = a_4.o();

		// A cached app ID takes precedence over the bundled file. A null or empty ID falls
		// straight through to the bundled file.
		if (!StringUtils.a(cachedAppId)) {
			a_4.h.a(cachedAppId);
			ConfigurationDownloader configurationDownloader = a_4.l(cachedAppId);

			if (configurationDownloader != null) {
				final String savedConfigurationJson = configurationDownloader.i();

				if (!StringUtils.a(savedConfigurationJson)) {
					Log.a("ConfigurationExtension", "Cached configuration loaded. \n %s", savedConfigurationJson);
					a_4.j(savedConfigurationJson, event, false);
					didOperationSucceed = true;
				} else {
					Log.c("ConfigurationExtension", "Nothing is loaded from cached file");
				}
			}

			// stop doing further work if the cached configuration has been loaded
			if (didOperationSucceed) {
				// Once cached configuration is applied, the bundled file is never read.
				return;
			}
		}

		String bundledConfigurationContent = null;

		if (a_4.g == null) {
			Log.a("ConfigurationExtension", "%s (Platform services)",
					"Unexpected Null Value");
		} else {
			SystemInfoService systemInfoService = a_4.g.e();

			if (systemInfoService == null) {
				Log.a("ConfigurationExtension", "%s (System info services), unable to read bundled configuration",
						"Unexpected Null Value");
			} else {
				InputStream inputStream = systemInfoService.i("ADBMobileConfig.json");

				if (inputStream != null) {
					bundledConfigurationContent = StringUtils.b(inputStream);
				}
			}
		}

		// Null or empty content counts as missing, as for the cached file.
		if (StringUtils.a(bundledConfigurationContent)) {
			Log.c("ConfigurationExtension", "%s (Bundled config file content",
					"Unexpected Null Value");
		} else {
			Log.a("ConfigurationExtension", "Bundled configuration loaded. \n %s", bundledConfigurationContent);
			a_4.j(bundledConfigurationContent, event, true);
			didOperationSucceed = true;
		}

		// a_4.i is reached only when neither cached nor bundled content was applied, and only if
		// a_4.m.a is not empty.
		if (!didOperationSucceed) {
			if (!a_4.m.a.isEmpty()) {
				a_4.i(event, a_4.m, true);
			}
		}
	}
}
