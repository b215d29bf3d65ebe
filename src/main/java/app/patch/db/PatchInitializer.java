package app.patch.db;

import android.content.Context;

/**
 * The context argument is ignored and calling a() has no effect.
 */
public class PatchInitializer extends b.m.y
{
    public void a(Context context)
    {
    }
}
