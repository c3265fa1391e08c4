/*
 * The platform's SDK level, and the reading of MediaDrm diagnostic info into DrmErrors' codes.
 */
package util;

import android.media.MediaDrm;
import android.os.Build;

public final class Platform {
    public static final int SDK_VERSION = Build.VERSION.SDK_INT;

    /**
     * Reads the number that ends a diagnostic string such as
     * "android.media.MediaDrm.error_neg_2003", where neg_ marks it negative; 0 when there is none.
     */
    public static int parseDiagnosticCode(String diagnosticInfo) {
        if (diagnosticInfo == null) {
            return 0;
        }
        String[] parts = diagnosticInfo.split("_");
        int last = parts.length - 1;
        try {
            int code = Integer.parseInt(parts[last]);
            return last > 0 && parts[last - 1].equals("neg") ? -code : code;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Maps MediaDrm.ErrorCodes to 6002 provisioning, 6004 licence, 6007 denied and 6008 key
     * expired; anything else is 6006.
     */
    public static int toDrmErrorCode(int errorCode) {
        switch (errorCode) {
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CERTIFICATE:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CONFIG:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_PARSE:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_RETRY:
                return 6002;
            case MediaDrm.ErrorCodes.ERROR_LICENSE_PARSE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_POLICY:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_RELEASE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_RESTORE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_STATE:
                return 6004;
            case MediaDrm.ErrorCodes.ERROR_LICENSE_REQUEST_REJECTED:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_REQUEST_REJECTED:
                return 6007;
            case MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED:
                return 6008;
            default:
                return 6006;
        }
    }
}
