/*
 * Builds a ProfileEntryMessage from its default instance by setting its payload and settings
 * messages; each setter returns this so calls can be chained.
 */
package unnamed;

public final class ProfileBuilder extends GeneratedBuilder<ProfileEntryMessage, ProfileBuilder> implements MessageOrBuilder {
  public ProfileBuilder() {
    super(ProfileEntryMessage.defaultInstance());
  }

  public ProfileBuilder(InvokeModeSwitchMap access) {
    super(ProfileEntryMessage.defaultInstance());
  }

  public final ProfileBuilder setPayload(ItemListMessage settings) {
    // Copying first leaves an already built message unchanged; resetting isBuilt means only the
    // first change after a build makes a copy.
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    ProfileEntryMessage.setPayload(this.instance, settings);
    return this;
  }

  public final ProfileBuilder setSettings(SettingsMessage2 settings) {
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    ProfileEntryMessage.setSettings(this.instance, settings);
    return this;
  }
}
