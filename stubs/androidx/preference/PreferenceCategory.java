package androidx.preference;

import android.graphics.Typeface;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support PreferenceCategory: a titled group; disabling it disables its children.
 */
public class PreferenceCategory extends Preference {
    public final List<Preference> children = new ArrayList<>();

    public void add(Preference child) {
        child.parent = this;
        this.children.add(child);
    }

    /** This preference or the child of the key, at any depth, or null. */
    @Override
    public Preference find(CharSequence key) {
        Preference found = super.find(key);
        for (int i = 0; found == null && i < this.children.size(); i++) {
            found = this.children.get(i).find(key);
        }
        return found;
    }

    @Override
    public void bind(LinearLayout list) {
        super.bind(list);
        this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        for (Preference child : this.children) {
            child.bind(list);
        }
    }

    @Override
    public void update() {
        super.update();
        for (Preference child : this.children) {
            child.update();
        }
    }
}
