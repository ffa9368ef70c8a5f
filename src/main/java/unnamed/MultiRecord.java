/*
 * Plain data holder; callers set the fields directly and nothing checks them.
 */
package unnamed;

/**
 * One option of a claim form field: name, currency and the key "fieldId|name".
 */
public class MultiRecord {

    public String name;
    public String currency;
    public String key;
}
