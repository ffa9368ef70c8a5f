package unnamed;

/**
 * Controls whether values and attribute keys are lower cased.
 */
public class KeyNormalizer
{
    /**
     * false means lowercase here, so LOWERCASE lowers both values and keys, while PRESERVE keeps
     * both as they are.
     */
    public static final KeyNormalizer LOWERCASE = new KeyNormalizer( false, false );
    public static final KeyNormalizer PRESERVE = new KeyNormalizer( true, true );

    public final boolean preserveValues;
    public final boolean preserveKeys;

    /**
     * Constructs a normalizer.
     * 
     * @param preserveValues toggle whether values keep their case (they are always trimmed).
     * @param preserveKeys toggle whether keys keep their case.
     */
    public KeyNormalizer( boolean preserveValues, boolean preserveKeys )
    {
        this.preserveValues = preserveValues;
        this.preserveKeys = preserveKeys;
    }

    public String normalizeValue( String value )
    {
        // Trimming always happens, and a null value throws a NullPointerException.
        value = value.trim();

        if ( !this.preserveValues )
        {
            // The no-argument toLowerCase uses the default locale.
            value = value.toLowerCase();
        }
        return value;
    }

    public Attributes normalizeKeys( Attributes attributes )
    {
        // Keys are changed in place, and the same Attributes object is returned.
        if ( !this.preserveKeys )
        {
            for ( BaseItem attribute : attributes )
            {
                attribute.setKey( attribute.getKey().toLowerCase() );
            }
        }
        return attributes;
    }
}
