package unnamed;

public final class SchemaBuilder extends GeneratedBuilder<SchemaMessage, SchemaBuilder> implements MessageAccessor {
    public SchemaBuilder(SwitchMapHolder switchMapHolder) {
        super(SchemaMessage.getDefaultInstance());
    }
}
