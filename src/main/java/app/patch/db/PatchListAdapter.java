/*
 * Shows a list of Patch records in a RecyclerView, one row per patch with its name, version,
 * author and a selection checkbox. The adapter owns the patches list, and rows read it by position
 * when they are bound. Each row's holder keeps its bound Patch and sends selection changes to the
 * view model, whether they come from the checkbox or from a tap on the row. A long press opens a
 * menu whose delete item asks the view model to delete that patch.
 */
package app.patch.db;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.b.f.f;
import b.b.g.da;

import com.garsalio.patcher.R;

import java.util.ArrayList;
import java.util.List;

public class PatchListAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so the list shows no rows until it is filled; getItemCount and binding both
     * read it directly.
     */
    public List<Patch> patches;
    public PatcherViewModel viewModel;
    public Context context;

    public PatchListAdapter(PatcherViewModel model, Context context) {
        this.viewModel = model;
        this.context = context;
        this.patches = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.patch_list_item, parent, false);
        return new PatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatchViewHolder viewHolder = (PatchViewHolder) holder;
        Patch patch = patches.get(position);
        // Set before setChecked below, because that call fires the checkbox listener; the listener
        // then sees patch.selected already equal to the new state and skips a redundant
        // updatePatch. Without this, a recycled holder would write into the patch it was bound to
        // before.
        viewHolder.patch = patch;
        viewHolder.nameView.setText(
                String.format("%s (v%s) by %s", patch.name, patch.patchVersion, patch.author));
        viewHolder.selectedBox.setChecked(patch.selected);
        // Alternates row shading: positions 0, 2, 4 get the light gray and odd positions the
        // lighter gray.
        viewHolder.container.setBackgroundResource(
                position % 2 == 0 ? R.color.colorLightGray : R.color.colorLighterGray);
    }

    @Override
    public int getItemCount() {
        return patches.size();
    }

    public class PatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public Patch patch;
        public ConstraintLayout container;
        public TextView nameView;
        public CheckBox selectedBox;

        public PatchViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.patch_item_container);
            this.nameView = view.findViewById(R.id.patch_name);
            this.selectedBox = view.findViewById(R.id.patch_selected);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            // Acts only when the new state differs from the patch, so the setChecked call made
            // while binding does not reach updatePatch.
            this.selectedBox.setOnCheckedChangeListener((v, checked) -> {
                if (this.patch.selected != checked) {
                    this.patch.selected = checked;
                    PatchListAdapter.this.viewModel.updatePatch(this.patch);
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Toggling the box fires the change listener first, which already stores the state and
            // calls updatePatch; the check below then finds them equal, so the update is not sent
            // twice.
            this.selectedBox.setChecked(!this.selectedBox.isChecked());
            if (this.patch.selected != this.selectedBox.isChecked()) {
                this.patch.selected = this.selectedBox.isChecked();
                PatchListAdapter.this.viewModel.updatePatch(this.patch);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            da popup = new da(PatchListAdapter.this.context, v);
            new f(popup.a).inflate(R.menu.patch_options, popup.b_4);
            // Only the delete item acts, deleting this holder's patch through the view model with
            // the adapter's context; the handler returns false for every item.
            popup.d = (MenuItem item) -> {
                if (item.getItemId() == R.id.btn__menu_delete_patch) {
                    PatchListAdapter.this.viewModel.deletePatch(PatchListAdapter.this.context, this.patch);
                }
                return false;
            };
            // show the popup; it needs an anchor view
            if (!popup.c.d()) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            // Returning true marks the long press as consumed, so Android does not also deliver a
            // click for it.
            return true;
        }
    }
}
