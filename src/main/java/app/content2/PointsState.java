package app.content2;

import app.billing.DynamicText;

/**
 * How a points collector shows its points: plain (Simple), against a limit (Limit), as a pass
 * only (PassOnly), or both (LimitAndPass).
 */
public abstract class PointsState {

    /**
     * Wraps a text that comes from the server as it is.
     */
    public static DynamicText toDynamicText(String text) {
        return new DynamicText(text);
    }
}
