/*
 * Reads the XML by hand, keeping only five android: attributes, where the library inflates it
 * through its own preference inflater; the rows sit in a scroll view where the library uses a
 * RecyclerView.
 */
package b.p;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;

import b.k.a.h;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for the support preference fragment: reads the preferences of an XML resource (android:
 * attributes key, title, summary, fragment, defaultValue) and shows them as a list of rows. Z says
 * that it has preferences, aa that its view is set up, ca runs once after they are bound.
 */
public abstract class p extends h {
    public static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public PreferenceScreen screen;
    public LinearLayout list;
    public boolean Z;
    public boolean aa;
    public Runnable ca;

    public abstract void a(Bundle savedInstanceState, String rootKey);

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // The root key is always null here, where the library takes it from the fragment's
        // arguments.
        a(savedInstanceState, null);
    }

    /** Reads the preferences of the XML resource. */
    public void a(int preferencesResId, String rootKey) {
        // rootKey is ignored here, so the whole resource is shown, whereas the library shows only
        // the subscreen with that key.
        Deque<Preference> open = new ArrayDeque<>();
        try (XmlResourceParser parser = getResources().getXml(preferencesResId)) {
            for (int type = parser.next(); type != XmlResourceParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlResourceParser.END_TAG) {
                    open.pop();
                } else if (type == XmlResourceParser.START_TAG) {
                    String name = parser.getName();
                    Preference pref = (Preference) Class.forName(name.contains(".") ? name : "androidx.preference." + name)
                            .getConstructor().newInstance();
                    pref.context = getActivity();
                    pref.owner = this;
                    pref.key = parser.getAttributeValue(ANDROID, "key");
                    pref.title = parser.getAttributeValue(ANDROID, "title");
                    pref.summary = parser.getAttributeValue(ANDROID, "summary");
                    pref.fragment = parser.getAttributeValue(ANDROID, "fragment");
                    pref.defaultValue = parser.getAttributeValue(ANDROID, "defaultValue");
                    if (open.isEmpty()) {
                        this.screen = (PreferenceScreen) pref;
                    } else {
                        ((PreferenceCategory) open.peek()).add(pref);
                    }
                    open.push(pref);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Unable to read the preferences", e);
        }
        this.Z = true;
        if (this.aa) {
            ma();
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getActivity());
        this.list = new LinearLayout(getActivity());
        this.list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(this.list);
        return scroll;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundle prefsState = savedInstanceState.getBundle("android:preferences");
            if (prefsState != null && pa() != null) {
                pa().c(prefsState);
            }
        }
        if (this.Z) {
            ma();
            if (this.ca != null) {
                this.ca.run();
                this.ca = null;
            }
        }
        this.aa = true;
    }

    public PreferenceScreen pa() {
        return this.screen;
    }

    /** Shows a row for each preference. */
    public void ma() {
        this.list.removeAllViews();
        this.screen.bind(this.list);
    }

    /** The preference of the key, or null. */
    public Preference a(CharSequence key) {
        return this.screen == null ? null : this.screen.find(key);
    }

    /** The activity opens the fragment that a clicked preference names. */
    public interface c_2 {
        boolean a(p caller, Preference pref);
    }
}
