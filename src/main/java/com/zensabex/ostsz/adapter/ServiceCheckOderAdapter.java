/*
 * Shows a list of JSON order objects as RecyclerView rows built from the item_service_check_order
 * layout. setList supplies the list; addAll and clear work on that same list and do nothing until
 * it is set, while getItemCount reports zero until then. For each row, onBindViewHolder writes the
 * order fields present in the object into the holder's text views and maps two settlement codes to
 * fixed labels. It then passes the holder and object to the abstract setOnItemClick so a subclass
 * can attach click handling. None of the list methods call a notify method, so callers must notify
 * the RecyclerView after changing the list.
 */
package com.zensabex.ostsz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.JsonUtil;
import com.alnemex.basetools.utils.DateUtil;

import java.util.List;

public abstract class ServiceCheckOderAdapter extends RecyclerView.Adapter<ServiceCheckOderAdapter.ViewHolder> {

    private Context context;
    /**
     * This holds the caller's list by reference, so addAll and clear also change the list the
     * caller passed to setList.
     */
    private List<JsonObject> list;

    public ServiceCheckOderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Called as the last step of every bind, after all texts are set. Holders are reused, so a
     * subclass should set its listeners here each time rather than once.
     */
    protected abstract void setOnItemClick(ViewHolder viewHolder, JsonObject jsonObject);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;

        // Inflating with a null parent drops the root layout params from the XML, so full width
        // and wrap-content height are set explicitly on the next lines.
        View view = View.inflate(context, R.layout.item_service_check_order, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        holder = new ViewHolder(view);

        return holder;
    }

    public void setList(List<JsonObject> list) {
        this.list = list;
    }

    public void addAll(List<JsonObject> list) {
        // Until setList has given a list, the new items are discarded without any error.
        if (this.list != null)
            this.list.addAll(list);
    }
    public void clear() {
        if (list != null)
            list.clear();
    }

    public List<JsonObject> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each field is cleared first and written only when present, so on a recycled holder an
        // absent field stays empty.
        JsonObject jsonObject = list.get(position);
        holder.dispatchTime.setText("");
        holder.orderName.setText("");
        holder.ownerName.setText("");
        holder.ownerPhone.setText("");
        holder.ownerAddress.setText("");
        holder.ownerDetailAddress.setText("");

        JsonElement order_sendtime = jsonObject.get("order_sendtime");

        // Only a present, non-null element is written; otherwise the text stays as cleared above.
        if (JsonUtil.isSave(order_sendtime)) {
            String time = order_sendtime.getAsString();
            holder.dispatchTime.setText("" + DateUtil.getFormatTime(time));
        }

        JsonElement order_project = jsonObject.get("order_project");
        if (JsonUtil.isSave(order_project)) {
            String project = order_project.getAsString();
            holder.orderName.setText("" + project);
        }

        JsonElement order_name = jsonObject.get("order_name");
        if (JsonUtil.isSave(order_name)) {
            String name = order_name.getAsString();
            holder.ownerName.setText("" + name);
        }

        JsonElement order_telephone = jsonObject.get("order_telephone");
        if (JsonUtil.isSave(order_telephone)) {
            String telephone = order_telephone.getAsString();
            holder.ownerPhone.setText("" + telephone);
        }
        JsonElement order_address = jsonObject.get("order_address");
        if (JsonUtil.isSave(order_address)) {
            String address = order_address.getAsString();
            holder.ownerAddress.setText("" + address);
        }

        JsonElement order_detailed = jsonObject.get("order_detailed");
        if (JsonUtil.isSave(order_detailed)) {
            String detailed = order_detailed.getAsString();
            holder.ownerDetailAddress.setText("" + detailed);
        }

        JsonElement order_s_accounts = jsonObject.get("order_s_accounts");
        if (JsonUtil.isSave(order_s_accounts)) {
            String s_accounts = order_s_accounts.getAsString();
            // sfstatus is not cleared before this point, so a missing code, or any value other
            // than "1" or "2", leaves the label from the layout or from the row this holder showed
            // before.
            switch (s_accounts) {
                case "1":
                    holder.sfstatus.setText("师傅未结算");

                    break;
                case "2":
                    holder.sfstatus.setText("师傅已结算");
                    break;
            }

        }

        JsonElement order_c_accounts = jsonObject.get("order_c_accounts");
        if (JsonUtil.isSave(order_c_accounts)) {
            String c_accounts = order_c_accounts.getAsString();
            // The same two-code mapping is used for the csstatus label, and it carries the same
            // rule that an unmatched or absent code leaves the previous text.
            switch (c_accounts) {
                case "1":
                    holder.csstatus.setText("厂商未结算");
                    break;
                case "2":
                    holder.csstatus.setText("厂商已结算");
                    break;
            }

        }


        // Runs after every text is set, so the subclass sees a fully populated holder.
        setOnItemClick(holder, jsonObject);
    }

    /**
     * Writes lab into the time label and the formatted value under key into dispatchTime. If the
     * key is absent or null, dispatchTime keeps its current text.
     */
    private void fillTime(String lab,String key, ViewHolder holder, JsonObject jsonObject) {
        holder.dispatchTimeLab.setText(lab);
        JsonElement order_qtime = jsonObject.get(key);
        if (JsonUtil.isSave(order_qtime)) {
            String stime= order_qtime.getAsString();
            stime = DateUtil.getFormatTime(stime);
            holder.dispatchTime.setText(stime);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setList is
        // called.
        return list == null ? 0 : list.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor. view keeps the row's root
     * view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * This field is package-private rather than public. It can still be set by the binding
         * class because that class is in the same package.
         */
        @BindView(R.id.order_name)
        TextView orderName;
        @BindView(R.id.ownerName)
        public TextView ownerName;
        @BindView(R.id.ownerPhone)
        public TextView ownerPhone;
        @BindView(R.id.ownerAddress)
        public TextView ownerAddress;
        @BindView(R.id.ownerDetailAddress)
        public TextView ownerDetailAddress;
        @BindView(R.id.dispatch_time_lab)
        public TextView dispatchTimeLab;
        @BindView(R.id.dispatch_time)
        public TextView dispatchTime;
        @BindView(R.id.rightPart)
        public RelativeLayout rightPart;
        @BindView(R.id.sfstatus)
        public TextView sfstatus;
        @BindView(R.id.csstatus)
        public TextView csstatus;

        public View view;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            // Binding runs inside the constructor, so every annotated field is set before
            // onBindViewHolder can use it.
            ButterKnife.bind(this, view);
        }


    }
}
