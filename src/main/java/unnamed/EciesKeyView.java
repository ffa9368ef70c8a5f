/*
 * Key manager view that adds only a getTypeUrl declaration to KeyManager.
 */
package unnamed;

public interface EciesKeyView extends KeyManager {

  public String getTypeUrl();
}
