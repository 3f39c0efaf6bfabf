/*
 * Screen for editing an employee's stored profile: location, detailed address, service areas and
 * master types. The member arrives as a parcel in the launching intent and is handed to the
 * presenter before the views are filled from it. Requests go through the presenter, and replies
 * come back to onSuccess under a method code: 0 for a finished update, 1 for the type list and 2
 * for a region code. Tapping a type chip toggles its selection in the presenter, and commit sends
 * the detailed address before asking for the update.
 */
package com.zensabex.ostsz.ui.employee;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fynn.fluidlayout.FluidLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.mudel.employee.AreaBean;
import com.zensabex.ostsz.mudel.employee.PersonalInfoBean;
import com.zensabex.ostsz.mudel.employee.TypeBean;
import com.zensabex.ostsz.presenter.employee.UpdatePresenter;
import com.zensabex.ostsz.ui.employee.interfaze.UpdateUi;
import com.zensabex.ostsz.widget.AdressSelector;
import com.zensabex.ostsz.widget.ServerAreaSelector;
import com.alnemex.basetools.mvp.view.BaseActivity;

import java.util.Arrays;
import java.util.List;

public class UpdatePersonalInfoActivty extends BaseActivity<UpdatePresenter> implements UpdateUi {

    @BindView(R.id.right_icon)
    ImageView right_icon;
    @BindView(R.id.fluidlayout)
    FluidLayout fluidlayout;
    @BindView(R.id.background)
    LinearLayout background;
    /**
     * Set only when the intent carries the "info" extra; the view setup and the click handlers
     * read it without a null check, so that extra is a precondition.
     */
    private PersonalInfoBean.MemberBean member;
    /**
     * Single toggle listener shared by every type chip, created on the first pass of fillText;
     * selectedType calls it directly, so it is non-null only after fillText has run.
     */
    private View.OnClickListener clickListener;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.adress)
    EditText adress;
    @BindView(R.id.serviceArea)
    TextView serviceArea;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.telephone)
    EditText telephone;

    @Override
    protected void logicBeforeInitView() {
        // Registers with the activity tracker; removeActivity unregisters it.
        ac.addActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("info")) {
            Parcelable parcelableExtra = intent.getParcelableExtra("info");
            member = (PersonalInfoBean.MemberBean) parcelableExtra;
            p.putMember(member);
        }
        // Rule 3 switches to the alternate theme; doing this in the pre-init hook lets the theme
        // take effect before the layout is inflated.
        if (Config.Rule==3){
            setTheme(R.style.csAppTheme);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_update;
    }

    @Override
    protected void logicAfterInitView() {
        right_icon.setImageResource(R.mipmap.back);
        titileContent.setText("更新信息");
        // Joins four location levels with hyphens, for example "A-B-C-D"; a null part shows as the
        // text "null".
        address.setText(member.getMaster_service() + "-" + member.getMaster_city() + "-" + member.getMaster_county() + "-" + member.getMaster_town());
        if (Config.Rule==3){
            background.setBackgroundResource(R.color.cstitileBar);
            commit.setBackgroundResource(R.color.cstitileBar);
        }
        adress.setText(member.getMaster_detailed());
        String master_area = member.getMaster_area();
        if (!TextUtils.isEmpty(master_area)){
            // Drops the last character of the stored area, so "X,Y," becomes "X,Y"; the empty
            // check avoids substring on an empty string.
            serviceArea.setText(master_area.substring(0,master_area.length()-1));
        }
        // The type list reply arrives in onSuccess as method 1, which also dismisses the loading
        // indicator shown next.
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

    @OnClick({R.id.address, R.id.clean, R.id.right_icon, R.id.serviceArea, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address:
                AdressSelector dialog = new AdressSelector(this);
                dialog.setListener(new AdressSelector.SelectedCompeletedListener() {
                    @Override
                    public void onCompleted(String province, String city, String area, String town) {
                        // Passes all four chosen levels to the presenter; the location label
                        // itself is changed only through setarea.
                        p.putarea(province, city, area, town);
                    }
                });
                dialog.show();
                break;
            case R.id.clean:
                // Shows the presenter's area builder after cleanSb, replacing the service area
                // text.
                StringBuilder builder = p.cleanSb();
                serviceArea.setText(builder);
                break;
            case R.id.right_icon:
                finish();
                break;
            case R.id.serviceArea:
                // Service areas are looked up by city, so the member's city must be known first.
                if (TextUtils.isEmpty(member.getMaster_city())){
                    toastShort("请先选择所在地区");
                }else {
                    // The region code comes back as method 2 and opens the service area picker.
                    p.getCode(member.getMaster_city());
                    loading();
                }
                break;
            case R.id.commit:
                // The detailed address is handed over before upDate so it is part of the update
                // request.
                p.putDetailAddress(adress.getText().toString());
                p.upDate();
                loading();
                break;
        }
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 0:
                // Method 0: the update finished; confirming the dialog also closes the screen.
                new AlertDialog.Builder(this)
                        .setMessage("更新成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                finish();
                            }
                        }).create().show();

                break;
            case 1:
                TypeBean typeBean = transToClass(result.toString(), TypeBean.class);
                if (typeBean != null && typeBean.getList() != null) {
                    // fillText has to run before selectedType, because selectedType clicks chips
                    // by index and uses the listener that fillText creates.
                    fillText(typeBean);
                    selectedType(typeBean.getList());
                }
                break;
            case 2:
                JsonObject asJsonObject = result.getAsJsonObject();
                // Expects a body shaped like {"region":{"code":...}}.
                JsonObject region = asJsonObject.get("region").getAsJsonObject();
                String code = region.get("code").getAsString();
                ServerAreaSelector selecteArea = new ServerAreaSelector(this,code);
                selecteArea.setListener(new ServerAreaSelector.SelectedCompeletedListener() {
                    @Override
                    public void onCompleted(List<AreaBean.RegionBean> regionBean) {
                        StringBuilder sb = null;
                        // Only the builder returned by the last putServerArea call is kept; it is
                        // shown without its final character.
                        for (AreaBean.RegionBean bean : regionBean) {
                            sb = p.putServerArea(bean.getFullname());
                        }
                        serviceArea.setText(sb.subSequence(0,sb.length()-1));
                    }
                });
                selecteArea.show();


                break;
        }
        // Runs for every method code, including ones with no case.
        dismissLoad();
    }

    /**
     * Splits the stored type string on spaces and, for each name, clicks the first chip whose
     * trimmed text matches. The index matches the list position because fillText adds chips in
     * list order. For example, "A B" against the list [B, A] clicks child 1, then child 0.
     */
    private void selectedType(List<TypeBean.ListBean> list) {
        String master_type = member.getMaster_type();
        if (!TextUtils.isEmpty(master_type)) {
            String[] split = master_type.split(" ");
            List<String> strings = Arrays.asList(split);
            for (String string : strings) {
                int index = 0;
                for (TypeBean.ListBean listBean : list) {
                    if (string.trim().equals(listBean.getSection_project().trim())) {
                        // Goes through the toggle listener, so a name repeated in master_type,
                        // such as "A A", selects the chip and then deselects it.
                        clickListener.onClick(fluidlayout.getChildAt(index));
                        break;
                    }
                    index++;

                }
            }
        }
    }

    private void fillText(TypeBean typeBean) {
        List<TypeBean.ListBean> list = typeBean.getList();
        for (TypeBean.ListBean listBean : list) {
            TextView view = new TextView(this);
            view.setTag(listBean);
            if (clickListener == null) {
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag holds the chip's list entry, so the presenter's selected set
                        // follows the chip's selected state one id at a time.
                        TypeBean.ListBean tag = (TypeBean.ListBean) view.getTag();
                        if (view.isSelected()) {
                            view.setSelected(false);
                            p.removeSelectedType(tag.getSection_id());
                        } else {
                            view.setSelected(true);
                            p.addSelectedType(tag.getSection_id());
                        }
                    }
                };
            }
            view.setOnClickListener(clickListener);
            // The non-short-circuit | evaluates both comparisons; Rule 0 or 1 gets the default
            // selector and any other value gets the alternate one.
            if (Config.Rule == 0 | Config.Rule==1) {
                view.setBackgroundResource(R.drawable.master_type_selector);

            } else {
                view.setBackgroundResource(R.drawable.master_type_cs_selector);

            }
            view.setText(listBean.getSection_project());
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            // Margins and padding are raw pixels, so their visual size varies with screen density.
            params.setMargins(12, 12, 12, 12);
            view.setPadding(20, 5, 20, 5);
            fluidlayout.addView(view, params);
        }


    }


    @Override
    public void setarea(String str) {
        address.setText(str);
    }
}
