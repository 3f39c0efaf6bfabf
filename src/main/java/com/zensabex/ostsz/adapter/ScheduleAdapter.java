/*
 * Shows schedule orders, each a raw Gson JsonObject, in a RecyclerView, turning the numeric
 * order_status into a status label and choosing which timestamp and caption fill the time row. The
 * list comes from setList and may stay null, in which case no rows show and addAll and clear do
 * nothing. onBindViewHolder resets the texts, fills them from whichever keys are present, applies
 * the status mapping through fillTime, then hands the holder to the subclass's setOnItemClick.
 * None of the list methods notify the adapter, so callers have to do that after changing data.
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

public abstract class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {
    /**
     * Shared with the caller: setList keeps the given list and getList returns it, so changes on
     * either side alter what the adapter shows.
     */
    private List<JsonObject> list;

    private Context context;
    public ScheduleAdapter(Context context) {
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root leaves the item without layout params, so full width and
        // content height are set here.
        View view = View.inflate(context, R.layout.item_booking_home, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        ScheduleAdapter.ViewHolder viewHolder = new ScheduleAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * Replaces the reference only; passing null makes the adapter report zero rows.
     */
    public void setList(List<JsonObject> list){
        this.list = list;
    }

    /**
     * Appends to the list given by setList, and is silently ignored while none has been set.
     */
    public  void  addAll(List<JsonObject> list){
        if(this.list != null) {
            this.list.addAll(list);
        }
    }

    public void clear(){
        if(list != null) {
            this.list.clear();
        }
    }

    public List<JsonObject> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JsonObject jsonObject = list.get(position);
        // All texts are cleared first, so a recycled holder never shows another order's values for
        // keys this order lacks.
        holder.dispatchTime.setText("");
        holder.orderName.setText("");
        holder.ownerName.setText("");
        holder.ownerPhone.setText("");
        holder.ownerAddress.setText("");
        holder.ownerDetailAddress.setText("");
        // order_sendtime fills the time row unless it is missing or JSON null; a status handled
        // below may then overwrite it in fillTime.
        JsonElement order_sendtime = jsonObject.get("order_sendtime");
        if(order_sendtime != null && !order_sendtime.isJsonNull()) {
            String time = order_sendtime.getAsString();
            holder.dispatchTime.setText(""+ DateUtil.getFormatTime(time));
        }

        JsonElement order_project = jsonObject.get("order_project");
        // When JsonUtil.isSave rejects the element, the view's text stays empty.
        if(JsonUtil.isSave(order_project)){
            holder.orderName.setText(""+order_project.getAsString());
        }

        JsonElement order_name = jsonObject.get("order_name");
        if(order_name != null && !order_name.isJsonNull()) {
            holder.ownerName.setText("" + order_name.getAsString());
        }

        JsonElement order_telephone = jsonObject.get("order_telephone");
        if(JsonUtil.isSave(order_telephone)){
            holder.ownerPhone.setText(""+order_telephone.getAsString());
        }

        JsonElement order_address = jsonObject.get("order_address");
        if(JsonUtil.isSave(order_address)){
            holder.ownerAddress.setText(""+order_address.getAsString());
        }

        JsonElement order_detailed = jsonObject.get("order_detailed");
        if(JsonUtil.isSave(order_detailed)){
            holder.ownerDetailAddress.setText(""+order_detailed.getAsString());
        }


        JsonElement order_status1 =  jsonObject.get("order_status");
        if(order_status1 !=null && !order_status1.isJsonNull()) {
            // A value that cannot be read as an int makes getAsInt throw here.
            int order_status = order_status1.getAsInt();

            // Each status sets a label and a time source, e.g. status 4 shows 待签到 with the caption
            // 预约时间 read from order_ytime; a code with no case leaves status and the caption as the
            // recycled holder had them.
            switch (order_status){
                case 11:
                    holder.status.setText("待接单");
                    fillTime("下单时间:","order_time",holder,jsonObject);
                    break;
                case 12:
                    holder.status.setText("待审核");
                    fillTime("下单时间:","order_time",holder,jsonObject);
                    break;
                case 1:
                    holder.status.setText("厂家确定");
                    fillTime("下单时间:","order_time",holder,jsonObject);
                    break;
                case 9:
                    holder.status.setText("订单取消");
                    fillTime("下单时间:","order_time",holder,jsonObject);
                    break;
                case 10:
                    holder.status.setText("异常");
                    fillTime("下单时间:","order_time",holder,jsonObject);

                    break;
                // Only statuses 3, 2, 4, 5, 6, 7 and 8 read a time key of their own; the other
                // listed codes use order_time.
                case 3:
                    holder.status.setText("待预约");
                    fillTime("接单时间","order_meettime", holder, jsonObject);
                    break;
                case 2:
                    holder.status.setText("待派单");
                    fillTime("确定时间","order_qtime",holder,jsonObject);
                    break;
                case 14:
                    holder.status.setText("修改预约时间");
                    fillTime("下单时间:","order_time",holder,jsonObject);
                    break;
                case 4:
                    holder.status.setText("待签到");
                    fillTime("预约时间","order_ytime", holder, jsonObject);
                    break;
                case 15:
                    holder.status.setText("放弃订单");
                    fillTime("下单时间:","order_time",holder,jsonObject);
                    break;
                case 20:
                    holder.status.setText("未接单");
                    fillTime("下单时间:","order_time",holder,jsonObject);
                    break;
                case 5:
                    holder.status.setText("待完工");
                    fillTime("签到时间","order_q_time",holder,jsonObject);
                    break;
                case 6:
                    holder.status.setText("施工中");
                    fillTime("签到时间","order_q_time",holder,jsonObject);
                    break;
                case 7:
                    holder.status.setText("待结算");
                    fillTime("完工时间","order_t_closing",holder,jsonObject);
                    break;
                case 8:
                    holder.status.setText("交易完成");
                    fillTime("完工时间", "order_t_closing", holder, jsonObject);
                    break;
            }
        }

        // rightPart is hidden on every row whatever the status, and reason is not filled by this
        // adapter.
        holder.rightPart.setVisibility(View.GONE);
        setOnItemClick(holder, jsonObject);
    }

    /**
     * Writes the caption, then overwrites dispatchTime only when the key passes JsonUtil.isSave;
     * otherwise the order_sendtime value or the cleared text stays. Example: status 7 without
     * order_t_closing shows 完工时间 beside the send time.
     */
    private void fillTime(String lable,String key, ViewHolder holder, JsonObject jsonObject){
        holder.dispatchTimeLab.setText(lable);
        JsonElement order_qtime  = jsonObject.get(key);
        if(JsonUtil.isSave(order_qtime)) {
            holder.dispatchTime.setText(DateUtil.getFormatTime(order_qtime.getAsString()));
        }
    }



    protected abstract void setOnItemClick(ViewHolder holder,JsonObject bookingBean);

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows, so the adapter can be attached before
        // data arrives.
        if(list == null)
            return 0;
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * orderName has package access, unlike its siblings; the binding class in this package can
         * still assign it.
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
        @BindView(R.id.reason)
        public TextView reason;
        @BindView(R.id.status)
        public TextView status;
        @BindView(R.id.rightPart)
        public RelativeLayout rightPart;

        public  View view;
        ViewHolder(View view){
            super(view);
            // view is stored before ButterKnife.bind fills the annotated fields from the same item
            // view.
            this.view = view;
            ButterKnife.bind(this,view);

        }
    }
}
