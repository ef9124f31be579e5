/*
 * Value collector whose behaviour is chosen by kind. Kinds 0 and 1 pass each value to
 * HashUtils.consume. Any other kind treats the value as a UnitResult and starts the
 * service-selection route from the target activity. Every path returns UnitResult.INSTANCE.
 */
package app.base;

import app.dsl.ServiceSelectionRoute;
import app.flow.ValueCollector;
import app.lang.UnitResult;
import app.ui.AppHelpers;
import consent.sdk.HashUtils;
import kotlin.coroutines.Continuation;

public final class StateEmitterCollector implements ValueCollector {
    public final BaseActivity target;
    public final int kind;

    public StateEmitterCollector(BaseActivity baseActivity, int n) {
        this.kind = n;
        this.target = baseActivity;
    }

    @Override
    public final Object emit(final Object obj, Continuation continuation) {
        final UnitResult unit = UnitResult.INSTANCE;
        switch (kind) {
            case 0:
                HashUtils.consume(obj);
                return unit;
            case 1:
                HashUtils.consume(obj);
                return unit;
            default:
                // The cast throws ClassCastException if a value other than UnitResult reaches a
                // collector of this kind.
                UnitResult unit2 = (UnitResult) obj;
                ServiceSelectionRoute route = ServiceSelectionRoute.INSTANCE;
                AppHelpers.launchActivity(this.target, route);
                return unit;
        }
    }
}
