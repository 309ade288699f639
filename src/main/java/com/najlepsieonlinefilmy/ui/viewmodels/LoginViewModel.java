package com.najlepsieonlinefilmy.ui.viewmodels;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.najlepsieonlinefilmy.EasyPlexApp;
import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.model.auth.UserAuthInfo;

import app.ads.dialog.ObserverFactoryKt;
import app.settings.UserSettings;
import app.viewmodel.bindings.LiveDataPoster;
import app.viewmodel.bindings.LoginErrorHandler;
import config.ConfigSource;
import details.DetailResult;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import repository.AuthRepository;
import resource.Resource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

// View model of the sign-in screen and of the signed-in account's requests.
public class LoginViewModel extends ViewModel {

    public final AuthRepository authRepository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Filled from outside this class; nothing here posts to it.
     */
    public final MutableLiveData<DetailResult> favoriteStatus = new MutableLiveData<>();
    public final MutableLiveData<DetailResult> codeStatus = new MutableLiveData<>();
    public final MutableLiveData<UserAuthInfo> signedIn = new MutableLiveData<>();
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();
    public final MutableLiveData<Resource> passwordReset = new MutableLiveData<>();

    /**
     * With the app's repositories; ViewModelProvider's default factory uses this one.
     */
    public LoginViewModel() {
        this(new AuthRepository(EasyPlexApp.context));
    }

    public LoginViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    // Fetches the server's settings into the settings manager.
    public void loadSettings(UserSettings settingsManager) {
        // saveSettings runs on the io thread, not the main thread.
        compositeDisposable.add(authRepository.getSettings().subscribeOn(Schedulers.io())
                .subscribe(settingsManager::saveSettings, new LoginErrorHandler(this, 0)));
    }

    // Asks the server whether an access code is valid; the answer goes to codeStatus.
    public void checkCode(String code) {
        compositeDisposable.add(authRepository.checkCode(code).subscribeOn(Schedulers.io())
                .subscribe(ObserverFactoryKt.create(codeStatus, codeStatus, 2), new LoginErrorHandler(this, 1)));
    }

    // Signs in, keeps the token and the account, then posts the account to signedIn.
    public void login(String email, String password, TokenManager tokenManager, ConfigSource authManager) {
        // flatMap: the account is requested only after login succeeds and the token is saved. A
        // failure at either step reaches the same handler, and signedIn gets nothing.
        compositeDisposable.add(authRepository.login(email, password).subscribeOn(Schedulers.io())
                .flatMap(login -> {
                    tokenManager.saveToken(login);
                    return authRepository.getUser();
                })
                .subscribe(user -> {
                    // The account is stored before it is posted, so observers of signedIn find it
                    // already kept.
                    authManager.saveUserInfo(user);
                    signedIn.postValue(user);
                }, new LoginErrorHandler(this, 2)));
    }

    // With a stored token: fetches the account again, keeps it, then posts it to signedIn.
    public void fetchUser(ConfigSource authManager) {
        compositeDisposable.add(authRepository.getUser().subscribeOn(Schedulers.io())
                .subscribe(user -> {
                    authManager.saveUserInfo(user);
                    signedIn.postValue(user);
                }, new LoginErrorHandler(this, 2)));
    }

    // Asks the server to mail a password-reset link to the address; the outcome goes to passwordReset.
    public void sendPasswordReset(String email) {
        // Success and failure both end in passwordReset, the failure as Resource.error with no
        // data.
        compositeDisposable.add(authRepository.passwordEmail(email).subscribeOn(Schedulers.io())
                .map(Resource::success)
                .subscribe(new LiveDataPoster(passwordReset, 25), e -> passwordReset.postValue(Resource.error(e.getMessage(), null))));
    }

    // Uploads the picked image as the account's avatar: its bytes, read through the ContentResolver, go as the multipart
    // "avatar" file; the outcome of this upload (a failed read included) goes to the returned LiveData.
    public MutableLiveData<Resource> updateAvatar(ContentResolver resolver, Uri imageUri) {
        // A new LiveData on each call; the caller must observe this one. If the view model is
        // cleared first, it never gets a value.
        MutableLiveData<Resource> result = new MutableLiveData<>();
        // subscribeOn applies from the source whatever its place in the chain, so the file is read
        // on the io thread. An exception from the read is caught by fromCallable and posted as
        // Resource.error.
        compositeDisposable.add(Observable.fromCallable(() -> avatarPart(resolver, imageUri))
                .flatMap(authRepository::updateAvatar).subscribeOn(Schedulers.io())
                .map(Resource::success)
                .subscribe(new LiveDataPoster(result, 25), e -> result.postValue(Resource.error(e.getMessage(), null))));
        return result;
    }

    private static MultipartBody.Part avatarPart(ContentResolver resolver, Uri imageUri) throws IOException {
        // The whole image is held in memory, and toByteArray copies it once more. A 3 MB picture
        // takes about 6 MB for a moment.
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        try (InputStream in = resolver.openInputStream(imageUri)) {
            byte[] buffer = new byte[8192];
            // read returns -1 only at the end of the stream. A shorter read writes only the bytes
            // it filled.
            for (int read; (read = in.read(buffer)) != -1; ) {
                image.write(buffer, 0, read);
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), image.toByteArray());
        // A Uri with no path segment is sent with the file name "avatar".
        String name = imageUri.getLastPathSegment() != null ? imageUri.getLastPathSegment() : "avatar";
        return MultipartBody.Part.createFormData("avatar", name, body);
    }

    public static void handleError(LoginViewModel viewModel, Throwable e) {
        logging.Logger.log("In onError()%s", e.getMessage());
        // postValue, since errors arrive on the io thread.
        viewModel.error.postValue(e);
    }

    @Override
    protected void onCleared() {
        // clear(), not dispose(): requests started later still run.
        compositeDisposable.clear();
    }
}
