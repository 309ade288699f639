/*
 * Declares one form-encoded POST to status/check that sends a code and a details string and parses
 * the reply into Uti.
 */
package com.najlepsieonlinefilmy.data.remote;

import com.easyplex.easyplexsupportedhosts.Utils.Uti;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

// Retrofit API of the app server's licence check.
public interface StatusService {

    @FormUrlEncoded
    @POST("status/check")
    Observable<Uti> check(@Field("code") String code, @Field("details") String details);
}
