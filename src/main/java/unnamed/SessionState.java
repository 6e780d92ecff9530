/*
 * Process-wide state object, created on the first getInstance call, that records whether the
 * version check has run and passed and holds a shared ServerRequest.
 */
package unnamed;

public final class SessionState {

    private static SessionState instance;

    public boolean checked = false;

    public boolean versionOk = false;

    public ServerRequest store = new ServerRequest();

    private SessionState() {
    }

    public static SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }
}
