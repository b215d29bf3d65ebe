package b.m;

import java.util.HashMap;

/**
 * Stand-in for the view model store: field a maps keys to models.
 */
public class D {
    public final HashMap<String, y> a = new HashMap<>();
}
