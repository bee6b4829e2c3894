// Stand-in for the Tink and protobuf copy in the Mobile Ads SDK under its R8 names, handing on to real Tink: a KeyParser.
package t4;

public final class p22 {
}
