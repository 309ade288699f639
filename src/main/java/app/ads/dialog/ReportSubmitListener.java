/*
 * Each tap sends a report for the activity's current anime id, with the given title and the edit
 * text's current contents. The call runs on the IO scheduler and its result arrives on the main
 * thread. The subscription joins the view model's composite disposable, so it is disposed with it.
 * A success goes to a DetailsUpdateObserver built for the activity and dialog, and a failure opens
 * the connection error dialog.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import app.ui.ConnectionDialogs;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// Send button of the anime report dialog: posts the title and the typed message, then closes the dialog with a toast.
public class ReportSubmitListener implements View.OnClickListener {

    public final AnimeDetailsActivity activity;
    public final EditText editText;
    public final String title;
    public final Dialog dialog;

    public ReportSubmitListener(AnimeDetailsActivity activity, EditText editText, String title, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.title = title;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final DetailsUpdateObserver observer = new DetailsUpdateObserver(activity, dialog);
        activity.animeViewModel.compositeDisposable.add(activity.animeRepository.apiService
                .report(activity.animes.getId(), title, editText.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer::onChanged, e -> ConnectionDialogs.showError(activity)));
    }
}
