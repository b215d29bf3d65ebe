package b.b.g;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Stand-in for the support popup menu over the framework's: a its context, b_4 its menu, c its
 * helper whose d() shows it, d the listener of the picked item.
 */
public class da {
    public final Context a;
    public final Menu b_4;
    public final PopupMenu popup;
    public final Helper c;
    public PopupMenu.OnMenuItemClickListener d;

    public da(Context context, View anchor) {
        this.a = context;
        this.popup = new PopupMenu(context, anchor);
        this.b_4 = this.popup.getMenu();
        this.c = new Helper();
        this.popup.setOnMenuItemClickListener(item -> this.d != null && this.d.onMenuItemClick(item));
    }

    public class Helper {
        /** Shows the popup at its anchor. */
        public boolean d() {
            popup.show();
            return true;
        }
    }
}
