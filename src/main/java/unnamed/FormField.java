/*
 * Claim form field whose strings default to empty and whose mandatory flag defaults to "N". An
 * unset field therefore reads as blank and optional rather than null. options starts null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One field of a claim form: key (the header id), title (display name), value, the mandatory flag
 * ("Y"/"N"), the options of a choice field and, for a chosen option, its code.
 */
public class FormField {

    public String key = "";
    public String title = "";
    public String value = "";
    public String placeholder = "";
    public String mandatory = "N";
    public String code = "";
    public String type = "";
    public ArrayList<MultiRecord> options;
}
