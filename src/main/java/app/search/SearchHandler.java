package app.search;

import androidx.appcompat.widget.SearchView;

import app.ads.dialog.DetailsObserver;

// Runs the search typed in the search screen and shows its results, or the no-results message.
public class SearchHandler implements SearchView.OnQueryTextListener {

    public final SearchFragment fragment;

    public SearchHandler(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The results of an earlier query stop being shown once the new one is set.
        fragment.viewModel.searchResults.removeObservers(fragment.getViewLifecycleOwner());
        fragment.viewModel.searchQuery.setValue(query);
        // Bound to the view's lifecycle, so updates stop when the view is destroyed, even while
        // the fragment lives on.
        fragment.viewModel.searchResults.observe(fragment.getViewLifecycleOwner(), new DetailsObserver(this, query));
        // Returning true marks the submit handled, so the SearchView runs no default action of its
        // own.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Nothing runs while typing; a search starts only on submit.
        return false;
    }
}
