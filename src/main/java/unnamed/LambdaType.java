package unnamed;

/**
 * Base of compiled lambdas; its generic function interface names the lambda's type.
 */
public abstract class LambdaType {
}
