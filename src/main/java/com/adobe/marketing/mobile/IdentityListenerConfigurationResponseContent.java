/*
 * Handles configuration response events for the identity extension by queuing the work on the
 * object returned by d(), so b returns before anything is processed. The task reads
 * "global.privacy" from the event data and, on opt-out, may hand a
 * ConfigurationSharedStateIdentity built from the configuration shared state to y. When the
 * privacy status differs from the stored p, it stores the new one. On opt-out it then clears
 * stored values and drains the queue q; otherwise it may queue a new event. Last, a non-empty
 * "experienceCloud.org" replaces w.
 */
package com.adobe.marketing.mobile;

import java.util.Iterator;

public class IdentityListenerConfigurationResponseContent extends ModuleEventListener<IdentityExtension> {
	/**
	 * Default constructor.
	 *
	 * @param extension {@link IdentityExtension} which owns this {@link ModuleEventListener}
	 * @param type      {@link EventType} that this listener is capable of processing
	 * @param source    {@link EventSource} that this listener is capable of processing
	 */
	public IdentityListenerConfigurationResponseContent(final IdentityExtension extension, final EventType type,
				final EventSource source) {
		super(extension, type, source);
	}

	@Override
	public void b(final Event event) {
		// A null event is dropped here, before any task is queued.
		if (event == null) {
			return;
		}

		a_4.d().execute(new Runnable() {
			@Override
			public void run() {
				final IdentityExtension extension = IdentityListenerConfigurationResponseContent.this.a_4;

				if (event != null) {
					EventData configData = event.g;

					if (configData != null) {
						MobilePrivacyStatus defaultStatus = IdentityConstants.Defaults.a;
						// When "global.privacy" is absent, the default status's g string is
						// parsed, so a missing key gives the default status.
						MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.b(configData.g("global.privacy", defaultStatus.g));
						MobilePrivacyStatus optOut = MobilePrivacyStatus.OPT_OUT;

						// on opt-out without an audience server, use the configuration shared state
						if (privacyStatus.equals(optOut)) {
							EventData configSharedState = extension.e("com.adobe.module.configuration", event);
							EventData pendingState = EventHub.p_4;

							// The y call needs a found shared state without an "audience.server"
							// key.
							if (configSharedState != null && !configSharedState.a("audience.server")) {
								ConfigurationSharedStateIdentity identityConfig = new ConfigurationSharedStateIdentity();
								identityConfig.a(configSharedState);

								// The shared state's own privacy status must also be opt-out, not
								// just the event's.
								if (identityConfig.b.equals(optOut)) {
									extension.y(identityConfig);
								}
							}
						}

						int eventNumber = event.i;
						MobilePrivacyStatus newStatus = MobilePrivacyStatus.b(configData.g("global.privacy", defaultStatus.g));

						// Only a change is handled: if p is already OPT_OUT and the event says
						// OPT_OUT again, nothing is cleared or answered.
						if (extension.p != newStatus) {
							extension.p = newStatus;
							Log.c("IdentityExtension",
									"processPrivacyChange : Processed privacy change request: [%d]. New privacy status is: (%s).",
									eventNumber, extension.p.g);

							if (extension.p == optOut) {
								// reset stored values and answer the queued events
								extension.h = null;
								extension.i = null;
								extension.k = null;
								extension.l = null;
								extension.o = null;
								LocalStorageService.DataStore dataStore = extension.p();

								if (dataStore != null) {
									dataStore.g("ADOBEMOBILE_AID_SYNCED");
								}

								extension.A(null);
								extension.x();
								extension.c(eventNumber, extension.u());
								Iterator<Event> iterator = extension.q.iterator();

								// Queued events whose data has a "baseurl" key stay queued; each
								// other one gets an "IDENTITY_RESPONSE" and is removed through the
								// iterator, so q can be changed while it is walked.
								while (iterator.hasNext()) {
									Event queuedEvent = iterator.next();
									EventData queuedData = queuedEvent.g;

									if (queuedData != null && queuedData.a("baseurl")) {
										continue;
									}

									extension.q("IDENTITY_RESPONSE", queuedData, queuedEvent.f);
									iterator.remove();
								}
							} else if (StringUtils.a(extension.h)) {
								Event queuedEvent = extension.l(eventNumber);
								extension.q.add(queuedEvent);
								extension.v();
							}

							extension.r();
						}

						// Runs whether or not the privacy status changed.
						if (!StringUtils.a(configData.g("experienceCloud.org", null))) {
							(extension.w = new ConfigurationSharedStateIdentity()).a(configData);
							extension.v();
						}
					}
				}
			}
		});
	}
}
