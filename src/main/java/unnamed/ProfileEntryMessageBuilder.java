/*
 * Builder for ProfileEntryMessage with chainable setProfile and setSize. If the builder has
 * already built, each setter calls copyOnWrite and clears isBuilt before writing into instance.
 * Both constructors start from the default instance.
 */
package unnamed;

public final class ProfileEntryMessageBuilder extends GeneratedBuilder<ProfileEntryMessage, ProfileEntryMessageBuilder>
    implements MessageOrBuilder {
  public final ProfileEntryMessageBuilder setProfile(ProfileMessage value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    ProfileEntryMessage.setProfile(instance, value);
    return this;
  }

  public final ProfileEntryMessageBuilder setSize(int value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    ProfileEntryMessage.setSize(instance, value);
    return this;
  }

  public ProfileEntryMessageBuilder() {
    super(ProfileEntryMessage.getDefaultInstance());
  }

  public ProfileEntryMessageBuilder(MethodKindSwitchMap switchMap) {
    super(ProfileEntryMessage.getDefaultInstance());
  }
}
