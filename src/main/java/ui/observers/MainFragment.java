package ui.observers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.najlepsieonlinefilmy.databinding.FragmentMainBinding;

import app.paging.RecyclerAdapter;
import config.ConfigSource;

// The content fragment the list observers fill: a grid, a linear list or a plain list of titles.
public class MainFragment extends Fragment {

    // Read by the observers only to load this class.
    public static int CODE;

    public FragmentMainBinding binding;
    public ConfigSource authManager;
    public RecyclerAdapter gridAdapter;
    public RecyclerAdapter linearAdapter;
    public RecyclerAdapter listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainBinding.inflate(inflater, container, false);
        authManager = new ConfigSource(requireContext());
        return binding.root;
    }
}
