/*
 * Holds three strings in one shared, lazily created instance. Each setter replaces one field and
 * each getter returns it, so all three read as empty strings until they are set.
 */
package unnamed;

public class ConfigHolder {

    public static ConfigHolder instance;

    public String yourPreference = "";

    public String desiredSSID = "";

    public String serverURI = "";

    public static ConfigHolder getInstance() {
        if (instance == null) {
            instance = new ConfigHolder();
        }
        return instance;
    }

    /**
     * Null is stored as given, so getPrimary can then return null; the other setters behave the
     * same.
     */
    public void setPrimary(String preference) {
        yourPreference = preference;
    }

    public void setSecondary(String SSID) {
        desiredSSID = SSID;
    }

    public void setTertiary(String URI) {
        serverURI = URI;
    }

    public String getPrimary() {
        return yourPreference;
    }

    public String getSecondary() {
        return desiredSSID;
    }

    public String getTertiary() {
        return serverURI;
    }
}
