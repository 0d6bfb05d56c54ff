/*
 * Identifies the device maker from system properties and gives layout sizes and an alpha-blending
 * test to match. Detection and the alpha test each run once, and the result is kept in static
 * fields.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Some quirks of platforms, etc.
 */
public class PlatformInfo
{

    private static final int PLATFORM_UNKNOWN = -1;
    private static final int PLATFORM_NOKIA = 1;
    private static final int PLATFORM_SAMSUNG = 2;
    private static final int PLATFORM_LG = 3;
    private static final int PLATFORM_SONYERICSSON = 4;
    private static final int PLATFORM_SONYERICSSON_PO = 5;
    private static final int PLATFORM_ZTE = 6;
    private static final int PLATFORM_BLACKBERRY = 9;

    /**
     * -2 means detection has not run yet, which is distinct from PLATFORM_UNKNOWN.
     */
    private static int platformId = -2;
    private static boolean alphaSupported = false;
    private static boolean alphaChecked = false;

    private PlatformInfo() {
    }

    public static int getPlatform() {

        if (platformId == -2) {
            // Try to get the platform
            platformId = detectPlatform();

        }

        return platformId;

    }

    private static int detectPlatform() {

        // Get the java platform from system property
        int platform = PLATFORM_UNKNOWN;
        String platformString = System.getProperty("microedition.platform");

        // A missing property becomes an empty string, so none of the prefixes match.
        String platformName = platformString == null ? "" :
                platformString.toLowerCase();

        // Checks run in order. The exact name "j2me" with a device.model property is tested before
        // the maker prefixes, and any other device that has device.model counts as Samsung.
        if ("j2me".equals(platformName) && System.getProperty("device.model") != null) {
            platform = PLATFORM_SONYERICSSON_PO;
        } else if (platformName.startsWith("nokia")) {
            platform = PLATFORM_NOKIA;
        } else if (platformName.startsWith("sonyericsson")) {
            platform = PLATFORM_SONYERICSSON;
        } else if (platformName.startsWith("samsung")) {
            platform = PLATFORM_SAMSUNG;
        } else if (platformName.startsWith("lg")) {
            platform = PLATFORM_LG;
        } else if (platformName.startsWith("zte")) {
            platform = PLATFORM_ZTE;
        } else if (platformName.startsWith("blackberry") || platformName.startsWith("rim")) {
            platform = PLATFORM_BLACKBERRY;
        } else if (System.getProperty("device.model") != null) {
            platform = PLATFORM_SAMSUNG;
        }

        return platform;
    }

    public static int getItemHeight() {

        int itemHeight = 35;
        int platform = getPlatform();
        // Sony Ericsson and Samsung get 42 instead of 35.
        if (platform == PLATFORM_SONYERICSSON || platform == PLATFORM_SAMSUNG) {
            itemHeight = 42;
        }
        return itemHeight;
    }

    public static int getSoftkeyHeight() {

        int softkeyHeight = 48;
        int platform = getPlatform();
        // Sony Ericsson and Samsung get 35 instead of 48.
        if (platform == PLATFORM_SONYERICSSON || platform == PLATFORM_SAMSUNG) {
            softkeyHeight = 35;
        }
        return softkeyHeight;
    }

    public static boolean supportsAlphaBlending() {
        if (!alphaChecked) {

            int[] rgbdata = new int[10];
            for (int i = 0; i < rgbdata.length; i++) {
                // semi-transparent black
                rgbdata[i] = 0x99000000;
            }
            try {
                Image image = Image.createImage(10, 10);
                // A scan length of 0 reuses the same 10 values for all 10 rows; getRGB then reads
                // 10 pixels of row 7 back into the array.
                image.getGraphics().drawRGB(rgbdata, 0, 0, 0, 0, 10, 10, true);
                image.getRGB(rgbdata, 0, 10, 0, 7, 10, 1);
                if (rgbdata[4] != 0xFFFFFFFF && rgbdata[4] != 0xFF000000) {
                    // the pixel turned grey: neither left white nor painted opaque black
                    alphaSupported = true;
                }
            } catch (Exception e) {
                // Assume alpha support if the test fails
                alphaSupported = true;
            }
            // Set after either outcome so the test image is drawn only once.
            alphaChecked = true;
        }
        return alphaSupported;
    }

}
