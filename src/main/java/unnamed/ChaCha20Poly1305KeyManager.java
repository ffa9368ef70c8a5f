package unnamed;

import java.security.GeneralSecurityException;

/**
 * Key manager for ChaCha20Poly1305 keys.
 */
public final class ChaCha20Poly1305KeyManager extends rj0 {
    public ChaCha20Poly1305KeyManager() {
        super(op0.class,
                new hl0(ej0.class));
    }

    @Override
    public final String b() {
        return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    }

    @Override
    public final hr0 c() {
        return hr0.SYMMETRIC;
    }

    @Override
    public final ih0 a(o41 byteString) {
        return op0.a(byteString, e51.a());
    }

    @Override
    public final void a(ih0 key)
            throws GeneralSecurityException {
        op0 chachaKey = (op0) key;
        pu0.a(chachaKey.g(), 0);
        if (chachaKey.i().c() != 32) {
            throw new GeneralSecurityException("invalid ChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final pj0<rp0, op0> f() {
        return new il0(this, rp0.class);
    }
}
