/*
 * Fragment counterpart of MvpActivity. onCreateView inflates getLayoutResId and binds ButterKnife
 * to that view. The presenter is created lazily and attached in onViewCreated, then detached in
 * onDestroy rather than onDestroyView. Toasts and the progress dialog use getContext(), info
 * dialogs go through the child fragment manager, and session refreshes are passed on to the host
 * activity when it is an MvpView.
 */
package com.nordenor.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nordenor.R;
import com.nordenor.ui.dialog.InformDialogFragment;

public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter>
        extends Fragment
        implements MvpView {
    protected P presenter;

    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment instance outlives its view while on the back stack, so when the view is
        // recreated the same presenter is attached again.
        if (presenter == null) presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Detaching waits for onDestroy, so the presenter stays attached while the fragment sits
        // on the back stack without a view.
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        hideProgress();
        super.onDestroy();
    }

    public abstract int getLayoutResId();

    protected abstract P createPresenter();

    public void showInfoDialog(String serverMessage) {
        InformDialogFragment.newInstance(serverMessage)
                .show(getChildFragmentManager(),
                        InformDialogFragment.class.getSimpleName());
    }

    @Override
    public void showInfoDialog(int serverMessageResId) {
        showInfoDialog(getString(serverMessageResId));
    }

    @Override
    public void showProgress() {
        // This needs the fragment to be attached, because getContext() returns null otherwise.
        // Only the latest dialog is held, so an earlier one is dismissed first.
        hideProgress();
        progressDialog = new ProgressDialog(getContext(), R.style.ProgressDialogStyle);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToast(int msgResId) {
        Toast.makeText(getContext(), getString(msgResId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void closeScreen() {
        // This goes through the activity's back handling, so it pops the top back-stack entry or
        // finishes the activity, rather than removing this fragment directly.
        getActivity().onBackPressed();
    }

    @Override
    public void onSessionRefreshed() {
        // A fragment that is no longer attached has no activity, so the refresh is ignored.
        if(getActivity() == null) return;

        // When the host is not an MvpView, the refresh is dropped without notice.
        if(getActivity() instanceof MvpView) {
            ((MvpView)getActivity()).onSessionRefreshed();
        }
    }
}
