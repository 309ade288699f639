/*
 * Reads its list kind and query from the arguments set by of. It builds a config source and three
 * adapters, picks a view model by kind, attaches an observer to the matching LiveData and then
 * sets the query on the view model. Genre, letter and year use a grid observer with codes 1, 2 and
 * 3. Casters uses a grid adapter observer over popular actors. Every other kind, including a
 * missing one, falls through to the streaming category list.
 */
package ui.observers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.najlepsieonlinefilmy.databinding.FragmentMainBinding;
import com.najlepsieonlinefilmy.ui.viewmodels.GenresViewModel;
import com.najlepsieonlinefilmy.ui.viewmodels.StreamingGenresViewModel;

import app.listeners2.CastSelectionHandler;
import app.paging.MediaPagedAdapter;
import app.paging.RecyclerAdapter;
import config.ConfigSource;
import streaming.StreamingListAdapter;

// The content fragment the list observers fill: a grid, a linear list or a plain list of titles, or the grid of popular actors.
public class MainFragment extends Fragment {

    // The arguments: which list (one of the kinds below) and its value (a genre id, a letter, a year, a category).
    public static final String LIST = "list";
    /**
     * Key of the value handed to the chosen view model: a genre id, a letter, a year or a
     * category.
     */
    public static final String QUERY = "query";
    public static final String GENRE = "genre";
    public static final String LETTER = "letter";
    public static final String YEAR = "year";
    /**
     * The switch has no case for this value, so it reaches the streaming branch through default,
     * as any unknown kind does.
     */
    public static final String STREAMING_CATEGORY = "streaming";
    public static final String CASTERS = "casters";

    /**
     * Set in onCreateView, so it is null until the view has been created.
     */
    public FragmentMainBinding binding;
    public ConfigSource authManager;
    /**
     * Public, so the observers handed this fragment can reach the adapters. All three are rebuilt
     * every time the view is created.
     */
    public RecyclerAdapter gridAdapter;
    public RecyclerAdapter linearAdapter;
    public RecyclerAdapter listAdapter;

    /**
     * The kind and query go into the arguments bundle rather than constructor parameters, so they
     * survive when the system recreates the fragment.
     */
    public static MainFragment of(String list, String query) {
        Bundle arguments = new Bundle();
        arguments.putString(LIST, list);
        arguments.putString(QUERY, query);
        MainFragment fragment = new MainFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainBinding.inflate(inflater, container, false);
        // requireContext is safe to call here because onCreateView runs only while the fragment is
        // attached.
        authManager = new ConfigSource(requireContext());
        gridAdapter = new MediaPagedAdapter(requireContext());
        linearAdapter = new MediaPagedAdapter(requireContext());
        listAdapter = new StreamingListAdapter(requireContext());
        String query = requireArguments().getString(QUERY);
        // String.valueOf turns a missing LIST into the text "null". The switch therefore never
        // receives null, which would throw NullPointerException, and a missing kind goes to
        // default.
        switch (String.valueOf(requireArguments().getString(LIST))) {
            case GENRE: {
                // ViewModelProvider(this) scopes the view model to this fragment, so the same
                // instance comes back across view recreation and configuration changes.
                GenresViewModel viewModel = new ViewModelProvider(this).get(GenresViewModel.class);
                // Observing with the view lifecycle owner stops the observer when the view is
                // destroyed, even while the fragment itself lives on.
                viewModel.genreResults.observe(getViewLifecycleOwner(), new GridObserver(this, binding.recyclerView, 1));
                // The argument value becomes the view model's genre query after the observer is in
                // place.
                viewModel.genreQuery.setValue(query);
                break;
            }
            case LETTER: {
                GenresViewModel viewModel = new ViewModelProvider(this).get(GenresViewModel.class);
                viewModel.letterResults.observe(getViewLifecycleOwner(), new GridObserver(this, binding.recyclerView, 2));
                viewModel.letterQuery.setValue(query);
                break;
            }
            case YEAR: {
                GenresViewModel viewModel = new ViewModelProvider(this).get(GenresViewModel.class);
                viewModel.yearResults.observe(getViewLifecycleOwner(), new GridObserver(this, binding.recyclerView, 3));
                viewModel.yearQuery.setValue(query);
                break;
            }
            case CASTERS: {
                GenresViewModel viewModel = new ViewModelProvider(this).get(GenresViewModel.class);
                // popularCasters takes no query, so this branch ignores the QUERY argument.
                viewModel.popularCasters().observe(getViewLifecycleOwner(),
                        new GridAdapterObserver(this, binding.recyclerView, new CastSelectionHandler(requireContext())));
                break;
            }
            default: {
                StreamingGenresViewModel viewModel = new ViewModelProvider(this).get(StreamingGenresViewModel.class);
                // Code 0 and the list observer are used for the streaming category kind and for
                // every unrecognised kind.
                viewModel.categoryResults.observe(getViewLifecycleOwner(), new ListObserver(this, binding.recyclerView, 0));
                viewModel.categoryQuery.setValue(query);
                break;
            }
        }
        return binding.root;
    }
}
