/*
 * Maps a city-list item type's number to its name: 1 gives "Title", 2 gives "City", and any other
 * number gives the text "null".
 */
package ir.dorbenor.citySelection.domain.entity;

public final class CityListItemType$EnumUnboxingLocalUtility {
    public static String stringValueOf(int n) {
        String s;
        if (n != 1) {
            if (n != 2) {
                s = "null";
            }
            else {
                s = "City";
            }
        }
        else {
            s = "Title";
        }
        return s;
    }
}
