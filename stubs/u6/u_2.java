// Stand-in for Gson's LongSerializationPolicy under its R8 name; u6.i_2 hands it on to Gson's own.
package u6;

public enum u_2 {
    DEFAULT
}
