/*
 * Shows one flat level of the external storage folder with no way into subfolders, where the
 * library's dialog lets the user browse through folders.
 */
package c.c.a.a.d;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import c.c.a.a.b.a_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the file picker dialog: lists the files with the properties' extensions (or the
 * folders) of the external storage folder, each with a check box, and hands the picked paths to
 * the listener in field g.
 */
public class d extends Dialog {
    public final a_2 properties;
    public a_3 g;
    public final List<CheckBox> rows = new ArrayList<>();

    public d(Context context, a_2 properties) {
        super(context);
        this.properties = properties;
    }

    @Override
    public void show() {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        content.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        this.rows.clear();
        File[] entries = Environment.getExternalStorageDirectory().listFiles(this::listed);
        if (entries != null) {
            Arrays.sort(entries);
            for (File entry : entries) {
                CheckBox row = new CheckBox(getContext());
                row.setText(entry.getName());
                row.setTag(entry.getAbsolutePath());
                row.setOnCheckedChangeListener((box, checked) -> {
                    if (checked && this.properties.a == 0) {
                        for (CheckBox other : this.rows) {
                            other.setChecked(other == box);
                        }
                    }
                });
                this.rows.add(row);
                list.addView(row);
            }
        }
        Button select = new Button(getContext());
        select.setText(android.R.string.ok);
        select.setOnClickListener(v -> select());
        content.addView(select);
        setContentView(content);
        super.show();
    }

    public boolean listed(File entry) {
        if (this.properties.b == 1) {
            return entry.isDirectory();
        }
        if (!entry.isFile()) {
            return false;
        }
        String name = entry.getName().toLowerCase();
        for (String extension : this.properties.f == null ? new String[0] : this.properties.f) {
            if (name.endsWith("." + extension.toLowerCase())) {
                return true;
            }
        }
        return this.properties.f == null;
    }

    /** Hands the checked paths to the listener and closes. */
    public void select() {
        List<String> picked = new ArrayList<>();
        for (CheckBox row : this.rows) {
            if (row.isChecked()) {
                picked.add((String) row.getTag());
            }
        }
        dismiss();
        if (!picked.isEmpty() && this.g != null) {
            this.g.a(picked.toArray(new String[0]));
        }
    }

    /** Receives the picked paths. */
    public interface a_3 {
        void a(String[] files);
    }
}
