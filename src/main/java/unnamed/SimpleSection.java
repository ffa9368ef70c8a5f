package unnamed;

public class SimpleSection extends AuthResponse {

    public String footer;
    public String subtitle;
    public String title;
    public String type;
}
