/*
 * Casts objects to List and turns a failed cast into a ClassCastException whose stack trace is
 * passed to StackTraceCleaner along with this class's name.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;

public class TypeCasts {

  public static List asList(Object cause) {
    try {
      return (List)cause;
    }
    catch (ClassCastException causes) {
      throw rethrowCast(causes);
    }
  }

  public static List asMutableList(Object cause) {
    // Kotlin read-only lists carry KMappedMarker without KMutableList, so they are rejected even
    // where a plain Java cast would succeed; null passes through as null.
    if (cause instanceof KMappedMarker && !(cause instanceof KMutableList)) {
      throwCannotCast(cause, "kotlin.collections.MutableList");
      // throwCannotCast always throws, so this line is never reached and only closes the branch.
      throw null;
    }
    return TypeCasts.asList(cause);
  }

  public static void throwCannotCast(Object format, String t) {
    throwClassCast(((format == null ? "null" : format.getClass().getName()) + " cannot be cast to " + t));
    throw null;
  }

  public static void throwClassCast(String message) {
    throw rethrowCast(new ClassCastException(message));
  }

  public static ClassCastException rethrowCast(ClassCastException causes) {
    // Always throws; the return type lets callers write throw rethrowCast(...).
    throw (ClassCastException)TypeCasts.withCallerTrace((Throwable)causes);
  }

  public static <T extends Throwable> T withCallerTrace(T t) {
    StackTraceCleaner.sanitize(t, TypeCasts.class.getName());
    return t;
  }
}
