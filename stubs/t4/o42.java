// Stand-in for the Tink and protobuf copy in the Mobile Ads SDK under its R8 names, handing on to real Tink: the AesCmacKey proto: x() its version, C() the key
// bytes, B() its parameters.
package t4;

import com.google.crypto.tink.proto.AesCmacKey;
import com.google.protobuf.InvalidProtocolBufferException;

public final class o42 {
    public final AesCmacKey proto;

    o42(AesCmacKey proto) {
        this.proto = proto;
    }

    public static o42 A(i42 value, w82 registry) throws v92 {
        try {
            return new o42(AesCmacKey.parseFrom(value.bytes, registry.registry));
        } catch (InvalidProtocolBufferException e) {
            throw new v92(e);
        }
    }

    public int x() {
        return proto.getVersion();
    }

    public i42 C() {
        return new i42(proto.getKeyValue());
    }

    public Params B() {
        return new Params(proto.getParams().getTagSize());
    }

    /** The AesCmacParams proto: x() its tag size. */
    public static final class Params {
        final int tagSize;

        Params(int tagSize) {
            this.tagSize = tagSize;
        }

        public int x() {
            return tagSize;
        }
    }
}
