// Stand-in for the Tink and protobuf copy in the Mobile Ads SDK under its R8 names, handing on to real Tink: ProtoKeySerialization: a type URL, c the key proto,
// e the output prefix type, f the id requirement.
package t4;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class a32 extends c32 {
    public final String a;
    public final i42 c;
    public final OutputPrefixType e;
    public final Integer f;

    public a32(String typeUrl, i42 value, OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.a = typeUrl;
        this.c = value;
        this.e = outputPrefixType;
        this.f = idRequirement;
    }
}
