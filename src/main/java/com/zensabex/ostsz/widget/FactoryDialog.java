package com.zensabex.ostsz.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.mudel.Factory;
import com.zensabex.ostsz.presenter.FactoryPresenterCml;
import com.alnemex.basetools.mvp.view.BaseUI;

import java.util.List;

/**
 * Manufacturer picker: searches manufacturers by name, lists the matches, and reports the tapped
 * one to the listener before closing. show() and dismiss() act on an inner dialog.
 */
public class FactoryDialog extends AlertDialog implements BaseUI {
    @BindView(R.id.factoryKeyword)
    EditText keyword;
    @BindView(R.id.listView)
    ListView listView;
    private AlertDialog dialog;
    private ArrayAdapter<Factory.ManufactorBean> adapter;
    private FactoryPresenterCml presenter;
    private SelectListenter listenter;

    /**
     * Receives the manufacturer the user tapped.
     */
    public interface SelectListenter {
        void selected(Factory.ManufactorBean item);
    }

    public void setSelectListenter(SelectListenter listenter) {
        this.listenter = listenter;
    }

    public FactoryDialog(Context context) {
        super(context);
        // initDialog must run first: ButterKnife.bind fills listView, which the adapter needs.
        initDialog(context);
        // An ArrayAdapter given only a layout id expects that layout to be a TextView and shows
        // each item's toString(), which for a manufacturer is its name.
        adapter = new ArrayAdapter<>(context, R.layout.item_address_selector_a);
        listView.setAdapter(adapter);
        presenter = new FactoryPresenterCml(this);
    }

    private void initDialog(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_factory, null);
        ButterKnife.bind(this, inflate);
        dialog = new Builder(context).setView(inflate).create();
    }

    /**
     * Sends the typed name as it is; the matches arrive in onSuccess under flag 22. Error replies
     * show nothing here, since the presenter only reports to activities and fragments.
     */
    @OnClick(R.id.search)
    public void onSearch() {
        presenter.request(keyword.getText().toString().trim());
    }

    @Override
    public void onSuccess(JsonElement jsonData, int flag) {
        if (flag != 22)
            return;
        List<Factory.ManufactorBean> manufactors = null;
        if (jsonData != null && jsonData.isJsonObject()) {
            Factory factory = new Gson().fromJson(jsonData, Factory.class);
            manufactors = factory.getManufactor();
        }
        // Each search replaces the previous matches; no match leaves the list empty with a hint.
        adapter.clear();
        if (manufactors != null && !manufactors.isEmpty()) {
            adapter.addAll(manufactors);
        } else {
            Toast.makeText(getContext(), "没有找到厂家", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }

    @OnItemClick(R.id.listView)
    public void itemOnClick(AdapterView<?> parent, View view, int position, long id) {
        Factory.ManufactorBean bean = (Factory.ManufactorBean) parent.getAdapter().getItem(position);
        if (listenter != null)
            listenter.selected(bean);
        dismiss();
    }

    @Override
    public void show() {
        if (dialog != null)
            dialog.show();
    }

    @Override
    public void dismiss() {
        // The isShowing check makes a second dismiss() do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
