/*
 * Hands out DRM sessions; SessionError is the failure of a session it manages.
 */
package drm;

public interface SessionManager {
    final class SessionError extends Exception {
        public SessionError(Throwable cause) {
            super(cause);
        }
    }
}
