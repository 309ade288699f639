/*
 * Inflates the history layout and gives its recycler view a vertical LinearLayoutManager. The
 * binding is public so the history observer can fill the list or show the empty view.
 */
package app.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.najlepsieonlinefilmy.databinding.FragmentAnimeHistoryBinding;

// The anime watching history list; the history observer fills it or shows the empty view.
public class AnimeHistoryFragment extends Fragment {

    /**
     * Null until onCreateView runs, so the observer must not touch it before then.
     */
    public FragmentAnimeHistoryBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAnimeHistoryBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        return binding.root;
    }
}
