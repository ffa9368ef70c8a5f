/*
 * Registers AEAD key managers and configuration with KeyManagerRegistry as soon as the class
 * loads. The static block first constructs each listed manager and config class once, fixes the
 * two key type URL constants and takes the default KeyRegistryConfig, then runs registerAll.
 * registerAll registers a catalogue, initializes AeadConfigRegistry, then registers the key
 * managers with a true flag, calling AeadConfig.register(true) partway through.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AeadKeyRegistrar {
  public static final String aesCtrHmacKeyTypeUrl;

  public static final String aesGcmKeyTypeUrl;

  @Deprecated
  public static final KeyRegistryConfig latestConfig;

  static {
    new AesCtrHmacAeadKeyManager();
    aesCtrHmacKeyTypeUrl = "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
    new AesGcmKeyManager();
    aesGcmKeyTypeUrl = "type.googleapis.com/google.crypto.tink.AesGcmKey";
    new AeadConfig();
    new AesEaxKeyManager();
    new KmsAeadKeyManager();
    new KmsRegistry();
    new ChaCha20Poly1305KeyManager();
    new XChaCha20Poly1305KeyManager();
    latestConfig = KeyRegistryConfig.getDefaultInstance();
    try {
      registerAll();
    } catch (GeneralSecurityException e) {
      // A registration failure surfaces as ExceptionInInitializerError, so the class fails to load
      // and any later use of it throws NoClassDefFoundError.
      throw new ExceptionInInitializerError(e);
    }
  }

  /**
   * Also callable directly; the first call that throws stops the method, and the registrations
   * after it are skipped.
   */
  public static void registerAll() throws GeneralSecurityException {
    KeyManagerRegistry.register(new AeadCatalogue());
    AeadConfigRegistry.init();
    KeyManagerRegistry.register(new AesCtrHmacAeadKeyManager(), true);
    KeyManagerRegistry.register(new AesGcmKeyManager(), true);
    KeyManagerRegistry.register(new AesEaxKeyManager(), true);
    AeadConfig.register(true);
    KeyManagerRegistry.register(new ChaCha20Poly1305KeyManager(), true);
    KeyManagerRegistry.register(new KmsAeadKeyManager(), true);
    KeyManagerRegistry.register(new KmsRegistry(), true);
    KeyManagerRegistry.register(new XChaCha20Poly1305KeyManager(), true);
  }
}
