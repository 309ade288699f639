/*
 * Builds the account lists view, wires the clear-history button to a confirmation dialog, and
 * subscribes to the account's subscription state. The plans button gets its click listener only
 * after that state arrives. Subscriptions are collected in one CompositeDisposable that is cleared
 * with the view, so no result reaches a destroyed binding.
 */
package movies;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.databinding.FragmentMoviesListBinding;
import com.najlepsieonlinefilmy.ui.viewmodels.MoviesListViewModel;

import app.listeners2.MultiActionClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repository.AuthRepository;

// The account lists fragment: clears the watching history and fetches the plans of a subscription.
public class MoviesListFragment extends Fragment {

    // Read by the click actions only to load this class.
    public static int CODE;

    public FragmentMoviesListBinding binding;
    public MoviesListViewModel viewModel;
    public AuthRepository authRepository;
    /**
     * clear rather than dispose in onDestroyView leaves it usable for the subscriptions of a
     * recreated view.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMoviesListBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(MoviesListViewModel.class);
        // A new repository is made for each created view, using this fragment's context.
        authRepository = new AuthRepository(requireContext());
        // Taps only open the confirmation; nothing is cleared until it is accepted.
        binding.clearHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClearHistory();
            }
        });
        // Once the account's subscription state is known, the plans button asks and then fetches its plans.
        disposables.add(authRepository.getSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> binding.plansButton.setOnClickListener(new MultiActionClickListener(this, state)),
                        e -> logging.Logger.log("In onError()%s", e.getMessage())));
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending subscription request so its callback cannot touch the released
        // binding.
        disposables.clear();
    }

    // Asks before clearing the watching history; confirming clears it.
    private void confirmClearHistory() {
        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.screens_clear_history_confirm)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // getButton returns the button only after show, so this comes last; setting the view's own
        // listener replaces the dialog's button handling, so the dialog no longer closes by itself
        // when OK is tapped.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new MultiActionClickListener(this, dialog));
    }
}
