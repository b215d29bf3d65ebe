package app.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Holds an icon, text and layout id; it draws nothing itself.
 */
public class TabView extends View {
    public Drawable icon;
    public CharSequence text;
    public int customLayout;

    public TabView(Context context) {
        super(context);
    }
}
