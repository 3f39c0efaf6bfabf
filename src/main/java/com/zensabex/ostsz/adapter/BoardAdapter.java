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
        JsonElement element = array.get(position);
        // A row that is not an object is shown empty rather than failing.
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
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
        // The notice keys are read with and without the "notice_" prefix; every view is set on
        // each bind, so a recycled row never keeps the text of another notice.
        holder.title.setText(text(notice, "notice_title", "title"));
        holder.content.setText(text(notice, "notice_content", "content"));
        holder.time.setText(time(text(notice, "notice_time", "time")));
        return convertView;
    }

    /**
     * The first of the keys that is present and not null, as text; "" when none is.
     */
    private String text(JsonObject object, String... keys) {
        for (String key : keys) {
            JsonElement element = object.get(key);
            if (JsonUtil.isSave(element) && element.isJsonPrimitive()) {
                return element.getAsString();
            }
        }
        return "";
    }

    /**
     * The server sends times as seconds since 1970; those are shown as yyyy-MM-dd. Any other text
     * is shown as it came.
     */
    private String time(String time) {
        if (!TextUtils.isEmpty(time) && TextUtils.isDigitsOnly(time)) {
            return DateUtil.getFormatTime(time);
        }
        return time;
    }

    public static class ViewHolder {
        @BindView(R.id.boardTitle)
        public TextView title;
        @BindView(R.id.boardContent)
        public TextView content;
        @BindView(R.id.boardTime)
        public TextView time;

        public View view;

        ViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
