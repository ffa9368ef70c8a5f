/*
 * Plain holder of three strings, each null until assigned.
 */
package unnamed;

/**
 * A sub-menu entry: its id (label), name and screen code.
 */
public class Detail {
    public String label;
    public String name;
    public String code;
}
