package com.zensabex.ostsz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensabex.ostsz.R;
import com.zensabex.ostsz.mudel.employee.AreaBean;

import java.util.List;

/**
 * ListView adapter for picking several service areas: each row shows the area's full name and a
 * tick from its selected flag. The screen supplies click handling through setItemClick.
 */
public abstract class ServerZoneAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setList is called; getCount treats null as zero rows.
     */
    private List<AreaBean.RegionBean> list;

    public ServerZoneAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, so refilling that list and calling notifyDataSetChanged
     * is enough to show new rows.
     */
    public void setList(List<AreaBean.RegionBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public AreaBean.RegionBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_server_zone, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AreaBean.RegionBean bean = list.get(position);
        holder.name.setText(bean.getFullname());
        holder.check.setChecked(bean.isSelected());
        // Called on every bind, so a recycled row gets a listener for the bean it now shows.
        setItemClick(bean, holder);
        return convertView;
    }

    protected abstract void setItemClick(AreaBean.RegionBean bean, ViewHolder h);

    public static class ViewHolder {
        @BindView(R.id.zoneName)
        public TextView name;
        /**
         * Shows the selected flag only; it takes no touches, so a tap anywhere reaches the row.
         */
        @BindView(R.id.zoneCheck)
        public CheckBox check;

        public View view;

        ViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
