/*
 * Tells whether two chars are equal, optionally ignoring case by comparing both their upper-case
 * and lower-case forms.
 */
package unnamed;

public abstract class CharEquality {
    public static final boolean charsEqual(char char1, char char2, boolean ignoreCase) {
        if (char1 == char2) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            char upperChar1 = Character.toUpperCase(char1);
            char upperChar2 = Character.toUpperCase(char2);
            // Lower-casing the upper forms also catches letters whose upper forms differ.
            return (upperChar1 == upperChar2) || (Character.toLowerCase(upperChar1) == Character.toLowerCase(upperChar2));
        }
    }
}
