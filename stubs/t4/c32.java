// Stand-in for the Tink and protobuf copy in the Mobile Ads SDK under its R8 names, handing on to real Tink: a key Serialization.
package t4;

public abstract class c32 {
}
