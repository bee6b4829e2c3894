// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: a settable flag; e() gives its value.
package t4;

public final class fm {
    public Object value;

    public fm(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
