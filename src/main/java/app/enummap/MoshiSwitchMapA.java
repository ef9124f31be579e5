/*
 * Builds a table, once at class load, sized to the number of Moshi JsonReader.Token constants,
 * with 1 at index 8 and 0 at every other index.
 */
package app.enummap;

import com.squareup.moshi.JsonReader;

public abstract class MoshiSwitchMapA {
    // ordinal-to-case table for switches over the token type
    public static final int[] $SwitchMap$com$squareup$moshi$JsonReader$Token;

    static {
        int[] map = new int[JsonReader.Token.values().length];
        try {
            map[8] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$squareup$moshi$JsonReader$Token = map;
    }
}
