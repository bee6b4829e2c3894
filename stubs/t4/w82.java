// Stand-in for the Tink and protobuf copy in the Mobile Ads SDK under its R8 names, handing on to real Tink: ExtensionRegistryLite; c is the empty registry.
package t4;

import com.google.protobuf.ExtensionRegistryLite;

public final class w82 {
    public static final w82 c = new w82(ExtensionRegistryLite.getEmptyRegistry());
    public final ExtensionRegistryLite registry;

    w82(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}
