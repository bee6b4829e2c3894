// Stand-in for the Tink and protobuf copy in the Mobile Ads SDK under its R8 names, handing on to real Tink: a Key.
package u7;

import com.google.crypto.tink.Key;

public final class l_2 {
    public final Key key;

    public l_2(Key key) {
        this.key = key;
    }
}
