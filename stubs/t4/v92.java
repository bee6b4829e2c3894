// Stand-in for the Tink and protobuf copy in the Mobile Ads SDK under its R8 names, handing on to real Tink: InvalidProtocolBufferException.
package t4;

import java.io.IOException;

public class v92 extends IOException {
    public v92(Throwable cause) {
        super(cause);
    }
}
