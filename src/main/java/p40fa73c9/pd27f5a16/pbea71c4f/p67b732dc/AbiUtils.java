package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import android.os.Build;

/**
 * Helper for dealing with ABIs (also known as ISAs, short for Instruction Set Architectures).
 */
public class AbiUtils {
    /**
     * Returns the device's most preferred ABI. SUPPORTED_ABIS is ordered by preference, and
     * CPU_ABI covers releases before Lollipop.
     */
    public static String getAbi() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            return Build.SUPPORTED_ABIS[0];
        } else {
            return Build.CPU_ABI;
        }
    }

    /**
     * Maps an ABI to its release APK name, and any other value falls back to the universal APK. A
     * null ABI throws NullPointerException in the switch.
     */
    public static String getAbiFileName(String ABI) {
        String fileName = "app-universal-release.apk";
        switch (ABI) {
            case "arm64-v8a":
                fileName = "app-arm64-v8a-release.apk";
                break;
            case "armeabi-v7a":
                fileName = "app-armeabi-v7a-release.apk";
                break;
            case "x86":
                fileName = "app-x86-release.apk";
                break;
            case "x86_64":
                fileName = "app-x86_64-release.apk";
                break;
            default:
                break;
        }
        return fileName;
    }
}
