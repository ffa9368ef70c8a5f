/*
 * Maps a form field name to the input-checking callback used for it, and returns null for names it
 * does not know.
 */
package unnamed;

import android.content.Context;

public class InputFieldFactory {
    public static StringCallback createField(String fieldName, Context context) {
        // Switching on a null fieldName throws NullPointerException; unknown names reach the
        // default case.
        switch (fieldName) {
            case "mobileNo":
                return new LengthValidator2(10, true, context);

            case "emailId":
                return new EmailInputField(true, context);

            case "panNo":
                return new InputValidator(10, false, context);

            case "uanNo":
                return new LengthValidator3(12, false, context);

            case "salIFSCCode":
                return new IfscInputField(false, context);

            case "salBankAcNo":
                return new BankAccountInputField(false, context);

            case "micrCode":
                // micrCode and remmicrCode get the same setup, as do the two IFSC names and the
                // two bank-account names.
                return new LengthValidator(true, context);

            case "remmicrCode":
                return new LengthValidator(true, context);

            case "remIFSCCode":
                return new IfscInputField(false, context);

            case "remBankAcNo":
                return new BankAccountInputField(false, context);

            // Callers must handle a null result here.
            default:

                return null;
        }
    }
}
