// Stand-in HRIS server for tests and the start command; not the real service.
// One server per JVM: kept in the copy of this class loaded by JUnit's class loader (outside Robolectric's
// sandboxes), reached by reflection. Tests call ensureStarted() in @Before and call(...) to change state.
package stubserver;

public final class StubServerHolder {
    private static HrisState state;

    private StubServerHolder() {
    }

    public static void ensureStarted() {
        outer("startHere", new Class<?>[0]);
    }

    /** "expireSessions", "reset" (reseed from the data file) or "setVersion" with the version as arg. */
    public static String call(String method, String arg) {
        return (String) outer("callHere", new Class<?>[] {String.class, String.class}, method, arg);
    }

    public static synchronized void startHere() throws Exception {
        if (state == null) state = StubServer.start();
    }

    public static synchronized String callHere(String method, String arg) throws Exception {
        startHere();
        return state.call(method, arg);
    }

    private static Object outer(String name, Class<?>[] types, Object... args) {
        try {
            ClassLoader loader = org.junit.Test.class.getClassLoader();
            Class<?> c = Class.forName(StubServerHolder.class.getName(), true, loader);
            return c.getMethod(name, types).invoke(null, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException("stub server: " + name, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stub server: " + name, e);
        }
    }
}
