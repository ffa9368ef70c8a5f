/*
 * Pairs a JCE algorithm name with a Key, both held in final fields fixed at construction.
 */
package unnamed;

import java.security.Key;

/** The JCE algorithm name and key a MacThreadLocal initializes each thread's Mac with. */
public final class MacKeyHolder {
    public final String algorithm;
    public final Key key;

    public MacKeyHolder(String algorithm, Key key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
