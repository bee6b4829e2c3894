// Stand-in for the Tink and protobuf copy in the Mobile Ads SDK under its R8 names, handing on to real Tink: SecretBytes.
package t4;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.util.SecretBytes;

public final class rb {
    public final SecretBytes bytes;

    rb(SecretBytes bytes) {
        this.bytes = bytes;
    }

    public static rb g(byte[] value) {
        return new rb(SecretBytes.copyFrom(value, InsecureSecretKeyAccess.get()));
    }
}
