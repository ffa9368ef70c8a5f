/*
 * Shows a screen with two text fields, a submit button and a clear button, and passes actions
 * outward. Submit notifies the hosting activity through HostCallback, and clear asks
 * LoadingPresenter to navigate back. Editing either field hides the error text, and showError
 * shows it with a message. showResponse opens a dialog that cannot be cancelled, whose OK button
 * calls the presenter's onBackPressed.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.json.JSONObject;

public class InputFragment extends BaseFragment implements HostFragment {

    public TextView submitButton;
    public EditText firstField;
    public EditText secondField;
    public ImageView clearButton;
    public LoadingPresenter presenter;
    /**
     * Set in onAttach when the activity implements HostCallback; otherwise it stays null and
     * submit does nothing.
     */
    public HostCallback host;
    public TextView errorText;

    public InputFragment() {

    }

    public static Fragment newInstance() {

        InputFragment fragment = new InputFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dropdown_fragment, null);

        bindViews(rootView);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        // A host that does not implement HostCallback only logs the ClassCastException, and the
        // fragment still attaches.
        try {
            this.host = (HostCallback) context;
        } catch (ClassCastException e1) {
            e1.printStackTrace();
        }
        super.onAttach(context);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            switch (v.getId()) {
                case R.id.submitButton:

                    JSONObject nricRequest = new JSONObject();
                    if (host != null){

                        host.onAction();

                    }

                    break;
                case R.id.clearButton:
                    // presenter is created in onViewCreated, which runs before the view can
                    // receive clicks.
                    presenter.onNavigateBack();

                default:
                    break;
            }
        }


    };

    /**
     * The dialog cannot be cancelled, so the user must press OK, which calls
     * presenter.onBackPressed and then closes it. getActivity is null once the fragment is
     * detached, so this should only run while attached.
     */
    public final void showDialog(String message) {
        // getActivity() is used for the dialog context.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.onBackPressed();
                dialog.dismiss();
            }
        });
        dialog.show();
    }




    /**
     * Must run on the root view just inflated in onCreateView, since every field and listener is
     * found in it.
     */
    public final void bindViews(View rootView) {

        firstField = (EditText) rootView.findViewById(R.id.firstField);
        secondField = (EditText) rootView.findViewById(R.id.secondField);
        submitButton = (TextView) rootView.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(clickListener);
        clearButton = (ImageView) rootView.findViewById(R.id.clearButton);
        clearButton.setOnClickListener(clickListener);
        errorText = (TextView) rootView.findViewById(R.id.errorText);


        firstField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Any edit hides the error, even before the text actually changes.
                hideError();

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        secondField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                hideError();

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public final void hideError() {

        // INVISIBLE keeps the error's layout space, so the fields do not shift when it is shown or
        // hidden.
        errorText.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created only after the view exists; the click handlers and showDialog depend on it.
        presenter = new LoadingPresenter(this);
    }

    @Override
    public void showError(String jsonObject){

        errorText.setVisibility(View.VISIBLE);
        errorText.setText(jsonObject);

    }

    @Override
    public void showResponse(ApprovalActionResult event) {
        showDialog(event.message);
    }

    public interface HostCallback {

        void onAction();
    }
}
