package c.c.b.a.a;

/** Stand-in for the renamed banner ad size: k is its height in pixels. */
public final class d_2 {
    public final int k;

    public d_2(int k) {
        this.k = k;
    }
}
