/*
 * Shows the loaded subscription plans in a cancelable dialog whose list is drawn by a
 * PlansAdapter. The context comes from either the fragment's activity or the settings activity,
 * and it is used for the dialog, the adapter's settings and the error dialog. A load error shows
 * the connection error dialog instead.
 */
package movies;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.model.plans.Plan;
import com.najlepsieonlinefilmy.ui.settings.SettingsActivity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.settings.UserSettings;
import app.ui.ConnectionDialogs;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import plans.PlansAdapter;

// The subscription plans (PayPal or Stripe) loaded for the account or settings screen: shows them in a dialog to pick one from.
public class DefaultPlansObserver implements Observer<List<Plan>> {

    public final Context context;

    /**
     * requireActivity fails if the fragment is not attached, so this observer must be built while
     * it is.
     */
    public DefaultPlansObserver(MoviesListFragment fragment) {
        this.context = fragment.requireActivity();
    }

    public DefaultPlansObserver(SettingsActivity activity) {
        this.context = activity;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull List<Plan> plans) {
        Dialog dialog = new Dialog(context);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before the content view
        // is set.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_plans);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The list is assigned before setAdapter, so the first getItemCount already sees the
        // plans; an empty list gives an empty dialog.
        PlansAdapter adapter = new PlansAdapter(new UserSettings(context));
        adapter.items = plans;
        RecyclerView list = dialog.findViewById(R.id.rv_plans);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // Any failure, network or otherwise, shows the same connection dialog.
        ConnectionDialogs.showError(context);
    }

    @Override
    public void onComplete() {
    }
}
