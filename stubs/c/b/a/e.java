package c.b.a;

import android.app.AlertDialog;
import android.content.Context;

import c.b.a.a.b_2;

import java.util.SortedSet;

/**
 * Stand-in for the attribution presenter: a(title) shows a dialog that lists the attributions in
 * their order, each with its copyright notices and licence names. The layouts and listeners it is
 * given are not used.
 */
public class e {
    public final Context context;
    public final SortedSet<b_2> attributions;

    public e(Context context, SortedSet<b_2> attributions, int itemLayout, int licenseLayout,
             Object attributionListener, Object licenseListener, Object licenseTextProvider) {
        this.context = context;
        this.attributions = attributions;
    }

    public AlertDialog a(String title) {
        CharSequence[] items = new CharSequence[this.attributions.size()];
        int index = 0;
        for (b_2 attribution : this.attributions) {
            items[index++] = attribution.name + "\n" + String.join("\n", attribution.copyrights)
                    + "\n" + String.join(", ", attribution.licenses);
        }
        return new AlertDialog.Builder(this.context)
                .setTitle(title)
                .setItems(items, null)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
