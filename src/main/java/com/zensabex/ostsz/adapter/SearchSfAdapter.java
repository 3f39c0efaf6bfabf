package com.zensabex.ostsz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.JsonUtil;

import java.util.List;

/**
 * Rows are the raw master objects of a master search, showing name and phone; each screen adjusts
 * the row (for example hides the radio) through onItem.
 */
public abstract class SearchSfAdapter extends RecyclerView.Adapter<SearchSfAdapter.ViewHolder> {
    private Context context;
    /**
     * Null until setList is called; getItemCount treats null as zero rows.
     */
    private List<JsonObject> list;

    public SearchSfAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference; does not notify the RecyclerView.
     */
    public void setList(List<JsonObject> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the item XML's root params are ignored, so full-width, wrap-height
        // params are set here.
        View view = View.inflate(context, R.layout.item_search_sf, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JsonObject jsonObject = list.get(position);
        // Missing keys and JSON nulls show as empty text, so a recycled row keeps nothing of the
        // row shown there before.
        holder.name.setText(text(jsonObject.get("master_name")));
        holder.phone.setText(text(jsonObject.get("master_number")));
        // Runs after the row is filled, so the subclass sees a populated holder.
        onItem(holder, jsonObject);
    }

    private String text(JsonElement element) {
        return JsonUtil.isSave(element) ? element.getAsString() : "";
    }

    protected abstract void onItem(ViewHolder holder, JsonObject jsonObject);

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sfName)
        public TextView name;
        @BindView(R.id.sfPhone)
        public TextView phone;
        @BindView(R.id.radio)
        public RadioButton radio;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
