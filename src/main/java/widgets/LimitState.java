package widgets;

/**
 * Where a points balance stands against its limit: none yet, on the way, or enough to redeem.
 */
public enum LimitState {
    START,
    PROGRESS,
    REDEEMABLE
}
