package app.networks;

import androidx.appcompat.widget.SearchView;

import app.ads.dialog.DetailsUpdateObserver;

// Shows the titles of the network typed in the networks screen, or the no-results message.
public class NetworksSearchListener implements SearchView.OnQueryTextListener {

    public final NetworksFragment fragment;

    public NetworksSearchListener(NetworksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The titles of an earlier network stop being shown once the new one is set.
        fragment.networkResults.removeObservers(fragment.getViewLifecycleOwner());
        // Setting the query makes switchMap build that network's paged list.
        fragment.networkQuery.setValue(query);
        // The observer also gets the query, for the no-results message.
        fragment.networkResults.observe(fragment.getViewLifecycleOwner(), new DetailsUpdateObserver(this, query));
        // true marks the submit handled, so the SearchView runs no default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone searches nothing; only a submit does.
        return false;
    }
}
