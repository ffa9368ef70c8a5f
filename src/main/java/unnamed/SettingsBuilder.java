/*
 * Fluent builder for a ProtoPolicy that sets its kind and an int value. Each setter copies the
 * instance first if it was already built, so messages built earlier keep their values.
 */
package unnamed;

public final class SettingsBuilder extends GeneratedBuilder<ProtoPolicy, SettingsBuilder>
 implements MessageOrBuilder {

  public final SettingsBuilder setOption(KeyProto2 keyProto2) {
    if(this.isBuilt) {
      this.copyOnWrite();
      this.isBuilt = false;
    }

    ProtoPolicy.setKind(this.instance, keyProto2);
    return this;
  }

  public final SettingsBuilder setLimit(int limit) {
    if(this.isBuilt) {
      this.copyOnWrite();
      this.isBuilt = false;
    }

    ProtoPolicy.setValue(this.instance, limit);
    return this;
  }

  public SettingsBuilder() {
    super(ProtoPolicy.getDefaultInstanceForType());
  }

  public SettingsBuilder(IndexMapC access) {
    super(ProtoPolicy.getDefaultInstanceForType());
  }
}
