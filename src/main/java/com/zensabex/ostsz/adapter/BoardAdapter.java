package com.zensabex.ostsz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.JsonUtil;
import com.alnemex.basetools.utils.DateUtil;

/**
 * ListView adapter for the notice board. Rows are the raw objects of the reply's "notice" array,
 * each showing a title, its text and a date.
 */
public class BoardAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setArray is called; getCount treats null as zero rows.
     */
    private JsonArray array;

    public BoardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's array. Does not notify the ListView; the caller must do that.
     */
    public void setArray(JsonArray array) {
        this.array = array;
    }

    @Override
    public int getCount() {
        return array == null ? 0 : array.size();
    }

    @Override
    public JsonObject getItem(int position) {
        return array.get(position).getAsJsonObject();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_board, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        JsonObject notice = getItem(position);
        // Every view is set on each bind, so a recycled row never keeps the text of another notice;
        // the time comes as seconds since 1970.
        holder.title.setText(text(notice, "notice_title"));
        holder.content.setText(text(notice, "notice_content"));
        String time = text(notice, "notice_time");
        holder.time.setText(TextUtils.isEmpty(time) ? "" : DateUtil.getFormatTime(time));
        return convertView;
    }

    /**
     * The key's value as text; "" when it is absent or null.
     */
    private String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return JsonUtil.isSave(element) ? element.getAsString() : "";
    }

    public static class ViewHolder {
        @BindView(R.id.boardTitle)
        public TextView title;
        @BindView(R.id.boardContent)
        public TextView content;
        @BindView(R.id.boardTime)
        public TextView time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
