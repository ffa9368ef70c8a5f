/*
 * Builds a ProfileMessage from its default instance through four chained setters, each of which
 * copies the instance first if it was already built. The setter names differ from the fields they
 * write: setDetails sets type, setCount sets size, setOptions sets status, and setName sets name.
 */
package unnamed;

public final class RequestBuilder3 extends GeneratedBuilder<ProfileMessage, RequestBuilder3> implements MessageOrBuilder {
    public RequestBuilder3() {
        super(ProfileMessage.defaultInstance());
    }

    public RequestBuilder3(SwitchMap access) {
        super(ProfileMessage.defaultInstance());
    }

    public final RequestBuilder3 setDetails(ProfileType details) {
        // After copyOnWrite the flag is cleared, so only the first setter after a build makes a
        // copy.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ProfileMessage.setType(this.instance, details);
        return this;
    }
    public final RequestBuilder3 setCount(int t) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ProfileMessage.setSize(this.instance, t);
        return this;
    }

    public final RequestBuilder3 setName(String name) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ProfileMessage.setName(this.instance, name);
        return this;
    }

    public final RequestBuilder3 setOptions(ProfileStatus flags) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ProfileMessage.setStatus(this.instance, flags);
        return this;
    }

}
