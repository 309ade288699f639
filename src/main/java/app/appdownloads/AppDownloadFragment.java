package app.appdownloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.najlepsieonlinefilmy.databinding.FragmentAppDownloadBinding;

// The app updates list; the downloads observer fills it, hides the progress bar and marks it loaded.
public class AppDownloadFragment extends Fragment {

    public FragmentAppDownloadBinding binding;
    /**
     * False until the downloads observer has filled the list.
     */
    public boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The observer reaches the list through binding, which exists only from this point on.
        binding = FragmentAppDownloadBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        return binding.root;
    }
}
