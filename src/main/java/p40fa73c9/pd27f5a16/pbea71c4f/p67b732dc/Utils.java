/*
 * Static helpers: one formats a duration as zero-padded hours, minutes and seconds, and the other
 * shifts letters and digits by a repeating key.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import java.util.concurrent.TimeUnit;

public class Utils {
    // Method to convert milliseconds to a string of "HH:MM:SS"
    public static String formatTimeFromMillis(long millis) {
        // Each part subtracts the larger units already counted. For example, 3725000 ms gives 1
        // hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, which prints as "01:02:05". Hours
        // are not capped at 24 and print with more than two digits when needed.
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis), // The hours portion
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millis)), // The Minutes portion
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millis)) // The Seconds portion
        );
    }

    // Shifts letters and digits by a repeating key; other characters are dropped
    public static String MashString(String toMash){

        // The key position advances with the input index, so the shift a character gets depends on
        // where it sits in the input.
        int shiftkeys[] = {1,1,1,1}; // placeholder shift key
        int currentShiftKey = 0;

        // Lowercasing first means uppercase letters are shifted as well, and the output holds no
        // uppercase.
        toMash = toMash.toLowerCase();
        StringBuilder mashed = new StringBuilder();

        for (int i = 0; i < toMash.length(); i++){
            if (toMash.charAt(i) >= 'a' && toMash.charAt(i) <= 'z') {
                char shifted = (char) (toMash.charAt(i) + shiftkeys[currentShiftKey]);
                // Wraps within the alphabet, so 'z' + 1 goes past 'z' and minus 26 gives 'a'.
                if (shifted > 'z'){
                    shifted = (char)(shifted - 26);
                }
                mashed.append(shifted);

            }
            else if (toMash.charAt(i) >= '0' && toMash.charAt(i) <= '9') {
                char shifted = (char) (toMash.charAt(i) + shiftkeys[currentShiftKey]);
                // Wraps within the digits, so '9' + 1 becomes '0'.
                if (shifted > '9'){
                    shifted = (char)(shifted - 10);
                }
                mashed.append(shifted);

            }

            // The key advances for every character, including ones that are dropped.
            currentShiftKey ++;
            if (currentShiftKey >= shiftkeys.length)
                currentShiftKey = 0;


        }
        AppConfig.DEFAULT_VOD_PLAYER ++;
        return mashed.toString();
    }
}
