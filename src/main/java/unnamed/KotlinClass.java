/*
 * Wraps a Java Class object in a final field set at construction.
 */
package unnamed;

/**
 * The reflected form of a Java class.
 */
public final class KotlinClass {
    public final Class<?> jClass;

    public KotlinClass(Class<?> jClass) {
        this.jClass = jClass;
    }
}
