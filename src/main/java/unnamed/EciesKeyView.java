package unnamed;

public interface EciesKeyView extends ApiRequest2 {

  public String getTypeUrl();
}
