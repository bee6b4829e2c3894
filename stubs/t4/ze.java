// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: a provider whose kind selects what it makes.
package t4;

public final class ze {
    public final int kind;

    public ze(int kind) {
        this.kind = kind;
    }
}
