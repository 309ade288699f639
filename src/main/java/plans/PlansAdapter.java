// Adapter of the subscription plans; tapping a plan opens the payment screen the settings name.
package plans;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.model.plans.Plan;

import java.util.List;

import app.ads.dialog.AdDialogClickListener;
import app.settings.UserSettings;

public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.PlanViewHolder> {

    /**
     * Null until a caller assigns it; it is set directly rather than passed through the
     * constructor.
     */
    public List<Plan> items;
    public UserSettings settingsManager;

    public PlansAdapter(UserSettings settingsManager) {
        this.settingsManager = settingsManager;
    }

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new PlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder holder, int position) {
        // Assumes position is within the list that getItemCount reported.
        Plan plan = items.get(position);
        ((android.widget.TextView) holder.itemView.findViewById(R.id.row_title)).setText(plan.getName());
        // A new listener on every bind ties the tap to the plan now shown by this recycled row.
        holder.itemView.setOnClickListener(new AdDialogClickListener(holder, holder.itemView.getContext(), plan));
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty rather than failing.
        return items != null ? items.size() : 0;
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reference to the adapter for code that is given only the holder.
         */
        public final PlansAdapter owner = PlansAdapter.this;

        public PlanViewHolder(View itemView) {
            super(itemView);
        }
    }
}
