package app.patch.db;

import android.content.Context;

/**
 * The context argument is ignored and calling attach() has no effect.
 */
public class PatchInitializer extends b.m.y
{
    public void attach(Context context)
    {
    }
}
