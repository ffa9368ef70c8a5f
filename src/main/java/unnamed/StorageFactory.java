/*
 * Static factories that return BaseTask objects: a NamedTask from one string, or an ApiRequest
 * from two strings and a Context.
 */
package unnamed;

import android.content.Context;

public class StorageFactory {
    public static BaseTask createSimpleStorage(String str) {
        return new NamedTask(str);
    }

    public static BaseTask createContextStorage(String databaseName, String str, Context context) {
        return new ApiRequest(databaseName, str, context);
    }
}
