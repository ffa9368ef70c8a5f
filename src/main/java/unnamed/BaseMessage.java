/*
 * The base of lite messages; builder creation and parsing both go through each message's
 * dynamicMethod switch. Default instances are kept per class in a concurrent map that
 * registerDefaultInstance fills. parseFrom returns a fresh mutable instance taken from the
 * default. Helpers supply empty ProtoLists, copied ProtoLists and a reflective copy of fields.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite messages. dynamicMethod takes the ProtoInit ordinal plus one, as the messages'
 * switches are written. The schemas the messages pass to newMessageInfo are blank, so only empty
 * input can be parsed.
 */
public abstract class BaseMessage<M extends BaseMessage<M, B>, B> {
    /**
     * A ConcurrentHashMap, so registrations from different threads can be made concurrently; it
     * rejects null keys and values.
     */
    public static final Map<Class<?>, BaseMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(ProtoInit.NEW_BUILDER.ordinal() + 1, null, null);
    }

    public static <T extends BaseMessage<?, ?>> void registerDefaultInstance(Class<T> clazz, T defaultInstance) {
        defaultInstances.put(clazz, defaultInstance);
    }

    public static Object newMessageInfo(BaseMessage<?, ?> defaultInstance, String info, Object[] objects) {
        // Only bundles the three arguments into an Object array; nothing is read or checked here.
        return new Object[] {defaultInstance, info, objects};
    }

    @SuppressWarnings("unchecked")
    public static <T extends BaseMessage<T, ?>> T parseFrom(T defaultInstance, ByteInput data, ExtensionRegistry extensionRegistry) {
        // Any non-empty input throws IllegalStateException, and the extension registry is never
        // used.
        if (data.size() != 0) {
            throw new IllegalStateException("message schema unavailable");
        }
        return (T) defaultInstance.dynamicMethod(ProtoInit.NEW_MUTABLE_INSTANCE.ordinal() + 1, null, null);
    }

    public static <T extends BaseMessage<T, ?>> T parseFrom(T defaultInstance, byte[] data, ExtensionRegistry extensionRegistry) {
        return parseFrom(defaultInstance, new ByteInput(data), extensionRegistry);
    }

    public static <E> ProtoList<E> emptyList() {
        return ProtoList.EMPTY.cast();
    }

    public static <E> ProtoList<E> mutableCopy(ProtoList<E> list) {
        // Always a new list, so later changes to the copy leave the source list as it was.
        ProtoList<E> copy = new ProtoList<>(true);
        copy.addAll(list);
        return copy;
    }

    /** Copies every instance field of from into to. */
    static void copyFields(Object from, Object to) {
        try {
            // Copies only the fields declared on from's own class; inherited and static fields are
            // skipped. If to does not have that class, field.set throws IllegalArgumentException.
            for (Field field : from.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
