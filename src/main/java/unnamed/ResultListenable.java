package unnamed;

public interface ResultListenable<TResult> {

    void addOnCompleteListener(ResultTask<TResult> task);
}
