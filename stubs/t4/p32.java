// Stand-in for the Tink and protobuf copy in the Mobile Ads SDK under its R8 names, handing on to real Tink: AesCmacParameters.
package t4;

import com.google.crypto.tink.mac.AesCmacParameters;

public final class p32 {
    public final AesCmacParameters parameters;

    p32(AesCmacParameters parameters) {
        this.parameters = parameters;
    }
}
