package androidx.preference;

import android.widget.LinearLayout;
import android.widget.Switch;

/**
 * Stand-in for the support SwitchPreferenceCompat: a stored boolean with a switch in its row; a
 * click offers the flipped value to the change listener and stores it when taken.
 */
public class SwitchPreferenceCompat extends Preference {
    public Switch toggle;

    public boolean F() {
        return l().getBoolean(this.key, Boolean.parseBoolean(this.defaultValue));
    }

    public void f(boolean checked) {
        l().edit().putBoolean(this.key, checked).apply();
        update();
    }

    @Override
    public void onClick() {
        boolean newValue = !F();
        if (a((Object) newValue)) {
            f(newValue);
        }
    }

    @Override
    public void bind(LinearLayout list) {
        this.toggle = new Switch(this.context);
        this.toggle.setClickable(false);
        this.toggle.setFocusable(false);
        super.bind(list);
        this.row.addView(this.toggle);
        update();
    }

    @Override
    public void update() {
        super.update();
        if (this.toggle != null) {
            this.toggle.setChecked(F());
            this.toggle.setEnabled(isEnabled());
        }
    }
}
