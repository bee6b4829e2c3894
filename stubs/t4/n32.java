// Stand-in for the Tink and protobuf copy in the Mobile Ads SDK under its R8 names, handing on to real Tink: AesCmacParameters.Builder: a() key size, b() tag size,
// c the variant, c() builds.
package t4;

import com.google.crypto.tink.mac.AesCmacParameters;

import java.security.GeneralSecurityException;

public final class n32 {
    final AesCmacParameters.Builder builder = AesCmacParameters.builder();
    public AesCmacParameters.Variant c = AesCmacParameters.Variant.NO_PREFIX;

    public n32 a(int keySize) throws GeneralSecurityException {
        builder.setKeySizeBytes(keySize);
        return this;
    }

    public n32 b(int tagSize) throws GeneralSecurityException {
        builder.setTagSizeBytes(tagSize);
        return this;
    }

    public p32 c() throws GeneralSecurityException {
        return new p32(builder.setVariant(c).build());
    }
}
