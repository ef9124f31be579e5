package app.content3;

public final class i0_2 {
    /** Set by the consent manager: true while the user has denied consent. */
    public static boolean b;

    private i0_2() {
    }
}
