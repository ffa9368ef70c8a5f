/*
 * Plain holder of a claim type's code, sub type, generic code and description; every field starts
 * null.
 */
package unnamed;

/**
 * A claim type (expense or benefit): code, sub type, generic code and description.
 */
public class Employee {

    public String code;
    public String subTypeOid;
    public String genericCodeOid;
    public String description;
}
