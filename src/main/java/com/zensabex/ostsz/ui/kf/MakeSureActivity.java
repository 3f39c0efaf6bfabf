/*
 * Shows one kf order so a worker price can be confirmed. It reads the order id from the intent and
 * asks the presenter for the order; onSuccess case 0 fills the read-only fields, picks measurement
 * or installation labels from order_type, and uses order_status to either leave price and note
 * editable or lock them. The commit button sends price, note and accessory amount, and onSuccess
 * case 1 confirms with a dialog whose button opens PickWorkerActivty for the same order. The
 * preview button renders the typed note as HTML in a second WebView.
 */
package com.zensabex.ostsz.ui.kf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.presenter.kf.MakeSurePresenter;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.mvp.view.BaseUI;
import com.alnemex.basetools.utils.PhoneUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class MakeSureActivity extends BaseActivity<MakeSurePresenter> implements BaseUI {
  @BindView(R.id.right_icon)
  ImageView rightIcon;
  @BindView(R.id.titileContent)
  TextView titileContent;
  @BindView(R.id.background)
  AutoLinearLayout background;
  @BindView(R.id.projectName)
  TextView projectName;
  @BindView(R.id.ownerName)
  TextView ownerName;
  @BindView(R.id.ownerPhone)
  TextView ownerPhone;
  @BindView(R.id.ownerAddress)
  TextView ownerAddress;
  @BindView(R.id.priceLab)
  TextView priceLab;
  @BindView(R.id.contentLab)
  TextView contentLab;
  @BindView(R.id.webview)
  WebView webview;
  @BindView(R.id.measure_content)
  AutoLinearLayout measureContent;
  @BindView(R.id.sfPrice)
  EditText sfPrice;
  @BindView(R.id.sfNote)
  EditText sfNote;
  @BindView(R.id.commit)
  Button commit;
  @BindView(R.id.cPrice)
  TextView cPrice;
  @BindView(R.id.previewLab)
  TextView previewLab;
  @BindView(R.id.sfwebview)
  WebView sfwebview;
  @BindView(R.id.loading)
  Button loading;
  @BindView(R.id.editLab)
  TextView editLab;
  @BindView(R.id.cPriceLab)
  TextView cPriceLab;

  /**
   * Set once in logicAfterInitView and reused by both the commit request and the PickWorkerActivty
   * hand-off; it stays null if the intent carries neither extra.
   */
  private String orderId;
  @BindView(R.id.order_excipients)
  EditText orderExcipients;
  @BindView(R.id.flBar)
  AutoLinearLayout flBar;
  @BindView(R.id.flLab)
  TextView flLab;
  @BindView(R.id.workerInfo)
  TextView workerInfo;
  @BindView(R.id.workerInfoLL)
  AutoLinearLayout workerInfoLL;

  @Override
  protected void logicBeforeInitView() {
    ac.addActivity(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_kf_makesure_measure;
  }

  @Override
  protected void logicAfterInitView() {
    rightIcon.setImageResource(R.mipmap.back);
    titileContent.setTextColor(getResources().getColor(android.R.color.white));
    background.setBackgroundResource(R.color.kf);
    Intent intent = getIntent();
    if (intent.hasExtra("oid")) {
      orderId = intent.getStringExtra("oid");
    }
    // The id extra is read after oid, so when both are present id wins.
    if (intent.hasExtra("id")) {
      orderId = intent.getStringExtra("id");
    }

    // The request goes out before loading(), and case 0 of onSuccess calls dismissLoad once the
    // fields are filled.
    p.pullOrderInfo(orderId);
    loading();
  }

  @Override
  protected MakeSurePresenter providePresenter() {
    return new MakeSurePresenter(this);
  }

  @Override
  protected void removeActivity() {
    ac.removeActivity(this);
  }

  @OnClick({R.id.commit, R.id.right_icon, R.id.loading})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.commit:
        String note = sfNote.getText().toString();
        String price = sfPrice.getText().toString();
        String order_excipients = orderExcipients.getText().toString();
        // Only the price is required; the note and accessory fields may be empty. An empty price
        // shows a toast and sends nothing.
        if (isNotEmpty(price)) {
          p.commitInfo(price, note, orderId, order_excipients);
          loading();
        } else {
          toastShort("请添加师傅价格");
        }
        break;
      case R.id.right_icon:
        finish();
        break;
      case R.id.loading:
        // The preview loads the note text as raw HTML with no base URL, so whatever the worker
        // types is rendered as markup rather than shown as plain text.
        String html = sfNote.getText().toString();
        sfwebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        break;
    }
  }

  /**
   * 判定是否所有数据都不为empty
   */
  private boolean isNotEmpty(String... inputs) {
    // With no arguments the loop never runs and the method returns true; a single empty or null
    // argument is enough to return false.
    for (String input : inputs) {
      if (TextUtils.isEmpty(input)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void onSuccess(JsonElement result, int method) {
    switch (method) {
      case 0:
        JsonObject order = result.getAsJsonObject().get("order").getAsJsonObject();
        //任务已绑定的名字 和 电话
        JsonElement master_name = order.get("master_name");
        JsonElement master_number = order.get("master_number");
        // The worker row needs both name and number; if either is absent or JSON null, the whole
        // row is hidden rather than shown half-filled.
        if (JsonUtil.isSave(master_name) && JsonUtil.isSave(master_number)) {
          workerInfo.setText(master_name.getAsString() + "  " + master_number.getAsString());
        } else {
          workerInfoLL.setVisibility(View.GONE);
        }

        //项目名称
        JsonElement order_project = order.get("order_project");
        if (isSave(order_project)) {
          projectName.setText(order_project.getAsString());
        }

        //客户名
        JsonElement order_name = order.get("order_name");
        if (isSave(order_name)) {
          ownerName.setText(order_name.getAsString());
        }

        //客户电话
        JsonElement order_telephone = order.get("order_telephone");
        if (isSave(order_telephone)) {
          ownerPhone.setText(order_telephone.getAsString());
          ownerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The number is read from the TextView when it is tapped, so it dials whatever the
              // view shows at that moment.
              if (view instanceof TextView) {
                String phone = ((TextView) view).getText().toString();
                PhoneUtils.call(phone, view.getContext());
              }
            }
          });
        }

        //地址
        JsonElement order_address = order.get("order_address");
        if (isSave(order_address)) {
          ownerAddress.setText(order_address.getAsString());
        }

        //单子类型
        JsonElement order_type = order.get("order_type");
        if (JsonUtil.isSave(order_type)) {
          // Only "1" selects the measurement labels; any other type, for example "2", falls
          // through to the installation labels and also renames the accessory label. Both branches
          // show flBar. If order_type is missing, the layout's default labels stay.
          switch (order_type.getAsString()) {
            case "1":
              titileContent.setText("测量单");
              priceLab.setText("测量价格");
              contentLab.setText("测量内容");
              flBar.setVisibility(View.VISIBLE);
              break;
            default:
              titileContent.setText("安装单");
              priceLab.setText("安装价格");
              contentLab.setText("安装内容");
              flBar.setVisibility(View.VISIBLE);
              flLab.setText("代购辅料费");
              break;
          }
        }

        //详情内容
        JsonElement order_cremarks = order.get("order_cremarks");
        if (isSave(order_cremarks)) {
          webview.loadDataWithBaseURL(null, order_cremarks.getAsString(), "text/html", "UTF-8", null);
        }

        //师傅价格
        JsonElement order_sprice = order.get("order_sprice");
        if (isSave(order_sprice)) {
          sfPrice.setText(order_sprice.getAsString());
        }

        //师傅备注
        JsonElement order_sremaks = order.get("order_sremaks");
        // The stored worker note goes both into the preview WebView and into the editable field,
        // so the preview and the editor start from the same text.
        if (isSave(order_sremaks)) {
          sfwebview.loadDataWithBaseURL(null, order_sremaks.getAsString(), "text/html", "UTF-8", null);
          sfNote.setText(order_sremaks.getAsString());
        }

        JsonElement order_cprice = order.get("order_cprice");
        if (JsonUtil.isSave(order_cprice)) {
          cPrice.setText(order_cprice.getAsString());
        }

        //辅料
        JsonElement order_excipients = order.get("order_excipients");
        if (JsonUtil.isSave(order_excipients)) {
          orderExcipients.setText(order_excipients.getAsString());
        }

        //任务状态
        JsonElement order_status = order.get("order_status");
        if (JsonUtil.isSave(order_status)) {
          String order_statusAsString = order_status.getAsString();
          // Statuses 2, 11, 13, 15 and 20 keep the form editable and show commit. Any other status
          // makes price and note non-focusable, hides commit, the preview button and the edit
          // label, and sets sfNote visible as read-only text. A missing status leaves the layout's
          // initial state untouched.
          if ("2".equals(order_statusAsString) || "13".equals(order_statusAsString) || "11".equals(order_statusAsString) || "15".equals(order_statusAsString) || "20".equals(order_statusAsString)) {
            commit.setVisibility(View.VISIBLE);
          } else {
            sfPrice.setFocusable(false);
            sfPrice.setFocusableInTouchMode(false);
            sfNote.setFocusable(false);
            sfNote.setFocusableInTouchMode(false);
            commit.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            editLab.setVisibility(View.GONE);
            sfNote.setVisibility(View.VISIBLE);
          }
        }
        dismissLoad();
        break;
      case 1:
        // The dismissLoad below runs as soon as the dialog is shown, not when it is confirmed.
        // Pressing the button opens PickWorkerActivty with the order id under the id extra, then
        // finishes this screen.
        new AlertDialog.Builder(this).setMessage("添加信息成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            Intent intent = new Intent(getBaseContext(), PickWorkerActivty.class);
            intent.putExtra("id", orderId);
            startActivity(intent);
            dialogInterface.dismiss();
            finish();
          }
        }).create().show();
        dismissLoad();
        break;
    }
  }

  /**
   * 判断该数据是否存在
   *
   * @param jsonElement 解析数据
   * @return true:存在 false:不存在
   */
  private boolean isSave(JsonElement jsonElement) {
    // A present value counts even when it is an empty string, so an empty field from the server
    // still overwrites the view's text.
    return jsonElement != null && !jsonElement.isJsonNull();
  }

}
