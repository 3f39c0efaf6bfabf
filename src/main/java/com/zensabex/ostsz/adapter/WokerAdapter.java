package com.zensabex.ostsz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.JsonUtil;

import java.util.List;

/**
 * Rows are the raw master objects of a worker search, showing name and phone with a tick. A tap
 * flips the row object's "isSelected" property, which the screen reads when it assigns the order.
 */
public class WokerAdapter extends RecyclerView.Adapter<WokerAdapter.ViewHolder> {
    private static final String SELECTED = "isSelected";

    private Context context;
    /**
     * Null until setWorkers is called; getItemCount treats null as zero rows.
     */
    private List<JsonObject> workers;

    public WokerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference; does not notify the RecyclerView.
     */
    public void setWorkers(List<JsonObject> workers) {
        this.workers = workers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the item XML's root params are ignored, so full-width, wrap-height
        // params are set here.
        View view = View.inflate(context, R.layout.item_worker, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final JsonObject worker = workers.get(position);
        holder.name.setText(text(worker.get("master_name")));
        holder.phone.setText(text(worker.get("master_number")));
        holder.check.setChecked(isSelected(worker));
        // The listener holds the row's object rather than a position, because a wrapping list
        // (XRecyclerView adds a header) shifts positions. The tick is updated in place.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !isSelected(worker);
                worker.addProperty(SELECTED, selected);
                holder.check.setChecked(selected);
            }
        });
    }

    /**
     * A missing or null flag counts as not selected.
     */
    private boolean isSelected(JsonObject worker) {
        JsonElement selected = worker.get(SELECTED);
        return JsonUtil.isSave(selected) && selected.getAsBoolean();
    }

    private String text(JsonElement element) {
        return JsonUtil.isSave(element) ? element.getAsString() : "";
    }

    @Override
    public int getItemCount() {
        return workers == null ? 0 : workers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.workerName)
        public TextView name;
        @BindView(R.id.workerPhone)
        public TextView phone;
        /**
         * Shows the flag only; it takes no touches, so a tap anywhere reaches the row.
         */
        @BindView(R.id.workerCheck)
        public CheckBox check;

        public View view;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
