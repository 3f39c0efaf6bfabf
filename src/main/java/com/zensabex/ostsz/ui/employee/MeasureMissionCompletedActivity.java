/*
 * Shows the rooms recorded for a measuring task and lets the worker add rooms, confirm the data,
 * or report that measuring isn't possible. On start it asks the presenter for room names and info
 * and for the service phone. A method 0 response sets the measure type, which picks both the
 * measuring activity to open and the JSON keys read for each room row. Adding a room and tapping a
 * row both start that activity with request code MEASURE, and any return reloads the list.
 * Confirming needs the checkbox; methods 7 and 33 show a success dialog that closes the screen.
 */
package com.zensabex.ostsz.ui.employee;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.presenter.employee.MissionCompletedPresenter;
import com.zensabex.ostsz.ui.employee.interfaze.MissionCompeletedUi;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.PhoneUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class MeasureMissionCompletedActivity extends BaseActivity<MissionCompletedPresenter> implements MissionCompeletedUi {
    @BindView(R.id.lift_icon)
    ImageView liftIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.item)
    AutoLinearLayout item;

    @BindView(R.id.addClick)
    TextView addClick;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.eare_zone)
    TextView eareZone;
    /**
     * Measure type key from the server, such as "floor" or "coating"; it stays null until a method
     * 0 response arrives, and until then the add button does nothing.
     */
    private String measure;
    /**
     * Request code shared by the add button and every room row, so onActivityResult reloads the
     * list after either one returns.
     */
    private static final int MEASURE = 0;
    private String id;
    private String service_phone;

    @Override
    protected void logicBeforeInitView() {
        ac.addActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_mission_completed;
    }

    @Override
    protected void logicAfterInitView() {
        titileContent.setText("测量完成");
        rightIcon.setImageResource(R.mipmap.back);
        liftIcon.setImageResource(R.drawable.telephone);
        liftIcon.setVisibility(View.VISIBLE);
        // The presenter result handled in onSuccess case 0 fills measure and the room list;
        // loading is shown while the requests run.
        p.pullRoomNameAndInfo(id);
        loading();
        p.pullPhone(id);

    }

    @Override
    protected MissionCompletedPresenter providePresenter() {
        return new MissionCompletedPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    @OnClick({R.id.commit, R.id.issue, R.id.addClick, R.id.right_icon, R.id.lift_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addClick:
                if (measure == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("id", id);
                // Maps the measure key to its measuring activity; the same mapping is repeated for
                // each row in addView, so a new type must be added in both places.
                switch (measure) {
                    case "coating": {
                        intent.setClass(MeasureMissionCompletedActivity.this.getBaseContext(), CoatingMeasureActivity.class);
                        break;
                    }
                    case "curtains": {
                        intent.setClass(MeasureMissionCompletedActivity.this.getBaseContext(), CurtainMeasureActivity.class);
                        break;
                    }
                    case "doors": {
                        intent.setClass(MeasureMissionCompletedActivity.this.getBaseContext(), DoorsMeasureActivity.class);
                        break;
                    }
                    case "floor": {
                        intent.setClass(MeasureMissionCompletedActivity.this.getBaseContext(), FloorMeasureActivity.class);
                        break;
                    }
                    case "wallpaper": {
                        intent.setClass(MeasureMissionCompletedActivity.this.getBaseContext(), WallPagerMeasureActivity.class);
                        break;
                    }
                    case "mized": {
                        intent.setClass(MeasureMissionCompletedActivity.this.getBaseContext(), FurnitureMeasureActivity.class);
                        break;
                    }
                    case "ware": {
                        intent.setClass(MeasureMissionCompletedActivity.this.getBaseContext(), RestRoomMeasureActivity.class);
                        break;
                    }
                }
                startActivityForResult(intent, MEASURE);
                break;
            case R.id.commit:
                // Submitting needs the confirmation checkbox; without it a toast appears and
                // nothing is sent.
                if (checkbox.isChecked()) {
                    p.finishJob(id, note.getText().toString());
                    loading();
                } else {
                    toastShort("请确认数据无误");
                }
                break;
            case R.id.issue:
                // Asks for confirmation first; the negative button only closes the dialog.
                new AlertDialog.Builder(this)
                        .setMessage("确定不具备测量条件")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Tags the request with 33, the same number onSuccess handles by
                                // showing "操作成功" and closing the screen.
                                p.doNetwork(RetrofitUtils.getApi().UnableMeasure(id), 33);
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create().show();
                break;
            case R.id.right_icon:
                finish();
                break;
            case R.id.lift_icon:
                if (null != service_phone) {
                    PhoneUtils.call(service_phone, MeasureMissionCompletedActivity.this);
                } else {
                    toastShort("无法获取客服电话");
                }


                break;
        }
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method)
        {
            case 0:
                JsonObject asJsonObject = result.getAsJsonObject();
                // Stored before the list is built because addView uses it both to choose the
                // target activity and as the prefix of the JSON field names.
                measure = asJsonObject.get("measure").getAsString();

                if (asJsonObject.has("list"))
                {
                    JsonArray jsonArray = asJsonObject.get("list").getAsJsonArray();
                    // addView runs only for a non-empty list, so with an empty or missing list the
                    // rows already on screen are left as they are.
                    if (jsonArray.size() > 0) {
                        addView(jsonArray);
                    }
                }

                break;
            case 7:
                new AlertDialog.Builder(this)
                        .setMessage("操作成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                MeasureMissionCompletedActivity.this.finish();
                            }
                        }).create().show();
                break;
            case 28:
                // Only the service_phone element goes through JsonUtil.isSave; the service object
                // itself is read without a check.
                JsonElement service_phone = result.getAsJsonObject().get("service").getAsJsonObject().get("service_phone");
                if (JsonUtil.isSave(service_phone)) {
                    this.service_phone = service_phone.getAsString();
                }
                break;
            case 33:
                new AlertDialog.Builder(this)
                        .setMessage("操作成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                MeasureMissionCompletedActivity.this.finish();
                            }
                        }).create().show();
                break;
        }

        dismissLoad();
    }

    private void addView(JsonArray list) {

        // Clears the previous rows so a reload after returning from a measuring screen does not
        // add the rooms a second time.
        item.removeAllViews();

        for (int i=0;i<list.size();i++)
        {
            Intent intent = new Intent();
            intent.putExtra("id", id);
            View view = getLayoutInflater().inflate(R.layout.item_add_measure, null);
            TextView textView = (TextView) view.findViewById(R.id.roomName);

            // Each row gets its own Intent, carrying the task id and pointing at the activity for
            // the current measure type.
            switch (measure) {
                case "coating": {
                    intent.setClass(MeasureMissionCompletedActivity.this.getBaseContext(), CoatingMeasureActivity.class);
                    break;
                }
                case "curtains": {
                    intent.setClass(MeasureMissionCompletedActivity.this.getBaseContext(), CurtainMeasureActivity.class);
                    break;
                }
                case "doors": {
                    intent.setClass(MeasureMissionCompletedActivity.this.getBaseContext(), DoorsMeasureActivity.class);
                    break;
                }
                case "floor": {
                    intent.setClass(MeasureMissionCompletedActivity.this.getBaseContext(), FloorMeasureActivity.class);
                    break;
                }
                case "wallpaper": {
                    intent.setClass(MeasureMissionCompletedActivity.this.getBaseContext(), WallPagerMeasureActivity.class);
                    break;
                }
                case "mized": {
                    intent.setClass(MeasureMissionCompletedActivity.this.getBaseContext(), FurnitureMeasureActivity.class);
                    break;
                }
                case "ware": {
                    intent.setClass(MeasureMissionCompletedActivity.this.getBaseContext(), RestRoomMeasureActivity.class);
                    break;
                }
            }

            // Field names are built from the measure key: with measure "floor", each entry is read
            // as floor_rooms (shown as the row's text) and floor_id (sent as the measureId extra).
            String rooms_name = list.get(i).getAsJsonObject().get(measure + "_rooms").getAsString();
            String m_id = list.get(i).getAsJsonObject().get(measure + "_id").getAsString();
            intent.putExtra("measureId", m_id);
            textView.setText(rooms_name);

            // The Intent is kept as the view's tag so the shared click listener starts the Intent
            // of the row that was tapped.
            Intent tag = intent;
            view.setTag(tag);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent tag = (Intent) view.getTag();
                    startActivityForResult(tag, MEASURE);
                }
            });
            item.addView(view);
        }



    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // Reloads for any result code, including a cancelled return, so the list always
            // matches the server after a measuring screen closes.
            case MEASURE:
                p.pullRoomNameAndInfo(id);
                loading();
                break;
        }
    }

    /**
     * A failed request only hides the loading indicator; the screen stays open.
     */
    @Override
    public void onFail(int flag) {
        dismissLoad();
    }
}
