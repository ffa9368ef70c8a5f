/*
 * Builder for SchemaMessage that starts from its default instance and adds no setters.
 */
package unnamed;

public final class SchemaBuilder extends GeneratedBuilder<SchemaMessage, SchemaBuilder> implements MessageOrBuilder {
    public SchemaBuilder(SwitchMapHolder switchMapHolder) {
        super(SchemaMessage.getDefaultInstance());
    }
}
