/*
 * Dialog that shows one title string passed to newInstance. onCreate reads the title from the
 * arguments. onCreateDialog then inflates the layout, binds the title view, sets the text and
 * builds an AlertDialog with the custom style.
 */
package com.nordenor.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordenor.R;

public class InformDialogFragment extends DialogFragment {

    public static InformDialogFragment newInstance(String title){
        InformDialogFragment fragment = new InformDialogFragment();

        Bundle arg = new Bundle();
        arg.putString("extra_inform_dialog_title", title);
        fragment.setArguments(arg);
        return fragment;
    }

    @BindView(R.id.text_title)
    TextView textTitle;

    Unbinder butterKnifeUnbinder;

    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null){
            // A missing key gives an empty string; with no arguments at all, title stays null.
            title = getArguments().getString("extra_inform_dialog_title", "");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_fragment_inform, null);
        // Binding happens here rather than in onCreateView because the view belongs to the
        // AlertDialog built below.
        butterKnifeUnbinder = ButterKnife.bind(this, view);

        textTitle.setText(title);

        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        butterKnifeUnbinder.unbind();
    }

}
