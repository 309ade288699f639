/*
 * Shows the signed-in e-mail from ConfigSource and wires both reset buttons to one listener, which
 * asks LoginViewModel to send a password-reset mail to that address. The view model is created in
 * onViewCreated, after onCreateView, so the listener reads loginViewModel only when clicked.
 * Results from passwordReset go to ButtonStateObserver together with the two buttons and the sent
 * icon.
 */
package com.najlepsieonlinefilmy.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.viewmodels.LoginViewModel;

import config.ConfigSource;
import ui.observers.ButtonStateObserver;
import ui.observers.MainFragment;

// The account part of the settings: the signed-in e-mail and its password-reset mail, whose answer ButtonStateObserver shows.
public class AccountFragment extends MainFragment {

    public Button resetButton;
    public Button resetAgainButton;
    public ImageButton sentIcon;
    public LoginViewModel loginViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_account, container, false);
        // authManager is a field inherited from MainFragment, set here before the e-mail is read.
        authManager = new ConfigSource(requireContext());
        ((TextView) root.findViewById(R.id.accountEmail)).setText(authManager.getUserInfo().getEmail());
        resetButton = root.findViewById(R.id.resetPasswordButton);
        resetAgainButton = root.findViewById(R.id.resetAgainButton);
        sentIcon = root.findViewById(R.id.resetSentIcon);
        // The e-mail is read again on each click, not captured when the view is built.
        View.OnClickListener send = v -> loginViewModel.sendPasswordReset(authManager.getUserInfo().getEmail());
        resetButton.setOnClickListener(send);
        resetAgainButton.setOnClickListener(send);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again for a new one.
        loginViewModel.passwordReset.observe(getViewLifecycleOwner(),
                new ButtonStateObserver(this, resetAgainButton, resetButton, sentIcon));
    }
}
