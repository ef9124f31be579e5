/*
 * Runnable that carries one of three jobs, chosen by kind. Kind 0 saves a consent JSON string
 * through a TvConsentFragment's sdk and then publishes two events. Kind 1 hands code and data to a
 * ConsentEntityRepository's service. Any other kind hands them to a StatePersistenceService.
 */
package app.consent4;

import events.ConsentEvent;
import repository.ConsentRepository;
import persistence.ConsentEntityRepository;
import persistence.StatePersistenceService;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import java.io.Serializable;

public final class BackgroundTask implements Runnable {

    /**
     * Picks the branch in run and so fixes which runtime types receiver and data must have.
     */
    public final int kind;
    public final Object receiver;
    public final int code;
    public final Object data;

    public BackgroundTask(TvConsentFragment receiver, String data, int type) {
        this.kind = 0;
        this.receiver = receiver;
        this.data = data;
        this.code = type;
    }

    /**
     * The receiver must match kind, or the cast in run throws ClassCastException.
     */
    public BackgroundTask(Object repository, int code, Serializable arg, int kind) {
        this.kind = kind;
        this.receiver = repository;
        this.code = code;
        this.data = arg;
    }

    @Override
    public final  void run() {

        switch(this.kind) {
            case 0:
                TvConsentFragment fragment = (TvConsentFragment) this.receiver;
                String consentJson = (String) this.data;

                OTLogger.a("OneTrust", 4, "Saving Consent on BG thread");
                // The save runs before either event is published.
                fragment.sdk.saveConsent(consentJson);

                // The first event carries the caller's code. The second uses the fixed code 17 and
                // carries the saved JSON as its payload.
                final ConsentEvent actionSaveClicked = new ConsentEvent(this.code);
                ConsentRepository.publishEvent(actionSaveClicked, fragment.consentData);

                final ConsentEvent consentEvent = new ConsentEvent(17);
                consentEvent.payload = consentJson;
                ConsentRepository.publishEvent(consentEvent, fragment.consentData);

                break;
            case 1:
                ((ConsentEntityRepository)receiver).service.dispatch(this.code, this.data);
                break;

            default:
                ((StatePersistenceService)receiver).dispatch(this.code, this.data);
                break;
        }

    }
}
