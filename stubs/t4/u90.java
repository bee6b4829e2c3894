// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: a provider whose kind selects what it makes.
package t4;

public final class u90 {
    public final int kind;

    public u90(int kind) {
        this.kind = kind;
    }
}
