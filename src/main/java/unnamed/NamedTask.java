/*
 * A BaseTask subclass that only passes on its name; execute has no body.
 */
package unnamed;

public class NamedTask extends BaseTask {

    public NamedTask(String name) {
        super(name);
    }

    @Override
    public void execute() {

    }
}
