package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.p.p;

/**
 * Stand-in for the support Preference: a keyed value in the app's default SharedPreferences, shown
 * as a row with its title and summary. A click goes to its click listener, then to the fragment
 * it names.
 */
public class Preference {
    public Context context;
    public p owner;
    public PreferenceCategory parent;
    public String key;
    public String fragment;
    public CharSequence title;
    public CharSequence summary;
    public String defaultValue;
    public boolean enabled = true;
    public boolean selectable = true;
    public Bundle extras;
    public c changeListener;
    public d clickListener;
    public LinearLayout row;
    public TextView titleView;
    public TextView summaryView;

    /** Whether the value is stored: it has a key. */
    public boolean j() {
        return this.key != null;
    }

    public SharedPreferences l() {
        return b.p.w.a(this.context);
    }

    public String g() {
        return this.key;
    }

    /** Sets the summary. */
    public void a(CharSequence summary) {
        this.summary = summary;
        update();
    }

    /** Sets the summary, as a(CharSequence) does. */
    public void b(CharSequence summary) {
        a(summary);
    }

    public Bundle c() {
        if (this.extras == null) {
            this.extras = new Bundle();
        }
        return this.extras;
    }

    /** Restores saved instance state; these preferences keep none beside their stored values. */
    public void c(Bundle state) {
    }

    public String e() {
        return this.fragment;
    }

    public CharSequence o() {
        return this.title;
    }

    public boolean t() {
        return this.selectable;
    }

    public void e(boolean selectable) {
        this.selectable = selectable;
    }

    public void d(boolean enabled) {
        this.enabled = enabled;
        update();
    }

    public boolean isEnabled() {
        return this.enabled && (this.parent == null || this.parent.isEnabled());
    }

    /** Asks the change listener whether the new value may be taken. */
    public boolean a(Object newValue) {
        return this.changeListener == null || this.changeListener.a(this, newValue);
    }

    public void a(c listener) {
        this.changeListener = listener;
    }

    public void a(d listener) {
        this.clickListener = listener;
    }

    /** This preference when it has the key, else null. */
    public Preference find(CharSequence key) {
        return key.toString().equals(this.key) ? this : null;
    }

    /** A click on the row. */
    public void performClick() {
        if (!isEnabled() || !this.selectable) {
            return;
        }
        onClick();
        if (this.clickListener != null && this.clickListener.a(this)) {
            return;
        }
        if (this.fragment != null && this.owner.g() instanceof p.c_2) {
            ((p.c_2) this.owner.g()).a(this.owner, this);
        }
    }

    public void onClick() {
    }

    /** Adds this preference's row to the list. */
    public void bind(LinearLayout list) {
        this.row = new LinearLayout(this.context);
        this.row.setOrientation(LinearLayout.HORIZONTAL);
        this.row.setPadding(32, 24, 32, 24);
        LinearLayout texts = new LinearLayout(this.context);
        texts.setOrientation(LinearLayout.VERTICAL);
        this.titleView = new TextView(this.context);
        this.titleView.setTextSize(18);
        this.summaryView = new TextView(this.context);
        texts.addView(this.titleView);
        texts.addView(this.summaryView);
        this.row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        this.row.setOnClickListener(v -> performClick());
        list.addView(this.row);
        update();
    }

    /** Shows the current title, summary and state in the row. */
    public void update() {
        if (this.row == null) {
            return;
        }
        this.titleView.setText(this.title);
        this.summaryView.setText(this.summary);
        this.summaryView.setVisibility(this.summary == null ? View.GONE : View.VISIBLE);
        boolean on = isEnabled();
        this.row.setEnabled(on);
        this.titleView.setEnabled(on);
        this.summaryView.setEnabled(on);
    }

    public interface c {
        boolean a(Preference preference, Object newValue);
    }

    public interface d {
        boolean a(Preference preference);
    }
}
