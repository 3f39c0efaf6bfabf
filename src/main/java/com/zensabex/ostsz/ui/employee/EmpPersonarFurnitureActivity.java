/*
 * Furniture-measurement screen: tapping the hand-drawing or the panorama image asks for camera and
 * storage permissions and, once all are granted, shows a selector dialog built after the views are
 * ready. The activity registers itself with ac when created, leaves it in removeActivity and runs
 * without a presenter.
 */
package com.zensabex.ostsz.ui.employee;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.ui.employee.interfaze.PersonalFurnitureUi;
import com.alnemex.basetools.mvp.presenter.interfaze.BasePresenter;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.widget.AllGridView;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * @Desc 家具测量
 */

public class EmpPersonarFurnitureActivity extends BaseActivity implements PersonalFurnitureUi {

    @BindView(R.id.hand_draw)
    ImageView handDraw;
    @BindView(R.id.panorama)
    ImageView panorama;
    @BindView(R.id.Guide)
    AllGridView Guide;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    private AlertDialog selectorDialog;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_employee_personal_furniture_measure;
    }

    @Override
    protected void logicAfterInitView() {

        // The dialog is built here, after the views exist, so selectorDialog is already set by the
        // time takePictrue can show it.
        initSelectorDialog();
    }

    private void initSelectorDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_selector, null);
        view.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        view.findViewById(R.id.pickImg).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        selectorDialog = new AlertDialog.Builder(this).setView(view)
                .create();
        // A dim amount of 0 keeps the screen behind the dialog from darkening.
        selectorDialog.getWindow().setDimAmount(0);
    }

    @Override
    protected BasePresenter providePresenter() {
        // No presenter is created, so this screen sends no network requests and onSuccess has
        // nothing to handle.
        return null;
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);

    }

    @Override
    public void onSuccess(JsonElement result, int flag) {

    }

    @OnClick({R.id.hand_draw, R.id.panorama, R.id.right_icon, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both image views go through the same permission check and dialog.
            case R.id.hand_draw:
                takePictrue();
                break;
            case R.id.panorama:
                takePictrue();
                break;
            case R.id.right_icon:
                finish();
                break;
        }
    }

    /**
     * 选择获取照片
     */
    private void takePictrue() {
        RxPermissions permissions = new RxPermissions(this);
        // RxPermissions emits a single true only when all three permissions are granted; any
        // denial leaves the dialog closed.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission
                .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {

            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean){
                    selectorDialog.show();
                }
            }
        });
    }
}
