/*
 * Shows booking orders from an in-memory list in a RecyclerView, one item layout per order, and
 * leaves click handling to subclasses through setOnItemClick. Callers fill the list with
 * addAllBeanList and empty it with clearBeanList. Neither method notifies the adapter, so the
 * caller has to do that before the view reflects the change.
 */
package com.zensabex.ostsz.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensabex.ostsz.R;
import com.zensabex.ostsz.mudel.employee.BookingBean;
import com.alnemex.basetools.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    /**
     * Owned by the adapter and never null; callers change it only through the add and clear
     * methods.
     */
    private List<BookingBean.OrderBean> beanList = new ArrayList<>();
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout's own root params, so width MATCH_PARENT
        // and height WRAP_CONTENT are set here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_home,null);
        ViewGroup.LayoutParams lay = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lay);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BookingBean.OrderBean orderBean = beanList.get(position);

        String order_time = orderBean.getOrder_time();
        // Without order_time the date is blanked, so a recycled holder does not keep an earlier
        // order's date.
        if(order_time != null) {
            holder.dispatchTime.setText(""+ DateUtil.TimeStamp2Date(order_time,"yyyy-MM-dd"));
        } else {
            holder.dispatchTime.setText("");
        }

        holder.orderName.setText(""+orderBean.getOrder_project());
        String time = orderBean.getOrder_sendtime();
        // A non-empty order_sendtime overrides that date: with both fields set, dispatchTime ends
        // up showing the formatted send time.
        if(!TextUtils.isEmpty(time)){
            holder.dispatchTime.setText(""+DateUtil.getFormatTime(time));
        }
        holder.orderName.setText(""+orderBean.getOrder_project());
        // Each "" + value shows a null getter result as the literal text null.
        holder.ownerName.setText(""+orderBean.getOrder_name());
        holder.ownerPhone.setText(""+orderBean.getOrder_telephone());
        holder.ownerAddress.setText(""+orderBean.getOrder_address());
        holder.ownerDetailAddress.setText(""+orderBean.getOrder_detailed());

        setOnItemClick(holder,orderBean);
    }

    protected abstract void setOnItemClick(ViewHolder holder,BookingBean.OrderBean bookingBean);

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the argument are not
     * reflected.
     */
    public void addAllBeanList(List<BookingBean.OrderBean> list){
       this.beanList.addAll(list);
    }

    public void clearBeanList(){
        this.beanList.clear();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.order_name)
        public TextView orderName;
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


        public final View view;
        ViewHolder(View view){
            super(view);
            // ButterKnife.bind fills the annotated fields from this item view before the holder is
            // used.
            ButterKnife.bind(this,view);
            this.view = view ;
        }

    }

}
