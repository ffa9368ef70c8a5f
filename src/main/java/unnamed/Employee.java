package unnamed;

public class Employee {
}
