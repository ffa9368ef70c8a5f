/*
 * One payslip date: id is the value a request sends, name is the row's label.
 */
package unnamed;

/**
 * One payslip date of a month: id is the date sent on, name is what the row shows.
 */
public class Entry {
    public String id;
    public String name;
}
