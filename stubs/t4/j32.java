// Stand-in for the Tink and protobuf copy in the Mobile Ads SDK under its R8 names, handing on to real Tink: AesCmacKey.Builder: a the parameters, b the key bytes,
// c the id requirement, a() builds.
package t4;

import com.google.crypto.tink.mac.AesCmacKey;

import java.security.GeneralSecurityException;

public final class j32 {
    public p32 a;
    public rb b;
    public Integer c;

    public u7.l_2 a() throws GeneralSecurityException {
        return new u7.l_2(AesCmacKey.builder().setParameters(a.parameters).setAesKeyBytes(b.bytes).setIdRequirement(c).build());
    }
}
