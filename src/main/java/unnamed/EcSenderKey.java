/*
 * Carries the recipient's EC public key, final and set once, for the sender side of key agreement.
 */
package unnamed;

import java.security.interfaces.ECPublicKey;

/** The recipient's EC public key that the sender's key agreement runs against. */
public final class EcSenderKey {
    public final ECPublicKey recipientPublicKey;

    public EcSenderKey(ECPublicKey recipientPublicKey) {
        this.recipientPublicKey = recipientPublicKey;
    }
}
