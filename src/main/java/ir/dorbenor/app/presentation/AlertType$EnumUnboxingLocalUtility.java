/*
 * Helpers that turn an alert type's number into its display name, plus a small concatenation
 * helper.
 */
package ir.dorbenor.app.presentation;

public final class AlertType$EnumUnboxingLocalUtility {
    // Concatenates a string, an int and a char.
    public static String m(String s, int i, char c) {
        return s + i + c;
    }

    /**
     * Numbers 1 to 4 map to Warning, Error, Success and Message. For example, 3 gives "Success",
     * and any other number, including 0, gives the text "null".
     */
    public static String stringValueOf(int n) {
        String s;
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        s = "null";
                    }
                    else {
                        s = "Message";
                    }
                }
                else {
                    s = "Success";
                }
            }
            else {
                s = "Error";
            }
        }
        else {
            s = "Warning";
        }
        return s;
    }
}
