/*
 * Builds the networks screen. It inflates the binding, creates the titles adapter from one
 * repository, the config and the settings, and defines `networkResults` as a `switchMap` over
 * `networkQuery` through `MediaByIdFunction`, so each new query value yields a new paged list. The
 * networks come from the activity-scoped `HomeViewModel` and fill a horizontal list. A submitted
 * search goes to `NetworksSearchListener`, which sets `networkQuery` and observes
 * `networkResults`. `networkQuery` starts with no value, so no titles load before the first
 * submit.
 */
package app.networks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.databinding.FragmentNetworksBinding;
import com.najlepsieonlinefilmy.ui.viewmodels.HomeViewModel;

import app.paging.MediaByIdFunction;
import app.settings.UserSettings;
import app.ui.genres.NetworkGenresDialogs;
import config.ConfigSource;
import medialist.MediaListHost;
import repository.AnimeRepository;

// The networks screen: the networks, and the titles of the network named in its search box, as a paged grid.
public class NetworksFragment extends Fragment {

    public FragmentNetworksBinding binding;
    public MediaListHost adapter;
    public final MutableLiveData<String> networkQuery = new MutableLiveData<>();
    public LiveData<PagedList<Media>> networkResults;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNetworksBinding.inflate(inflater, container, false);
        // The same repository instance fills both repository arguments of `MediaListHost`.
        AnimeRepository repository = new AnimeRepository(requireContext());
        adapter = new MediaListHost(requireContext(), repository, repository,
                new ConfigSource(requireContext()), new UserSettings(requireContext()));
        // With `switchMap`, setting a new query drops the previous paged list and its source.
        networkResults = Transformations.switchMap(networkQuery, new MediaByIdFunction(requireContext()));
        // The networks themselves, from the main screen's view model; tapping one shows its titles in a dialog.
        NetworkGenresDialogs networks = new NetworkGenresDialogs(requireContext());
        binding.networksList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // The view model is taken from the activity, so it outlives this fragment's view. The
        // observer is tied to the view lifecycle, so it stops when the view is destroyed.
        new ViewModelProvider(requireActivity()).get(HomeViewModel.class).networks.observe(getViewLifecycleOwner(), list -> {
            // The adapter is re-set on each emission so the list redraws with the new items.
            networks.items = list;
            binding.networksList.setAdapter(networks);
        });
        binding.searchView.setQueryHint(getString(R.string.networks_search_hint));
        // Searching is driven by submitting the query; typed text alone is not handled.
        binding.searchView.setOnQueryTextListener(new NetworksSearchListener(this));
        return binding.root;
    }
}
