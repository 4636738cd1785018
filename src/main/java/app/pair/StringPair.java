/*
 * Holds a mutable key and value, with public fields and no checks.
 */
package app.pair;

public class StringPair {
    public String key;
    public String value;

    public StringPair (String k, String v) {
        key = k;
        value = v;
    }
}
