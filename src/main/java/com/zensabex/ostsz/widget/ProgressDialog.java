/*
 * Wraps an AlertDialog whose layout holds a ProgressBar, and lets callers set the bar's maximum
 * and progress and then close the dialog.
 */
package com.zensabex.ostsz.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensabex.ostsz.R;

public class ProgressDialog {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private AlertDialog builder;

    public ProgressDialog() {
    }

    /**
     * Must run before setMax, setProgressBar or dismiss, because those use the bar and dialog
     * created here. Each call inflates and binds a fresh view and replaces the held dialog.
     */
    public void showDialog(Context context){
        View view = View.inflate(context,R.layout.progress_dialog_view,null);
        ButterKnife.bind(this,view);
        builder = new AlertDialog.Builder(context).setView(view).create();
        builder.show();
    }

    public void setMax(int max){
        progressBar.setMax(max);
    }

    public void setProgressBar(int progress){
        progressBar.setProgress(progress);
    }

    public void dismiss(){
        builder.dismiss();
    }
}
