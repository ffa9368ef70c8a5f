package unnamed;

/**
 * Generic contract for handing over a Task of the same result type via addOnCompleteListener.
 */
public interface ResultListenable<TResult> {

    void addOnCompleteListener(Task<TResult> task);
}
