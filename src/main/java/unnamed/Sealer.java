/*
 * The factory is chosen once, when the class loads, and Kotlin class lookup, lambda rendering and
 * function registration all go through it.
 */
package unnamed;

/**
 * Entry point to the reflection factory, using the full implementation when it is available.
 */
public class Sealer {
    public static final ReflectionFactory FACTORY;

    static {
        ReflectionFactory factory = null;
        try {
            // Loads the full Kotlin reflection implementation if it can. Any of the caught
            // failures leaves factory null.
            factory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // Ignore
        }
        // Falls back to the basic factory, so FACTORY is never null.
        FACTORY = factory != null ? factory : new ReflectionFactory();
    }


    public static KotlinClass getOrCreateKotlinClass(Class jClass) {
        return FACTORY.getOrCreateKotlinClass(jClass);
    }

    public static String renderType(LambdaType javaClass) {
        return FACTORY.renderLambdaToString(javaClass);
    }

    public static KotlinFunction registerFunction(AbstractCache function) {
        FACTORY.registerFunction(function);
        // Returns the same object it was given, after registering it.
        return function;
    }
}
