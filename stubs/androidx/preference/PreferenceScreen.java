package androidx.preference;

import android.widget.LinearLayout;

/**
 * Stand-in for the support PreferenceScreen: the root group, shown as its children's rows.
 */
public class PreferenceScreen extends PreferenceCategory {
    @Override
    public void bind(LinearLayout list) {
        for (Preference child : this.children) {
            child.bind(list);
        }
    }
}
