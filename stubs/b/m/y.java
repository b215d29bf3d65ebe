package b.m;

/**
 * Stand-in for the view model base: b() is called when its store lets it go.
 */
public abstract class y {
    public void b() {
    }
}
