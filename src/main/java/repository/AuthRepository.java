/*
 * Wraps one API service so screens can ask the server for payment plans, settings, login, the
 * current user, code and password-reset checks, subscription state and avatar uploads. The context
 * constructor builds that service and hands it to the second constructor, which only stores it.
 * Every method forwards one call and returns the service's Observable unchanged.
 */
package repository;

import android.content.Context;

import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.model.auth.Login;
import com.najlepsieonlinefilmy.data.model.auth.UserAuthInfo;
import com.najlepsieonlinefilmy.data.model.plans.Plan;
import com.najlepsieonlinefilmy.data.model.settings.Settings;
import com.najlepsieonlinefilmy.data.remote.ApiInterface;
import com.najlepsieonlinefilmy.data.remote.ServiceGenerator;

import java.util.List;

import app.ui.state.ErrorState;
import details.DetailResult;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

// Repository of the signed-in account's requests to the app's server (watchlist, plans ...).
public class AuthRepository {

    public final ApiInterface authApi;

    public AuthRepository(Context context) {
        // Built the same way as the other repositories' main service: the main server URL plus a
        // TokenManager for this context.
        this(ServiceGenerator.createService(ApiInterface.class, ServiceGenerator.serverUrl(), new TokenManager(context)));
    }

    public AuthRepository(ApiInterface authApi) {
        this.authApi = authApi;
    }

    public Observable<List<Plan>> getPaypalPlans() {
        return authApi.getPaypalPlans();
    }

    public Observable<List<Plan>> getStripePlans() {
        return authApi.getStripePlans();
    }

    public Observable<Settings> getSettings() {
        return authApi.getSettings();
    }

    /**
     * Email and password are passed through exactly as given; nothing is checked or trimmed here.
     */
    public Observable<Login> login(String email, String password) {
        return authApi.login(email, password);
    }

    public Observable<UserAuthInfo> getUser() {
        return authApi.getUser();
    }

    public Observable<DetailResult> checkCode(String code) {
        return authApi.checkCode(code);
    }

    public Observable<DetailResult> passwordEmail(String email) {
        return authApi.passwordEmail(email);
    }

    /**
     * The account's subscription state (its payment type) as the server keeps it.
     */
    public Observable<ErrorState> getSubscription() {
        return authApi.getSubscription();
    }

    /**
     * The avatar part goes to the server as the caller built it; the result is the user info the
     * service returns.
     */
    public Observable<UserAuthInfo> updateAvatar(MultipartBody.Part avatar) {
        return authApi.updateAvatar(avatar);
    }
}
