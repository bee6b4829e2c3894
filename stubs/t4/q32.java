// Stand-in for the Tink and protobuf copy in the Mobile Ads SDK under its R8 names, handing on to real Tink: AesCmacProtoSerialization: a() maps an
// output prefix type to the key variant.
package t4;

import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class q32 {
    public static AesCmacParameters.Variant a(OutputPrefixType type) throws GeneralSecurityException {
        switch (type) {
            case TINK:
                return AesCmacParameters.Variant.TINK;
            case CRUNCHY:
                return AesCmacParameters.Variant.CRUNCHY;
            case LEGACY:
                return AesCmacParameters.Variant.LEGACY;
            case RAW:
                return AesCmacParameters.Variant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type);
        }
    }
}
