/*
 * Builds a SettingsMessage2 from its empty instance; setSettings writes the detail field, copying
 * the instance first if it was already built so that a finished message stays unchanged.
 */
package unnamed;

public final class SettingsBuilder3 extends GeneratedBuilder<SettingsMessage2, SettingsBuilder3> implements MessageOrBuilder {
  public SettingsBuilder3() {
    super(SettingsMessage2.emptyInstance());
  }

  public final SettingsBuilder3 setSettings(ProtoPolicy settings) {
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    SettingsMessage2.setDetail(this.instance, settings);
    return this;
  }

  public SettingsBuilder3(IndexMapC access) {
    super(SettingsMessage2.emptyInstance());
  }

  public final SettingsBuilder3 setFlags(int t) {
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    SettingsMessage2.setLimit(this.instance, 32);
    return this;
  }

}
