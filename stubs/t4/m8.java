// Stand-in for the Volley copy in the Mobile Ads SDK under its R8 names: Response: a the result, b its cache entry.
package t4;

public final class m8 {
    public final Object a;
    public final Object b;

    public m8(Object result, Object cacheEntry) {
        this.a = result;
        this.b = cacheEntry;
    }
}
