/*
 * Builds the search screen's view. It inflates the binding, gets a fragment-scoped GenresViewModel
 * and creates a MediaListHost over that model's repository. It lays the results out in a grid,
 * sets the hint, and installs SearchHandler as the query listener. SearchHandler reaches the view
 * model through the public fields, which are assigned before the listener is set.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.databinding.FragmentSearchBinding;
import com.najlepsieonlinefilmy.ui.viewmodels.GenresViewModel;

import app.settings.UserSettings;
import config.ConfigSource;
import medialist.MediaListHost;

// The search screen: a query box over a paged grid of the matching titles.
public class SearchFragment extends Fragment {

    public FragmentSearchBinding binding;
    public GenresViewModel viewModel;
    public MediaListHost searchAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        // Scoping the provider to this fragment keeps the same view model across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(GenresViewModel.class);
        searchAdapter = new MediaListHost(requireContext(), viewModel.repository, viewModel.repository,
                new ConfigSource(requireContext()), new UserSettings(requireContext()));
        // Results are shown three per row.
        binding.searchRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.searchView.setQueryHint(getString(R.string.search_hint));
        binding.searchView.setOnQueryTextListener(new SearchHandler(this));
        return binding.root;
    }
}
