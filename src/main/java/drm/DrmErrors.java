/*
 * Maps a DRM failure, given as a Throwable plus an int saying where it came from, to an int error
 * code. getErrorCode tests the error against platform and local exception types in a fixed order
 * and returns the code of the first match. Only when no type matches does errorSource pick the
 * code. Each instanceof test on a platform class sits in a small nested holder class and is
 * reached only once Platform.SDK_VERSION passes the guard beside the call, so that class is not
 * touched on older platforms.
 */
package drm;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;

import util.Platform;

public abstract class DrmErrors {
    /**
     * The first match wins, so the order of the tests decides the code. Example: a plain
     * RuntimeException with errorSource 2 passes every type test and returns 6004. With
     * errorSource 0 or 4 it throws IllegalArgumentException, so callers must pass 1, 2 or 3 unless
     * the error is of a listed type.
     */
    public static int getErrorCode(Throwable error, int errorSource) {
        if (Platform.SDK_VERSION >= 21 && DrmStateErrors.isMediaDrmStateException(error)) {
            return DrmStateErrors.getMediaDrmStateErrorCode(error);
        }
        if (Platform.SDK_VERSION >= 23 && DrmResetErrors.isMediaDrmResetException(error)) {
            return 6006;
        }
        if ((Platform.SDK_VERSION >= 18 && DrmDeniedErrors.isNotProvisionedException(error)) || isNotProvisionedLinkError(error)) {
            return 6002;
        }
        if (Platform.SDK_VERSION >= 18 && DrmDeniedErrors.isDeniedByServerException(error)) {
            return 6007;
        }
        if (error instanceof DrmSchemeException) {
            return 6001;
        }
        if (Platform.SDK_VERSION >= 18 && DrmDeniedErrors.isDrmSessionError(error)) {
            return 6003;
        }
        if (error instanceof DrmKeyException) {
            return 6008;
        }
        if (errorSource == 1) {
            return 6006;
        }
        if (errorSource == 2) {
            return 6004;
        }
        if (errorSource == 3) {
            return 6002;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Only on SDK 34 does a NoSuchMethodError whose message names a NotProvisionedException
     * constructor count as not-provisioned; a null message or any other version gives false.
     */
    public static boolean isNotProvisionedLinkError(Throwable error) {
        return Platform.SDK_VERSION == 34 && (error instanceof NoSuchMethodError) && error.getMessage() != null && error.getMessage().contains("Landroid/media/NotProvisionedException;.<init>(");
    }

    public static boolean isResourceBusyLinkError(Throwable error) {
        return Platform.SDK_VERSION == 34 && (error instanceof NoSuchMethodError) && error.getMessage() != null && error.getMessage().contains("Landroid/media/ResourceBusyException;.<init>(");
    }

    public abstract static class DrmDeniedErrors {
        public static boolean isDeniedByServerException(Throwable error) {
            return error instanceof DeniedByServerException;
        }

        public static boolean isDrmSessionError(Throwable error) {
            return error instanceof SessionManager.SessionError;
        }

        public static boolean isNotProvisionedException(Throwable error) {
            return error instanceof NotProvisionedException;
        }
    }

    public abstract static class DrmResetErrors {
        public static boolean isMediaDrmResetException(Throwable error) {
            return error instanceof MediaDrmResetException;
        }
    }

    public abstract static class DrmStateErrors {
        public static boolean isMediaDrmStateException(Throwable error) {
            return error instanceof MediaDrm.MediaDrmStateException;
        }

        public static int getMediaDrmStateErrorCode(Throwable error) {
            // The caller must have checked isMediaDrmStateException first, since any other type
            // fails this cast.
            MediaDrm.MediaDrmStateException mediaDrmStateException = (MediaDrm.MediaDrmStateException) error;
            return Platform.toDrmErrorCode(Platform.parseDiagnosticCode(mediaDrmStateException.getDiagnosticInfo()));
        }
    }
}
