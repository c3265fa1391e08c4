/*
 * Events a DRM session reports to its listeners.
 */
package drm;

public interface SessionEvents {
    interface Listener {
    }
}
