package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

/**
 * Provides a means to deal with differences in the capture functionality.
 */
public class CaptureSupport {


    /**
     * Returns a supported URL for capturing data.
     *
     * @return capture URL
     * @throws MediaException if no support is found
     */
    public static String getCaptureUrl() throws MediaException {
        String supported[] = Manager.getSupportedContentTypes("capture");

        if (supported == null || supported.length == 0) {
            throw new MediaException("capture not supported");
        }

        // use generic URL
        String url = "capture://video";
        String videoType = "video";
        boolean supportsVideo = false;
        for (int i = 0; i < supported.length; i++) {
            String type = supported[i];
            if (type.equals("image")) {
                // prefer images
                url = "capture://image";
                supportsVideo = true;
                break;
            }
            if (type.startsWith(videoType)) {
                supportsVideo = true;
            }
        }
        if (!supportsVideo && supported.length > 0) {
            // use first supported type
            url = new StringBuffer().append("capture://").append(supported[0]).toString();
        }

        return url;
    }
}
