/*
 * Thrown when a DRM key has expired.
 */
package drm;

public class DrmKeyException extends Exception {
    public DrmKeyException(String message) {
        super(message);
    }
}
