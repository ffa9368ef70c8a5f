package unnamed;

/**
 * Reflection without the full reflection library: classes and functions stand for themselves.
 */
public class ReflectionFactory {

    public KotlinClass getOrCreateKotlinClass(Class jClass) {
        return new KotlinClass(jClass);
    }

    public String renderLambdaToString(LambdaType lambda) {
        // Uses the first generic interface's text, so kotlin.jvm.functions.Function1<...> becomes
        // Function1<...>; other names are returned whole, and a class with no interfaces throws.
        String result = lambda.getClass().getGenericInterfaces()[0].toString();
        return result.startsWith("kotlin.jvm.functions.") ? result.substring("kotlin.jvm.functions.".length()) : result;
    }

    public KotlinFunction registerFunction(AbstractCache function) {
        // Returns its argument unchanged.
        return function;
    }
}
