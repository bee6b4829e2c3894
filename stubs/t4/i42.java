// Stand-in for the Tink and protobuf copy in the Mobile Ads SDK under its R8 names, handing on to real Tink: ByteString: h() its size, d() its bytes.
package t4;

import com.google.protobuf.ByteString;

public final class i42 {
    public final ByteString bytes;

    public i42(ByteString bytes) {
        this.bytes = bytes;
    }

    public int h() {
        return bytes.size();
    }

    public byte[] d() {
        return bytes.toByteArray();
    }
}
