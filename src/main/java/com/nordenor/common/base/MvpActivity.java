/*
 * Base activity for MVP screens. In onCreate it sets the layout, binds ButterKnife views, creates
 * the presenter once and attaches itself to it. In onDestroy it hides any progress dialog and then
 * detaches. It implements the feedback calls of MvpView with long toasts, an InformDialogFragment
 * and a single ProgressDialog.
 */
package com.nordenor.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nordenor.BaseActivity;
import com.nordenor.R;
import com.nordenor.ui.dialog.InformDialogFragment;

public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter>
        extends BaseActivity
        implements MvpView {
    private static final String TAG = MvpActivity.class.getSimpleName();
    protected P presenter;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips setContentView, and ButterKnife then binds against whatever
        // content the activity already has.
        if(getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }
        ButterKnife.bind(this);
        // The presenter is created only when null, so a subclass may assign one before calling
        // super.onCreate.
        if (presenter == null) presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down, because a dialog still showing
        // on a destroyed activity leaks its window.
        hideProgress();
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutResId();

    protected abstract P createPresenter();

    public void showInfoDialog(String serverMessage) {
        // The dialog is shown with its class's simple name as its fragment tag.
        InformDialogFragment.newInstance(serverMessage)
                .show(getSupportFragmentManager(),
                        InformDialogFragment.class.getSimpleName());
    }

    @Override
    public void showInfoDialog(int serverMessageResId) {
        showInfoDialog(getString(serverMessageResId));
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToast(int msgResId) {
        Toast.makeText(this, getString(msgResId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        // Only the latest dialog is held, so an earlier one is dismissed first.
        hideProgress();
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
