/*
 * Edits a worker's profile. It shows the member passed in the "info" extra, lets the user pick a
 * home region and service areas, toggles master-type chips, and submits the contact, phone and
 * detailed address through the presenter. Region, area and type selections are held by the
 * presenter through putarea, putServerArea, cleanSb, addSelectedType and removeSelectedType rather
 * than in this class. Replies come back through onSuccess by code, and code 16 builds the type
 * chips and then preselects the member's current types. The service-area picker needs a city on
 * member, which comes from the extra or from the region picker.
 */
package com.zensabex.ostsz.ui.fls;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fynn.fluidlayout.FluidLayout;
import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.mudel.employee.AreaBean;
import com.zensabex.ostsz.mudel.employee.PersonalInfoBean;
import com.zensabex.ostsz.mudel.employee.TypeBean;
import com.zensabex.ostsz.presenter.fls.UpdatePresenter;
import com.zensabex.ostsz.ui.fls.interfaze.UpdateUi;
import com.zensabex.ostsz.widget.AdressSelector;
import com.zensabex.ostsz.widget.ServerAreaSelector;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Arrays;
import java.util.List;

public class UpdatePersonalInfoActivty extends BaseActivity<UpdatePresenter> implements UpdateUi {
    @BindView(R.id.right_icon)
    ImageView right_icon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.adress)
    EditText adress;
    @BindView(R.id.serviceArea)
    TextView serviceArea;
    @BindView(R.id.contact)
    EditText contact;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.fluidlayout)
    FluidLayout fluidlayout;
    /**
     * Read from the "info" extra. logicAfterInitView dereferences it without a check, and the
     * region picker overwrites its city.
     */
    private PersonalInfoBean.MemberBean member;
    /**
     * One listener is shared by every type chip and is created along with the first chip.
     * selectedType reuses it to preselect chips as if they had been tapped.
     */
    private View.OnClickListener clickListener;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);

        Intent intent = getIntent();
        if (intent.hasExtra("info")) {
            Parcelable info = intent.getParcelableExtra("info");
            member = (PersonalInfoBean.MemberBean) info;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fls_update;
    }

    @Override
    protected void logicAfterInitView() {
        right_icon.setImageResource(R.mipmap.back);
        titileContent.setText("更新信息");
        background.setBackgroundResource(R.color.cstitileBar);

        // Joins the four region parts with dashes; for example, parts A, B, C and D show as
        // "A-B-C-D".
        address.setText(
                member.getMaster_service() + "-"
                        + member.getMaster_city() + "-"
                        + member.getMaster_county() + "-"
                        + member.getMaster_town()
        );
        adress.setText(member.getMaster_detailed());
        String master_area = member.getMaster_area();
        // Drops the last character of the stored area text, so "X,Y," shows as "X,Y". An empty or
        // null value leaves the layout's text in place.
        if (!TextUtils.isEmpty(master_area)) {
            serviceArea.setText(master_area.substring(0, master_area.length() - 1));
        }
        contact.setText(member.getName());
        phoneNum.setText(member.getUsername());

        // Its reply builds the type chips in onSuccess, where the loading indicator is also
        // closed.
        p.pullMasterType();
        loading();
    }

    @Override
    protected UpdatePresenter providePresenter() {
        return new UpdatePresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);

    }

    @OnClick({R.id.right_icon, R.id.commit, R.id.address, R.id.serviceArea, R.id.clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.commit:
                // Only these three text fields are passed here; the region, area and type choices
                // are already held by the presenter.
                p.upDate(contact.getText().toString(), phoneNum.getText().toString(), adress.getText().toString());
                loading();
                break;
            case R.id.address:
                AdressSelector dialog = new AdressSelector(this);
                dialog.setListener(new AdressSelector.SelectedCompeletedListener() {
                    @Override
                    public void onCompleted(String province, String city, String county, String street) {
                        // The city is stored on member before the presenter call so that a later
                        // service-area tap passes the city check.
                        member.setMaster_city(city);
                        p.putarea(province, city, county, street);
                    }
                });
                dialog.show();
                break;
            case R.id.serviceArea:
                // The region code is fetched for the member's city, and its reply opens the area
                // picker.
                if (!TextUtils.isEmpty(member.getMaster_city())) {
                    p.getCode(member.getMaster_city());
                    loading();
                } else {
                    toastShort("请先选择所在地区");
                }
                break;
            case R.id.clean:
                // The presenter returns its cleared builder, and the area text shows whatever that
                // builder holds.
                StringBuilder cleanSb = p.cleanSb();
                serviceArea.setText(cleanSb);
                break;
        }
    }

    /**
     * dismissLoad runs after every branch, including unknown codes, so any pending loading
     * indicator closes.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            // info updated
            case 0:
                new AlertDialog.Builder(this).setMessage("更新成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                UpdatePersonalInfoActivty.this.finish();
                            }
                        }).create().show();
                break;
            // region code for the service area picker
            case 2:
                // The "code" inside the reply's "region" object seeds the area picker.
                String code = result.getAsJsonObject().get("region").getAsJsonObject().get("code").getAsString();
                ServerAreaSelector selecteArea = new ServerAreaSelector(this, code);
                selecteArea.setListener(new ServerAreaSelector.SelectedCompeletedListener() {
                    @Override
                    public void onCompleted(List<AreaBean.RegionBean> regionBean) {
                        StringBuilder sb = null;
                        // Each putServerArea call returns the presenter's builder, so sb ends as
                        // the last builder returned. The shown text then drops its final
                        // character.
                        for (AreaBean.RegionBean bean : regionBean) {
                            sb = p.putServerArea(bean.getFullname());
                        }
                        serviceArea.setText(sb.subSequence(0, sb.length() - 1));
                    }
                });
                selecteArea.show();
                break;
            // master types
            case 16:
                TypeBean typeBean = transToClass(result.toString(), TypeBean.class);
                // A reply without a list adds no chips and selects nothing.
                if (typeBean != null && typeBean.getList() != null) {
                    fillText(typeBean);
                    selectedType(typeBean.getList());
                }
                break;
        }
        dismissLoad();
    }

    /**
     * Splits the member's type string on spaces and, for each name, clicks the first chip whose
     * trimmed label matches. Child index equals list position because fillText adds chips in list
     * order. For example, "A B" with the list [B, A] clicks child 1, then child 0. It must run
     * after fillText, because that is where clickListener is created.
     */
    private void selectedType(List<TypeBean.ListBean> list) {
        String master_type = member.getMaster_type();
        if (!TextUtils.isEmpty(master_type)) {
            String[] split = master_type.split(" ");
            List<String> strings = Arrays.asList(split);
            for (String str : strings) {
                int position = 0;
                for (TypeBean.ListBean bean : list) {
                    if (str.trim().equals(bean.getSection_project().trim())) {
                        //select当前项
                        clickListener.onClick(fluidlayout.getChildAt(position));
                        // Stops at the first match so one name selects at most one chip.
                        break;
                    }
                    position++;
                }
            }
        }
    }

    /**
     * Adds one selectable TextView per type in list order, tagging each with its bean so the
     * shared listener can read the section id.
     */
    private void fillText(TypeBean typeBean) {
        List<TypeBean.ListBean> list = typeBean.getList();
        for (TypeBean.ListBean bean : list) {
            TextView textView = new TextView(this);
            textView.setTag(bean);
            if (clickListener == null) {
                clickListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        TypeBean.ListBean listBean = (TypeBean.ListBean) v.getTag();
                        // The chip's selected state follows its id in the presenter, so a second
                        // tap removes the id again. A name that appears twice in the type string
                        // is clicked twice and ends up unselected.
                        if (v.isSelected()) {
                            v.setSelected(false);
                            p.removeSelectedType(listBean.getSection_id());
                        } else {
                            v.setSelected(true);
                            p.addSelectedType(listBean.getSection_id());
                        }
                    }
                };
            }
            textView.setOnClickListener(clickListener);
            textView.setBackgroundResource(R.drawable.master_type_cs_selector);
            textView.setText(bean.getSection_project());
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(
                    FluidLayout.LayoutParams.WRAP_CONTENT,
                    FluidLayout.LayoutParams.WRAP_CONTENT
            );
            // The margins and padding are raw pixel values passed to the layout parameters and the
            // view.
            params.setMargins(12, 12, 12, 12);
            textView.setPadding(20, 5, 20, 5);
            fluidlayout.addView(textView, params);
        }
    }

    @Override
    public void setarea(String substring) {
        address.setText(substring);
    }

    @Override
    public void toast(String message) {
        toastShort(message);
    }
}
