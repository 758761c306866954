package c.c.b.a.a;

/** Stand-in for the renamed ad listener: d() when an ad has loaded, a(errorCode) when it failed. */
public abstract class a_2 {
    public void d() {
    }

    public void a(int errorCode) {
    }
}
