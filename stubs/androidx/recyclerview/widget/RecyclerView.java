package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for RecyclerView: shows one row a position of its adapter, in the orientation of its
 * layout manager, and builds the rows again whenever the adapter's observable reports a change.
 */
public class RecyclerView extends LinearLayout {
    public static final int VERTICAL = 1;

    public Adapter adapter;
    public final Runnable rebuild = this::rebuildRows;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        setOrientation(layout.orientation);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.a.observers.remove(this.rebuild);
        }
        this.adapter = adapter;
        adapter.a.observers.add(this.rebuild);
        rebuildRows();
    }

    public void rebuildRows() {
        removeAllViews();
        for (int position = 0; position < this.adapter.getItemCount(); position++) {
            ViewHolder holder = this.adapter.onCreateViewHolder(this, 0);
            this.adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter {
        /** The observable that the list watches; b() reports that the data changed. */
        public final b a = new b();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();
    }

    public static class b {
        public final List<Runnable> observers = new CopyOnWriteArrayList<>();

        public void b() {
            for (Runnable observer : this.observers) {
                observer.run();
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
