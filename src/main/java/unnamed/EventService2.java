package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface EventService2 extends IInterface {

    public void sendEvent(String origin, String name, Bundle params, long timestamp);

    public abstract int getId();
}
