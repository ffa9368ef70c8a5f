/*
 * Declares the flags as shared ConfigFlag constants. Every long flag defaults to zero and every
 * boolean flag defaults to false.
 */
package unnamed;

/**
 * The measurement configuration flags.
 */
public final class ConfigFlags {
    public static final ConfigFlag<Long> longFlag = new ConfigFlag<>(0L);
    public static final ConfigFlag<Long> LONG_FLAG = new ConfigFlag<>(0L);
    public static final ConfigFlag<Long> SERVICE_FLAG = new ConfigFlag<>(0L);
    public static final ConfigFlag<Long> flagValue = new ConfigFlag<>(0L);
    public static final ConfigFlag<Long> baseFlag = new ConfigFlag<>(0L);
    public static final ConfigFlag<Long> RESULT_FLAG = new ConfigFlag<>(0L);
    public static final ConfigFlag<Long> SYNC_FLAG = new ConfigFlag<>(0L);
    public static final ConfigFlag<Boolean> ACTIVITY_LIFECYCLE = new ConfigFlag<>(false);
    public static final ConfigFlag<Boolean> CONSENT_SETTINGS = new ConfigFlag<>(false);
    public static final ConfigFlag<Boolean> DEDUPLICATE_TIMESTAMPS = new ConfigFlag<>(false);
    public static final ConfigFlag<Boolean> ENABLED_CHECK = new ConfigFlag<>(false);
    public static final ConfigFlag<Boolean> FIRST_RUN_FLAG = new ConfigFlag<>(false);
    /**
     * SET_BACKGROUND_FLAG is the same object as ACTIVITY_LIFECYCLE, not a copy, so both names
     * always read the same value.
     */
    public static final ConfigFlag<Boolean> SET_BACKGROUND_FLAG = ACTIVITY_LIFECYCLE;
    public static final ConfigFlag<Boolean> TRACK_BACKGROUND_TIME = new ConfigFlag<>(false);
    /**
     * delayedTimerFlag also points at ACTIVITY_LIFECYCLE, so one constructor argument sets all
     * three names.
     */
    public static final ConfigFlag<Boolean> delayedTimerFlag = ACTIVITY_LIFECYCLE;

    /**
     * Returns zero no matter what any flag holds.
     */
    public static long getValue() {
        return 0L;
    }
}
