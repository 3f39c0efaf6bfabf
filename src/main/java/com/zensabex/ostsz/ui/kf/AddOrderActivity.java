/*
 * Form screen that creates a new order or edits an existing one and submits it.
 * logicBeforeInitView reads an optional "id" extra. logicAfterInitView fills the order-type
 * spinner with three fixed items, sets up an empty partment adapter and the factory picker, and
 * requests the section list. Replies arrive in onSuccess by method code: 16 fills partment and,
 * when an id was given, asks for that order; 0 copies the order into the form; 1 confirms
 * submission and closes the screen. Sections must load before the order, so that mc_id can be
 * matched to a partment position.
 */
package com.zensabex.ostsz.ui.kf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.mudel.Factory;
import com.zensabex.ostsz.mudel.InstallCategory;
import com.zensabex.ostsz.presenter.kf.AddOrderPresenter;
import com.zensabex.ostsz.widget.AdressSelector;
import com.zensabex.ostsz.widget.FactoryDialog;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.SPtools;

import java.util.ArrayList;
import java.util.List;

public class AddOrderActivity extends BaseActivity<AddOrderPresenter> implements BaseUI {


    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.orderCate)
    Spinner orderCate;
    @BindView(R.id.partment)
    Spinner partment;
    @BindView(R.id.factoryName)
    TextView factoryName;
    @BindView(R.id.ownerName)
    EditText ownerName;
    @BindView(R.id.ownerPhone)
    EditText ownerPhone;
    @BindView(R.id.projectName)
    EditText projectName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.addressDetail)
    EditText addressDetail;
    @BindView(R.id.fLPrice)
    EditText fLPrice;
    @BindView(R.id.cSPrice)
    EditText cSPrice;
    @BindView(R.id.previewLab)
    TextView previewLab;
    @BindView(R.id.sfwebview)
    WebView sfwebview;
    @BindView(R.id.editLab)
    TextView editLab;
    @BindView(R.id.sfNote)
    EditText sfNote;
    @BindView(R.id.loading)
    Button loading;

    private FactoryDialog dialog;
    /**
     * Set only by the address selector; they stay null until it completes and are sent together
     * with oldAdress on submit.
     */
    private String province, city, county, street;
    private ArrayAdapter<InstallCategory.ListBean> arrayAdapter;

    /**
     * Section list from reply 16; reply 0 scans it by index, which matches partment's positions
     * because the adapter received the same list in the same order.
     */
    private List<InstallCategory.ListBean> list;
    /**
     * Stays null for a new order; it is set from the "id" extra when editing and is passed to
     * addNewOrder in both cases.
     */
    private String orderId;
    /**
     * Address text of a loaded order; it stays null for a new order.
     */
    private String oldAdress;

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 0:
                // When order is absent or JSON null the form stays empty, but the loading state is
                // still dismissed below.
                JsonElement order = result.getAsJsonObject().get("order");
                if (order != null && !order.isJsonNull()) {
                    JsonObject asJsonObject = order.getAsJsonObject();
                    String order_type = asJsonObject.get("order_type").getAsString();
                    // Codes "1" to "3" map to positions 0 to 2, the order in which
                    // logicAfterInitView adds the three items; any other code leaves the selection
                    // unchanged.
                    switch (order_type) {
                        case "1":
                            orderCate.setSelection(0);
                            break;
                        case "2":
                            orderCate.setSelection(1);
                            break;
                        case "3":
                            orderCate.setSelection(2);
                            break;
                    }
                    String mc_id = asJsonObject.get("mc_id").getAsString();
                    // Selects the first section whose id equals mc_id; for example, mc_id "5" with
                    // section ids "2" and "5" selects position 1. If list is null or no id
                    // matches, partment keeps its current item.
                    for (int i = 0; list != null && i < list.size(); i++) {
                        InstallCategory.ListBean listBean = list.get(i);
                        if (mc_id.equals(listBean.getSection_id())) {
                            partment.setSelection(i);
                            break;
                        }
                    }
                    // Every field read here must be present and non-null in the reply, because
                    // getAsString on a missing or null member throws.
                    factoryName.setText(asJsonObject.get("manufactor_name").getAsString());
                    ownerName.setText(asJsonObject.get("order_name").getAsString());
                    ownerPhone.setText(asJsonObject.get("order_telephone").getAsString());
                    projectName.setText(asJsonObject.get("order_project").getAsString());
                    oldAdress = asJsonObject.get("order_address").getAsString();
                    address.setText(oldAdress);
                    addressDetail.setText(asJsonObject.get("order_detailed").getAsString());
                    fLPrice.setText(asJsonObject.get("order_excipients").getAsString());
                    cSPrice.setText(asJsonObject.get("order_cprice").getAsString());
                    sfNote.setText(asJsonObject.get("order_cremarks").getAsString());
                    // Renders the loaded note as HTML right away, the same way the loading button
                    // does.
                    sfwebview.loadDataWithBaseURL(null, sfNote.getText().toString(), "text/html", "UTF-8", null);
                }
                dismissLoad();
                break;
            case 1:
                // Success is confirmed in a dialog, and the activity closes only when the dialog's
                // button is tapped.
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage("提交订单成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                                dialogInterface.dismiss();
                            }
                        })
                        .create();
                dialog.show();
                break;
            case 16:
                // The adapter is filled before the order is requested, so reply 0 can select a
                // partment by position.
                InstallCategory installCategory = transToClass(result.toString(), InstallCategory.class);
                list = installCategory.getList();
                if (list != null) {
                    arrayAdapter.addAll(list);
                }
                arrayAdapter.notifyDataSetChanged();
                // With an order id the loading state stays up until the order arrives as reply 0;
                // without one it ends here.
                if (orderId != null) {
                    p.pullOrderInfo(orderId);
                } else {
                    dismissLoad();
                }
                break;

        }
    }

    @Override
    protected void logicBeforeInitView() {
        Intent intent = getIntent();
        // Without the extra, orderId stays null and the screen creates a new order.
        if (intent.hasExtra("id")) {
            orderId = intent.getStringExtra("id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kf_add_order;
    }

    @Override
    protected void logicAfterInitView() {
        // Each item's number is, by position, the order_type code that onSuccess maps to that
        // position.
        List<Config.Item> cate = new ArrayList<>();
        cate.add(new Config.Item("测量", 1));
        cate.add(new Config.Item("安装", 2));
        cate.add(new Config.Item("售后", 3));
        ArrayAdapter<Config.Item> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, cate);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        orderCate.setAdapter(adapter);
        // Starts empty; reply 16 adds the sections.
        arrayAdapter = new ArrayAdapter<InstallCategory.ListBean>(this, android.R.layout.simple_spinner_item);
        arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        partment.setAdapter(arrayAdapter);
        // The dialog is created once and reused; picking a factory only changes the factoryName
        // text, which is what commit reads.
        dialog = new FactoryDialog(this);
        dialog.setSelectListenter(new FactoryDialog.SelectListenter() {
            @Override
            public void selected(Factory.ManufactorBean item) {
                factoryName.setText(item.getManufactor_name());
            }
        });
        // Its reply, method 16, drives the rest of the loading sequence.
        p.getCategory();
        loading();
    }

    @Override
    protected AddOrderPresenter providePresenter() {
        return new AddOrderPresenter(this);
    }


    @Override
    protected void removeActivity() {
    }

    @OnClick({R.id.right_icon, R.id.commit, R.id.factoryName, R.id.loading, R.id.address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
            case R.id.commit:
                // The id is read with "" as its default.
                String memId = (String) SPtools.get(this, "kf_id", "");
                String owerName = ownerName.getText().toString();
                String ophone = ownerPhone.getText().toString();
                String pjName = projectName.getText().toString();
                String adress = address.getText().toString();
                String addDetail = addressDetail.getText().toString();
                String flPrice = fLPrice.getText().toString();
                String cSprice = cSPrice.getText().toString();
                String note = sfNote.getText().toString();
                String factoryName = this.factoryName.getText().toString();
                Config.Item orderCat = (Config.Item) orderCate.getSelectedItem();
                InstallCategory.ListBean bumen = (InstallCategory.ListBean) partment.getSelectedItem();
                // Submission needs a selected partment and a non-empty owner name, phone, project
                // name, address detail, address, cSPrice and factory name; fLPrice and the note
                // may be empty.
                if (bumen != null && isSave(owerName, ophone, pjName, addDetail, adress, cSprice, factoryName)) {
                    // Appending "" turns the item's value into a string; province through street
                    // are null if the address selector was never completed.
                    p.addNewOrder(owerName, ophone, pjName, addDetail, factoryName, flPrice, cSprice, note, orderCat.getValue() + "", memId, bumen.getSection_id(), province, city, county, street, oldAdress, orderId);
                    loading();
                } else {
                    toastShort("请填写相关内容");
                }
                break;
            case R.id.factoryName:
                dialog.show();
                break;
            case R.id.loading:
                // Re-renders the preview from the current note text, with no base URL.
                String html = sfNote.getText().toString();
                sfwebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                break;
            case R.id.address:
                AdressSelector adressSelector = new AdressSelector(this);
                adressSelector.setListener(new AdressSelector.SelectedCompeletedListener() {
                    @Override
                    public void onCompleted(String province, String city, String county, String street) {
                        // Joins the four parts with dashes, so the parts A, B, C and D show as
                        // "A-B-C-D"; the parts are also kept separately for submission.
                        String add = province + "-" + city + "-" + county + "-" + street;
                        address.setText(add);
                        AddOrderActivity.this.province = province;
                        AddOrderActivity.this.city = city;
                        AddOrderActivity.this.county = county;
                        AddOrderActivity.this.street = street;
                    }
                });
                adressSelector.show();
                break;
        }
    }

    /**
     * Returns false at the first null or empty string and true if none is found; with no arguments
     * it returns true.
     */
    private boolean isSave(String... s) {
        for (int i = 0; i < s.length; i++) {
            if (TextUtils.isEmpty(s[i])) {
                return false;
            }
        }
        return true;
    }
}
