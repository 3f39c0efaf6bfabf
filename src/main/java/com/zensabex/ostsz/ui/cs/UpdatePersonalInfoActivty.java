/*
 * Edits a profile: an area picked from a dialog, a contact name, a phone number, and a set of
 * master types toggled as chips. Intent extras prefill the fields. The result of pullMasterType
 * (method 16) builds one selectable TextView per type and preselects the ones named in the
 * space-separated "xm" extra. Each toggle adds or removes that type's section id in the presenter,
 * and picking an area sends it to the presenter straight away. Commit sends the name and phone,
 * and method 1 shows a confirmation dialog that closes the screen.
 */
package com.zensabex.ostsz.ui.cs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fynn.fluidlayout.FluidLayout;
import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.mudel.employee.TypeBean;
import com.zensabex.ostsz.presenter.cs.UpdateInfoPresenter;
import com.zensabex.ostsz.ui.cs.interfaze.UpdateUi;
import com.zensabex.ostsz.widget.AdressSelector;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 类描述: 更新个人信息<br>
 */
public class UpdatePersonalInfoActivty extends BaseActivity<UpdateInfoPresenter> implements UpdateUi {

    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.owner)
    EditText owner;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.fluidlayout)
    FluidLayout fluidlayout;
    /**
     * One listener is shared by every chip and created with the first chip. selectedType calls it
     * directly, so fillText must run first.
     */
    private View.OnClickListener clickListener;
    /**
     * Values from the intent extras; each stays null when its extra is absent.
     */
    private String addressEx,lxr,phone,xm;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        Intent intent=getIntent();
        if(intent.hasExtra("address")){
            addressEx=intent.getStringExtra("address");
        }
        if(intent.hasExtra("lxr")){
            lxr=intent.getStringExtra("lxr");
        }
        if(intent.hasExtra("phone")){
            phone=intent.getStringExtra("phone");
        }
        if(intent.hasExtra("xm")){
            xm=intent.getStringExtra("xm");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cs_update;
    }

    @Override
    protected void logicAfterInitView() {
        rightIcon.setImageResource(R.mipmap.back);
        background.setBackgroundResource(R.color.cstitileBar);
        titileContent.setText("更新信息");
        address.setText(addressEx);
        // Null name and phone become empty text. addressEx is passed as it is.
        owner.setText(lxr == null ? "" : lxr);
        phoneNum.setText(phone == null ? "" : phone);
        // The chips appear only after this request returns as method 16.
        p.pullMasterType();
        loading();
    }

    @Override
    protected UpdateInfoPresenter providePresenter() {
        return new UpdateInfoPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @OnClick({R.id.right_icon, R.id.address, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.address:
                AdressSelector dialog = new AdressSelector(this);
                dialog.setListener(new AdressSelector.SelectedCompeletedListener() {
                    @Override
                    public void onCompleted(String province, String city, String county,String street) {
                        // The area goes to the presenter now and is shown joined with no
                        // separator, for example province "A", city "B", county "C" and street "D"
                        // display as "ABCD".
                        p.putarea(province, city, county,street);
                        address.setText(province+city+county+street);
                    }

                });
                dialog.show();
                break;
            case R.id.commit:
                String ownerName=owner.getText().toString();
                String phone=phoneNum.getText().toString();
                // The area and selected types are already held by the presenter, so only the name
                // and phone are passed here.
                p.upDate(ownerName,phone);
                loading();
                break;
        }
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method){
            case 16:
                TypeBean typeBean=transToClass(result.toString(),TypeBean.class);
                // A missing list builds no chips and preselects nothing; dismissLoad still runs.
                if(typeBean==null||typeBean.getList()==null)break;
                fillText(typeBean);
                selectedType(typeBean.getList());
                break;
            case 1:
                AlertDialog dialog1=new AlertDialog.Builder(this).setMessage("更新成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                finish();
                            }
                        }).create();
                // The dialog closes only through its button, which also finishes the activity.
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.show();
                break;
        }

        dismissLoad();
    }


    private void fillText(TypeBean typeBean) {
        final List<TypeBean.ListBean> list=typeBean.getList();
        // Chips are added in list order, and selectedType relies on child i matching list entry i.
        for(TypeBean.ListBean listBean:list){
            TextView textView=new TextView(this);
            textView.setTag(listBean);
            if(clickListener==null){
                clickListener=new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TypeBean.ListBean listBean= (TypeBean.ListBean) view.getTag();
                        // The chip's own selected state decides the action. A tap flips it and
                        // mirrors the change into the presenter by section id.
                        if(view.isSelected()){
                            view.setSelected(false);
                            p.removeSelectedType(listBean.getSection_id());
                        }else {
                            view.setSelected(true);
                            p.addSelectedType(listBean.getSection_id());
                        }
                    }
                };
            }

            textView.setOnClickListener(clickListener);
            textView.setBackgroundResource(R.drawable.master_type_cs_selector);
            textView.setText(listBean.getSection_project());
            FluidLayout.LayoutParams params= new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            // Margins and padding are raw pixel values.
            params.setMargins(12,12,12,12);
            textView.setPadding(20,5,20,5);
            fluidlayout.addView(textView,params);
        }
    }
    private void  selectedType(List<TypeBean.ListBean> list){
        String master_type=xm;
        if(!TextUtils.isEmpty(master_type)){
            // Splits on single spaces, for example "A B" gives ["A","B"]. Extra spaces give empty
            // tokens that are compared like any other name.
            String arr[]=master_type.split(" ");
            List<String> typeNames= Arrays.asList(arr);
            for(String s:typeNames){
                int i=0;
                for(TypeBean.ListBean listBean:list){
                    // Names are compared after trimming, and only the first matching chip is used.
                    if(s.trim().equals(listBean.getSection_project().trim())){
                        // Calling the listener acts like a tap: it selects the chip and registers
                        // its id. A name listed twice in xm is toggled back off.
                        clickListener.onClick(fluidlayout.getChildAt(i));
                        break;
                    }
                    ++i;
                }
            }
        }
    }
}
