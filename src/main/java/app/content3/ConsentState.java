package app.content3;

/** The consent choice as the consent manager last applied it. */
public final class ConsentState {
    /** Set by the consent manager: true while the user has denied consent. */
    public static boolean denied;

    private ConsentState() {
    }
}
