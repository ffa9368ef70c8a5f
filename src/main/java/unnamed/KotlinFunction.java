package unnamed;

/**
 * A reflected function.
 */
public interface KotlinFunction extends Sequence {
}
