/*
 * Stand-in for the string decoder that the app takes from outside its own packages. It decodes
 * nothing: decryptString returns its argument as given, so the strings it is handed stay as they
 * are and TVPlay's check stays in force.
 */
package p576f3918.p1e305752;

public class prrnas07654 {

    public static String decryptString(String text) {
        return text;
    }
}
